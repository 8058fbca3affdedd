/*
 * Parses a shop's home page response into a new Info whose list mixes adapter rows. For page
 * values below 2, it first adds a coupon row (only when coupons exist), an image block row and an
 * overflow row. Then, on every page, it appends the goods from the top-level goods_list along with
 * its paging numbers. A fresh Info is built for each response, so joining pages together is left
 * to the caller. The server message is stored in TOAST whatever the code.
 */
package com.lc.guosen.conn;

import com.lc.guosen.adapter.ShopDetailsAdapter;
import com.lc.guosen.recycler.BaseArrayList;
import com.lc.guosen.recycler.item.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("shop/index_info")
public class ShopIndexInfoGet extends BaseAsyGet<ShopIndexInfoGet.Info> {
    public String user_id;//用户ID
    public String shop_id;//商家ID
    /**
     * Any value below 2, including the default 0, is treated as the first page.
     */
    public int page;//页码

    public ShopIndexInfoGet(AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        // The message is kept before the code check, so a failure message is also available to
        // show.
        TOAST = t.optString("message");
        if (t.optInt("code") == 200) {
            Info info = new Info();
            JSONObject data = t.optJSONObject("data");
            JSONArray couponArr = data.optJSONArray("coupon");
            // The check page < 2 covers both 0 and 1, so a request that never set page still gets
            // the header rows.
            if (page < 2) {
                if (couponArr != null && couponArr.length() > 0) {
                    // All coupons are packed into a single CouponItem row rather than one row
                    // each.
                    ShopDetailsAdapter.CouponItem couponItem = new ShopDetailsAdapter.CouponItem();
                    for (int i = 0; i < couponArr.length(); i++) {
                        JSONObject couponObj = couponArr.optJSONObject(i);
                        ShopDetailsAdapter.CouponItem.Coupon coupon = new ShopDetailsAdapter.CouponItem.Coupon();
                        coupon.id = couponObj.optString("id");
                        coupon.receive_status = couponObj.optString("receive_status");
                        coupon.number = couponObj.optString("number");
                        coupon.virtual_price = couponObj.optString("virtual_price");
                        coupon.actual_price = couponObj.optString("actual_price");
                        couponItem.list.add(coupon);
                    }
                    info.list.add(couponItem);
                }//coupon
                // The image block is added on the first page even when its fields are missing; a
                // missing image then becomes just the host prefix with nothing after it.
                ShopDetailsAdapter.ImagesItem imagesItem = new ShopDetailsAdapter.ImagesItem();
                imagesItem.left_img = "http://images.example/" + data.optString("left_img");
                imagesItem.left_id = data.optString("left_id");
                imagesItem.right_img_one = "http://images.example/" + data.optString("right_img_one");
                imagesItem.right_one_id = data.optString("right_one_id");
                imagesItem.right_img_two = "http://images.example/" + data.optString("right_img_two");
                imagesItem.right_two_id = data.optString("right_two_id");
                imagesItem.right_img_three = "http://images.example/" + data.optString("right_img_three");
                imagesItem.right_three_id = data.optString("right_three_id");
                info.list.add(imagesItem);
                info.list.add(new ShopDetailsAdapter.OverflowItem());
            }//goods_list
            // goods_list sits at the top level of the response, beside data.
            JSONObject goods_list = t.optJSONObject("goods_list");
            info.total = goods_list.optInt("total");
            info.current_page = goods_list.optInt("current_page");
            info.per_page = goods_list.optInt("per_page");
            JSONArray goodsArr = goods_list.optJSONArray("data");
            if (goodsArr != null && goodsArr.length() > 0) {
                for (int i = 0; i < goodsArr.length(); i++) {
                    JSONObject goodObj = goodsArr.optJSONObject(i);
                    GoodItem goodItem = new GoodItem();
                    goodItem.thumb_img = "http://images.example/" + goodObj.optString("thumb_img");
                    goodItem.id = goodObj.optString("id");
                    goodItem.sale_number = goodObj.optString("sale_number");
                    goodItem.title = goodObj.optString("title");
                    goodItem.rebate_percentage = goodObj.optString("rebate_percentage");
                    goodItem.price = goodObj.optString("price");
                    // The flag is true only for the last goods item of this page.
                    info.list.add(goodItem, i == goodsArr.length() - 1);
                }
            }
            return info;
        }
        return null;
    }

    public static class Info {
        public int total;
        public int current_page;
        public int per_page;
        public BaseArrayList list = new BaseArrayList();
    }
}
