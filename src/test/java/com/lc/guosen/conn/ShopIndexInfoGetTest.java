/*
 * Checks the shop home request. Page 1 gives coupon, images and overflow rows before the goods, a
 * later page gives the goods alone, and a code other than 200 fails with the answer's message.
 * request and call are instance fields, and JUnit makes a new instance for each test, so no test
 * sees another's state.
 */
package com.lc.guosen.conn;

import static com.lc.guosen.conn.TestServer.kinds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lc.guosen.adapter.ShopDetailsAdapter;

import org.junit.Rule;
import org.junit.Test;

public class ShopIndexInfoGetTest {
    /**
     * Closes the outer object, so it is appended after the data part of each answer.
     */
    private static final String GOODS = "'goods_list':{'total':9,'data':[{'id':'g1'},{'id':'g2'}]}}";

    @Rule
    public TestServer server = new TestServer();

    private final TestServer.Call<ShopIndexInfoGet.Info> call = new TestServer.Call<>();
    private final ShopIndexInfoGet request = new ShopIndexInfoGet(call);

    @Test
    public void page1GivesCouponsImagesOverflowThenGoods() {
        request.shop_id = "5";
        request.page = 1;
        server.answer = "{'code':200,'data':{'left_img':'l.png','coupon':[{'virtual_price':'10','actual_price':'100'},"
                + "{'virtual_price':'30','actual_price':'200'}]}," + GOODS;
        request.execute();
        // Both coupons share the single CouponItem at the head of the list.
        assertEquals("CouponItem ImagesItem OverflowItem GoodItem GoodItem", kinds(call.t.list));
        ShopDetailsAdapter.CouponItem coupons = (ShopDetailsAdapter.CouponItem) call.t.list.get(0);
        assertEquals("10 100", coupons.list.get(0).virtual_price + " " + coupons.list.get(0).actual_price);
        assertEquals("30 200", coupons.list.get(1).virtual_price + " " + coupons.list.get(1).actual_price);
        assertEquals("http://images.example/l.png", ((ShopDetailsAdapter.ImagesItem) call.t.list.get(1)).left_img);
        // total is goods_list.total, 9, not the two goods on this page.
        assertEquals(9, call.t.total);
        // Only page and shop_id are sent, with no user_id.
        assertEquals("{page=1, shop_id=5}", server.sent.toString());
    }

    @Test
    public void withoutCouponsImagesComeFirstAndPage2GivesGoodsAlone() {
        // Empty data drops the CouponItem, but the images and overflow rows remain.
        server.answer = "{'code':200,'data':{}," + GOODS;
        request.execute();
        assertEquals("ImagesItem OverflowItem GoodItem GoodItem", kinds(call.t.list));
        request.page = 2;
        // The same request runs again with the same answer; page 2 alone turns it into goods only.
        request.execute();
        assertEquals("GoodItem GoodItem", kinds(call.t.list));
    }

    @Test
    public void anotherCodeFailsWithTheMessage() {
        server.answer = "{'code':500,'message':'no shop'}";
        // HTTP status is still 200; the failure comes from code 500 in the body.
        request.execute();
        assertTrue(call.failed);
        assertEquals("no shop", call.toast);
    }
}
