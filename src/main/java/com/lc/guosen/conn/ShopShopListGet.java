/*
 * Parses one page of shops from a JSON object into Info. Info holds the paging numbers plus one
 * FindShopNewItem per shop, with the shop's text fields, its banner image and a list of goods
 * thumbnails with their ids. A new Info is built for each response, in the order of the data
 * array.
 */
package com.lc.guosen.conn;

import com.lc.guosen.recycler.item.FindShopNewItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpFinish(true)
@HttpInlet("shop/shop_list")
public class ShopShopListGet extends BaseAsyGet<ShopShopListGet.Info> {
    public String title;
    public int page;

    public ShopShopListGet(AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected Info parserData(JSONObject t) {
        Info info = new Info();
        info.total = t.optInt("total");
        info.current_page = t.optInt("current_page");
        info.per_page = t.optInt("per_page");
        JSONArray data = t.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.optJSONObject(i);
                FindShopNewItem findShopNewItem = new FindShopNewItem();
                findShopNewItem.description = o.optString("description");
                findShopNewItem.member_id = o.optString("member_id");
                findShopNewItem.type = o.optString("type");
                findShopNewItem.title = o.optString("title");
                // The item's logo is filled from the banner field, not from a logo field.
                findShopNewItem.logo = "http://images.example/" + o.optString("banner");
                JSONArray goods = o.optJSONArray("goods");
                // A shop with no goods array keeps an empty goods list.
                if (goods != null) {
                    for (int j = 0; j < goods.length(); j++) {
                        JSONObject goodObj = goods.optJSONObject(j);
                        FindShopNewItem.HomeFindShopBean goodItem = new FindShopNewItem.HomeFindShopBean();
                        goodItem.id = goodObj.optString("id");
                        goodItem.thumb_img = "http://images.example/" + goodObj.optString("thumb_img");
                        findShopNewItem.list.add(goodItem);
                    }
                }
                // Index i always equals the current list size here, because items are added in
                // order from 0, so this call acts as an append.
                info.list.add(i, findShopNewItem);
            }
        }
        return info;
    }

    /**
     * Info is a non-static inner class, so it can only be created through an enclosing instance,
     * as parserData does.
     */
    public class Info {
        public int total;
        public int current_page;
        public int per_page;
        public List<AppRecyclerAdapter.Item> list = new ArrayList<>();
    }
}
