/*
 * Drives one ShopGoodsViewGet2 request through page 1, page 2, page 1 again and a failing answer.
 * It checks that a single Info object carries the detail rows and the accumulated goods across
 * those calls. PAGE_1 puts limited at the top level beside data and goods_list, and the expected
 * rows show which parts of data each row draws on.
 */
package com.lc.guosen.conn;

import static com.lc.guosen.conn.TestServer.kinds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lc.guosen.adapter.GoodDetailsAdapter;
import com.lc.guosen.recycler.item.GoodItem;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class ShopGoodsViewGet2Test {
    /**
     * Three combos, two attributes and two of four goods, so the page's counts differ from one
     * another and the asserts can tell them apart.
     */
    private static final String PAGE_1 = "{'code':200,'limited':[{'end_time':900,'price':'9.9'}],"
            + "'data':{'id':'8','title':'Tea','picArr':['a.png','b.png'],'evaluate_info':{'grade':5},"
            + "'shop':{'title':'Tea House'},'combo':[{'id':'1'},{'id':'2'},{'id':'3'}],"
            + "'goods_attr':[{'title':'Size','list':['S','M']},{'title':'Color','list':['red']}]},"
            + "'goods_list':{'total':4,'data':[{'id':'g1'},{'id':'g2'}]}}";

    @Rule
    public TestServer server = new TestServer();

    /**
     * Joins GoodItem ids with no separator, so g1 and g2 give "g1g2"; any other element type
     * throws ClassCastException.
     */
    private static String ids(List<?> goods) {
        StringBuilder ids = new StringBuilder();
        for (Object good : goods) {
            ids.append(((GoodItem) good).id);
        }
        return ids.toString();
    }

    @Test
    public void page1BuildsTheRowsAndLaterPagesAddGoods() {
        TestServer.Call<ShopGoodsViewGet.Info> call = new TestServer.Call<>();
        ShopGoodsViewGet2 request = new ShopGoodsViewGet2(call);
        request.id = "8";
        server.answer = PAGE_1;
        request.execute();
        ShopGoodsViewGet.Info info = call.t;
        // Six rows in this order when data has a shop, evaluate_info and combo.
        assertEquals("AdvertItem TimeTitleItem EvaluateItem ShopItem ComboItem InfoTabItem", kinds(info.list));
        assertEquals("[http://images.example/a.png, http://images.example/b.png]",
                ((GoodDetailsAdapter.AdvertItem) info.list.get(0)).list.toString());
        GoodDetailsAdapter.TimeTitleItem title = (GoodDetailsAdapter.TimeTitleItem) info.list.get(1);
        // price and end_time come from limited[0], and shop_title comes from data.shop.title.
        assertEquals("9.9 Tea House 900", title.price + " " + title.shop_title + " " + info.end_time);
        // Three combo goods give five items, with an AddItem between each pair.
        assertEquals("ComboGoodItem AddItem ComboGoodItem AddItem ComboGoodItem",
                kinds(((GoodDetailsAdapter.ComboItem) info.list.get(4)).list));
        // act=limited and page=1 are sent although the test sets neither; id comes from the field.
        assertEquals("{act=limited, id=8, page=1, user_id=7}", server.sent.toString());
        assertEquals("g1g2", ids(info.goods));

        request.page = 2;
        // The page-2 answer has empty data and new goods only.
        server.answer = "{'code':200,'data':{},'goods_list':{'current_page':2,'data':[{'id':'g3'},{'id':'g4'}]}}";
        request.execute();
        // The same Info object comes back, so a caller keeps one reference across pages.
        assertSame(info, call.t);
        // The rows are not rebuilt for page 2.
        assertEquals(6, info.list.size());
        assertEquals("g3g4", ids(info.newGoods));
        // newGoods holds only this page's goods, while goods accumulates them.
        assertEquals("g1g2g3g4", ids(info.goods));
        assertEquals(2, info.current_page);

        request.page = 1;
        server.answer = PAGE_1;
        request.execute();
        // Two attributes, not four, so a second page 1 replaces them instead of appending.
        assertEquals(2, info.attrs.size());
        assertEquals("Size M Color", info.attrs.get(0).title + " " + info.attrs.get(0).list.get(1).attribute
                + " " + info.attrs.get(1).title);
        // goods starts over at g1g2 rather than repeating the earlier four.
        assertEquals("g1g2", ids(info.goods));

        server.answer = "{'code':404,'message':'gone'}";
        request.execute();
        assertTrue(call.failed);
        // The failure leaves the rows and goods from the last success untouched.
        assertEquals(6, info.list.size());
        assertEquals("g1g2", ids(info.goods));
    }

    @Test
    public void page1WithoutAShopStillBuildsTheRows() {
        TestServer.Call<ShopGoodsViewGet.Info> call = new TestServer.Call<>();
        // Without shop, evaluate_info or combo, only three rows are built; neither id nor page is
        // set.
        server.answer = "{'code':200,'data':{'title':'Tea'}}";
        new ShopGoodsViewGet2(call).execute();
        assertEquals("AdvertItem TimeTitleItem InfoTabItem", kinds(call.t.list));
    }
}
