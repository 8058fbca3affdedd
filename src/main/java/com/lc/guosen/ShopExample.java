/*
 * Runs two requests for the shop whose id is the first argument and prints what each one returns.
 * ShopTopFindGet fetches the shop's header item, then ShopIndexInfoGet fetches page 1 of its home
 * rows. Each request is built with an anonymous callback and given its parameters through public
 * fields before execute() is called. Success and failure each print one line, and text() reduces a
 * row of any kind to one line by testing its runtime type.
 */
package com.lc.guosen;

import com.lc.guosen.adapter.ShopDetailsAdapter;
import com.lc.guosen.conn.ShopIndexInfoGet;
import com.lc.guosen.conn.ShopTopFindGet;
import com.lc.guosen.recycler.item.GoodItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.http.AsyCallBack;

/**
 * The library's start: prints a shop's header and its home rows, from the server that the
 * "server" setting names. Argument: the shop id.
 */
public class ShopExample {

    public static void main(String[] args) {
        ShopTopFindGet top = new ShopTopFindGet(new AsyCallBack<ShopDetailsAdapter.TitleItem>() {
            @Override
            public void onSuccess(String toast, ShopDetailsAdapter.TitleItem titleItem) {
                // The header prints as its title and description, joined by " - ".
                System.out.println(titleItem.title + " - " + titleItem.description);
            }

            @Override
            public void onFail(String toast) {
                System.out.println("shop/top_find failed: " + toast);
            }
        });
        // Needs at least one argument; with none, this read of args[0] throws
        // ArrayIndexOutOfBoundsException before any request runs.
        top.shop_id = args[0];
        top.execute();
        ShopIndexInfoGet home = new ShopIndexInfoGet(new AsyCallBack<ShopIndexInfoGet.Info>() {
            @Override
            public void onSuccess(String toast, ShopIndexInfoGet.Info info) {
                // The list mixes row kinds, so each line starts with the row's simple class name,
                // for example "GoodItem: Tea, 9.9".
                for (AppRecyclerAdapter.Item item : info.list) {
                    System.out.println(item.getClass().getSimpleName() + ": " + text(item));
                }
            }

            @Override
            public void onFail(String toast) {
                System.out.println("shop/index_info failed: " + toast);
            }
        });
        home.shop_id = args[0];
        // Page 1 is the page that yields the coupon, image and overflow rows ahead of the goods;
        // later pages yield goods alone.
        home.page = 1;
        home.execute();
    }

    /**
     * A row's main text.
     */
    private static String text(AppRecyclerAdapter.Item item) {
        // A GoodItem gives "title, price" and an ImagesItem gives only its left image address; a
        // CouponItem and every other kind fall through to the builder below.
        if (item instanceof GoodItem) {
            return ((GoodItem) item).title + ", " + ((GoodItem) item).price;
        }
        if (item instanceof ShopDetailsAdapter.ImagesItem) {
            return ((ShopDetailsAdapter.ImagesItem) item).left_img;
        }
        StringBuilder text = new StringBuilder();
        if (item instanceof ShopDetailsAdapter.CouponItem) {
            for (ShopDetailsAdapter.CouponItem.Coupon coupon : ((ShopDetailsAdapter.CouponItem) item).list) {
                // Each coupon adds a space and then virtual/actual, so coupons (10, 100) and (30,
                // 200) give " 10/100 30/200", and trim() drops the leading space; OverflowItem and
                // other kinds give "".
                text.append(" ").append(coupon.virtual_price).append("/").append(coupon.actual_price);
            }
        }
        return text.toString().trim();
    }
}
