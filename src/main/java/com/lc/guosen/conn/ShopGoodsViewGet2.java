/*
 * Parses the detail response for a limited-time sale item into one ShopGoodsViewGet.Info that
 * lives as long as this request object. When page is 1, it rebuilds the header rows of info.list
 * in this order: image advert, title row with countdown data, optional evaluation, optional shop,
 * optional combo, then an info tab marker. It also refills info.attrs from goods_attr. On every
 * page, page 1 included, the page's goods are appended to info.goods, and info.newGoods holds only
 * that page's goods. Callers set page before each request and reuse the same object, so goods keep
 * accumulating across pages.
 */
package com.lc.guosen.conn;

import com.lc.guosen.BaseApplication;
import com.lc.guosen.adapter.GoodDetailsAdapter;
import com.lc.guosen.adapter.GoodDetailsComboAdapter;
import com.lc.guosen.entity.GoodAttributeEntity;
import com.lc.guosen.recycler.item.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("shop_goods/view")
@HttpFinish(true)
public class ShopGoodsViewGet2 extends BaseAsyGet<ShopGoodsViewGet.Info> {
    public String id;
    /**
     * This instance outlives a single response, so its lists carry over between pages. Only page 1
     * clears list, goods and attrs.
     */
    private ShopGoodsViewGet.Info info = new ShopGoodsViewGet.Info();
    private String price = "";//价格
    public String user_id = BaseApplication.BasePreferences.readUid();//用户ID
    public String act = "limited";//活动
    /**
     * Only the value 1 rebuilds the header rows and attributes; any other value only appends goods
     * and refreshes the paging fields.
     */
    public int page = 1;

    public ShopGoodsViewGet2(AsyCallBack asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected ShopGoodsViewGet.Info parser(JSONObject t) {
        // Any code other than 200 returns null and leaves info unchanged, so the rows and goods
        // from earlier pages stay in place.
        if (t.optInt("code") == 200) {
            JSONObject data = t.optJSONObject("data");
            JSONObject goodsListObj = t.optJSONObject("goods_list");
            // collection_status is refreshed on every page, not only on page 1.
            info.collection_status = data.optString("collection_status");//是否收藏
            // newGoods is emptied on every successful response, so it carries just this page's
            // goods while goods keeps the running total.
            info.newGoods.clear();
            if (page == 1) {
                //多余的商品
                info.list.clear();
                info.goods.clear();
                info.attrs.clear();
                //广告
                JSONArray picArr = data.optJSONArray("picArr");
                GoodDetailsAdapter.AdvertItem advertItem = new GoodDetailsAdapter.AdvertItem();
                // The advert row is added even when picArr is missing or empty, so on page 1 list
                // always starts with it.
                if (picArr != null && picArr.length() > 0) {
                    for (int i = 0; i < picArr.length(); i++) {
                        advertItem.list.add("http://images.example/" + picArr.optString(i));
                    }
                }

                info.list.add(advertItem);
                //标题1
                GoodDetailsAdapter.TimeTitleItem timeTitleItem = new GoodDetailsAdapter.TimeTitleItem();
                timeTitleItem.id = data.optString("id");
                JSONObject shop = data.optJSONObject("shop");
                // When the shop object is absent, type falls back to an empty string and no shop
                // row is added below.
                timeTitleItem.type = shop != null ? shop.optString("type") : "";
                timeTitleItem.title = data.optString("title");
                timeTitleItem.is_treasure = data.optString("is_treasure");
                timeTitleItem.s_price = data.optString("price");//商品原价
                //倒计时时间
                info.current_time = info.end_time = 0;
                // Reads the first element of the top-level limited array. If the array or its
                // first element is missing, the exception is swallowed, so the times stay 0 and
                // the sale price and robbed count stay unset.
                try {
                    info.current_time = t.optJSONArray("limited").optJSONObject(0).optLong("current_time");//当前
                    info.end_time = t.optJSONArray("limited").optJSONObject(0).optLong("end_time");//结束时间
                    timeTitleItem.price = t.optJSONArray("limited").optJSONObject(0).optString("price");//商品秒杀价格
                    timeTitleItem.robbed = t.optJSONArray("limited").optJSONObject(0).optString("purchase_number");//已抢数量
                } catch (Exception e) {
                }
                timeTitleItem.member_id = data.optString("member_id");
                timeTitleItem.sale_number = data.optString("sale_number");
                timeTitleItem.rebate_percentage = data.optString("rebate_percentage");
                timeTitleItem.limited_time = data.optString("limited_time");
                timeTitleItem.freight = data.optString("freight");//商品运费
                info.list.add(timeTitleItem);
                //商品评价
                JSONObject evaluate_info = data.optJSONObject("evaluate_info");
                // The evaluation row is added only when evaluate_info is present.
                if (evaluate_info != null) {
                    GoodDetailsAdapter.EvaluateItem evaluateItem = new GoodDetailsAdapter.EvaluateItem();
                    evaluateItem.member_id = evaluate_info.optString("member_id");
                    evaluateItem.content = evaluate_info.optString("content");
                    evaluateItem.attr = evaluate_info.optString("attr");
                    evaluateItem.grade = evaluate_info.optInt("grade");
                    evaluateItem.nickname = evaluate_info.optString("nickname");
                    evaluateItem.status = evaluate_info.optString("status");
                    evaluateItem.create_time = evaluate_info.optString("create_time");
                    evaluateItem.id = evaluate_info.optString("id");
                    evaluateItem.avatar = "http://images.example/" + evaluate_info.optString("avatar");

                    // The evaluation count comes from data, not from evaluate_info.
                    evaluateItem.evaluate = data.optString("evaluate");//商品评价数量
                    info.list.add(evaluateItem);
                }
                if (shop != null) {
                    GoodDetailsAdapter.ShopItem shopItem = new GoodDetailsAdapter.ShopItem();
                    shopItem.logo = "http://images.example/" + shop.optString("logo");
                    // The shop title is also written into the title row, which is already in list;
                    // it is the same object, so that row sees the new title.
                    timeTitleItem.shop_title = shopItem.title = shop.optString("title");
                    shopItem.description = shop.optString("description");
                    shopItem.phone = shop.optString("phone");
                    info.list.add(shopItem);
                }
                JSONArray combo = data.optJSONArray("combo");
                if (combo != null && combo.length() > 0) {
                    GoodDetailsAdapter.ComboItem comboItem = new GoodDetailsAdapter.ComboItem();
                    comboItem.combo_id = data.optString("combo_id");
                    for (int i = 0; i < combo.length(); i++) {
                        JSONObject comboObj = combo.optJSONObject(i);
                        // An AddItem is placed between consecutive combo goods, so n goods give
                        // 2n-1 entries; for example, 3 goods give good, add, good, add, good.
                        if (i > 0) {
                            comboItem.list.add(new GoodDetailsComboAdapter.AddItem());
                        }
                        GoodDetailsComboAdapter.ComboGoodItem comboGoodItem = new GoodDetailsComboAdapter.ComboGoodItem();
                        comboGoodItem.id = comboObj.optString("id");
                        comboGoodItem.title = comboObj.optString("title");
                        comboGoodItem.thumb_img = "http://images.example/" + comboObj.optString("thumb_img");
                        comboGoodItem.price = comboObj.optString("price");
                        comboItem.list.add(comboGoodItem);
                    }
                    info.list.add(comboItem);
                }
                // The tab marker is always added after the optional rows, which closes the page-1
                // header.
                info.list.add(new GoodDetailsAdapter.InfoTabItem());
                //商品属性
                JSONArray goods_attr = data.optJSONArray("goods_attr");
                // Each attribute group becomes one entity with its values in order; a group with
                // no list is still added, with an empty list.
                if (goods_attr != null && goods_attr.length() > 0) {
                    for (int i = 0; i < goods_attr.length(); i++) {
                        JSONObject o = goods_attr.optJSONObject(i);
                        GoodAttributeEntity entity = new GoodAttributeEntity();
                        entity.title = o.optString("title");
                        JSONArray list = o.optJSONArray("list");
                        if (list != null && list.length() > 0) {
                            for (int j = 0; j < list.length(); j++) {
                                GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                                attribute.attribute = list.optString(j);
                                entity.list.add(attribute);
                            }
                        }
                        info.attrs.add(entity);
                    }
                }
            }

            // goods_list is read from the top level of the response, not from data. When it is
            // absent, the paging fields keep their earlier values and no goods are added.
            if (goodsListObj != null) {
                info.total = goodsListObj.optInt("total");
                info.per_page = goodsListObj.optInt("per_page");
                info.current_page = goodsListObj.optInt("current_page");
                JSONArray goodsArr = goodsListObj.optJSONArray("data");
                if (goodsArr != null && goodsArr.length() > 0) {
                    for (int i = 0; i < goodsArr.length(); i++) {
                        JSONObject o = goodsArr.optJSONObject(i);
                        GoodItem newGoodItem = new GoodItem();
                        newGoodItem.id = o.optString("id");
                        newGoodItem.title = o.optString("title");
                        newGoodItem.sale_number = o.optString("sale_number");
                        newGoodItem.price = o.optString("price");
                        newGoodItem.thumb_img = "http://images.example/" + o.optString("picUrl");
                        // The second argument is true only for the last element of this page.
                        info.newGoods.add(newGoodItem, i == goodsArr.length() - 1);
                    }
                    // Appends this page to the running total. For example, after pages 1 and 2 of
                    // 10 items each, goods holds 20 items and newGoods holds the 10 from page 2.
                    info.goods.addAll(info.newGoods);
                }
            }

            return info;
        }
        return null;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
