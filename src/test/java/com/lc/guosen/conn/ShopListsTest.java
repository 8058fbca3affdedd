/*
 * Checks four shop list requests against TestServer. They cover the new-arrivals list with date
 * lines, the category tree flattened into rows, the shop list with each shop's goods, and the shop
 * header with its collect state. Each test sets the answer, executes, and inspects the kinds and
 * fields of the items its Call received.
 */
package com.lc.guosen.conn;

import static com.lc.guosen.conn.TestServer.kinds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lc.guosen.adapter.ShopClassilyAdapter;
import com.lc.guosen.adapter.ShopDetailsAdapter;
import com.lc.guosen.recycler.item.FindShopNewItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class ShopListsTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void newListPutsADateLineBeforeEachGroup() {
        TestServer.Call<ShopNewListGet.Info> call = new TestServer.Call<>();
        // Two date groups, holding two goods and one good.
        server.answer = "{'code':200,'data':[{'date':'05-01','list':[{'id':'a'},{'id':'b'}]},"
                + "{'date':'05-02','list':[{'id':'c'}]}]}";
        new ShopNewListGet(call).execute();
        // A LineItem goes before each group, so two groups and three goods give five rows.
        assertEquals("LineItem GoodItem GoodItem LineItem GoodItem", kinds(call.t.list));
        assertEquals("·05-02本店上新·", ((ShopDetailsAdapter.LineItem) call.t.list.get(3)).title);

        // Code 200 without data still succeeds, with an empty list and the message as toast.
        server.answer = "{'code':200,'message':'empty'}";
        new ShopNewListGet(call).execute();
        assertEquals(0, call.t.list.size());
        assertEquals("empty", call.toast);
    }

    @Test
    public void goodsListFlattensTheCategoryTree() {
        TestServer.Call<List<AppRecyclerAdapter.Item>> call = new TestServer.Call<>();
        // Fruit has five subcategories and Tea has none.
        server.answer = "{'code':200,'data':[{'id':'1','title':'Fruit','classify':"
                + "[{'id':'a'},{'id':'b'},{'id':'c'},{'id':'d'},{'id':'e'}]},{'id':'2','title':'Tea'}]}";
        new ShopShopGoodsListGet(call).execute();
        List<AppRecyclerAdapter.Item> items = call.t;
        // A group with children gets a TitleTwoItem, its child rows and a DivisionItem; Tea, with
        // no children, gets its TitleOneItem only.
        assertEquals("TitleOneItem TitleTwoItem ChildsItem ChildsItem ChildsItem DivisionItem TitleOneItem", kinds(items));
        // The first TitleOneItem has an empty id although Fruit's id is "1".
        assertEquals("", ((ShopClassilyAdapter.TitleOneItem) items.get(0)).id);
        assertEquals("Tea", ((ShopClassilyAdapter.TitleOneItem) items.get(6)).title);
        // Five children fill rows of two: 2, 2, then 1.
        int[] sizes = {2, 2, 1};
        for (int row = 0; row < 3; row++) {
            List<ShopClassilyAdapter.ChildsItem.Child> children = ((ShopClassilyAdapter.ChildsItem) items.get(2 + row)).list;
            assertEquals(sizes[row], children.size());
            // assertSame checks that every row's first child points at the very TitleTwoItem
            // object at index 1.
            assertSame(items.get(1), children.get(0).titleTwoItem);
        }
        // The fifth child, e, sits alone in the last row.
        assertEquals("e", ((ShopClassilyAdapter.ChildsItem) items.get(4)).list.get(0).id);
    }

    @Test
    public void shopListKeepsTheOrderAndEachShopsGoods() {
        TestServer.Call<ShopShopListGet.Info> call = new TestServer.Call<>();
        // The paging numbers sit inside data beside the shop list; shop B has no goods field.
        server.answer = "{'code':200,'data':{'total':5,'current_page':1,'per_page':2,'data':[{'title':'A','banner':'b.png',"
                + "'logo':'x.png','goods':[{'id':'1'},{'id':'2'}]},{'title':'B'}]}}";
        new ShopShopListGet(call).execute();
        assertEquals("5 1 2", call.t.total + " " + call.t.current_page + " " + call.t.per_page);
        FindShopNewItem a = (FindShopNewItem) call.t.list.get(0);
        FindShopNewItem b = (FindShopNewItem) call.t.list.get(1);
        // logo is built from banner b.png, not from logo x.png.
        assertEquals("A http://images.example/b.png B", a.title + " " + a.logo + " " + b.title);
        // A good without thumb_img gets the bare image prefix.
        assertEquals("2 http://images.example/", a.list.get(1).id + " " + a.list.get(1).thumb_img);
        // A missing goods field gives an empty list rather than null.
        assertEquals(0, b.list.size());
    }

    @Test
    public void topFindGivesTheHeaderOrFails() {
        TestServer.Call<ShopDetailsAdapter.TitleItem> call = new TestServer.Call<>();
        ShopTopFindGet request = new ShopTopFindGet(call);
        request.shop_id = "5";
        // collect_state appears both at the top level ("1") and inside data ("0").
        server.answer = "{'code':200,'collect_state':'1','data':{'title':'T','collect_number':3,'banner':'b.png','collect_state':'0'}}";
        request.execute();
        // The top-level collect_state wins, and banner becomes a full address.
        assertEquals("T 3 1 http://images.example/b.png",
                call.t.title + " " + call.t.collect_number + " " + call.t.collect_state + " " + call.t.banner);
        // user_id 7 is sent beside shop_id.
        assertEquals("{shop_id=5, user_id=7}", server.sent.toString());

        server.answer = "{'code':403,'message':'closed'}";
        // The same request runs again; code 403 fails with the message.
        request.execute();
        assertTrue(call.failed);
        assertEquals("closed", call.toast);
    }
}
