/*
 * Turns a JSON array of dated groups into one flat list for the shop's new-arrivals view. Each
 * group contributes a LineItem heading built from its date, followed by that group's goods. A new
 * Info is built for each response.
 */
package com.lc.guosen.conn;

import com.lc.guosen.adapter.ShopDetailsAdapter;
import com.lc.guosen.recycler.BaseArrayList;
import com.lc.guosen.recycler.item.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("shop/new_list")
public class ShopNewListGet extends BaseAsyGet<ShopNewListGet.Info> {
    public String user_id;
    public int page;

    public ShopNewListGet(AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected Info parserData(JSONArray t) {
        Info info = new Info();
        if (t != null) {
            for (int i = 0; i < t.length(); i++) {
                JSONObject o = t.optJSONObject(i);
                // The heading is added even when the group has no list, so a date can appear with
                // no goods under it.
                info.list.add(new ShopDetailsAdapter.LineItem("·"+o.optString("date")+"本店上新·"));
                JSONArray list = o.optJSONArray("list");
                if (list != null) {
                    for (int j = 0; j < list.length(); j++) {
                        JSONObject listO = list.optJSONObject(j);
                        GoodItem goodItem = new GoodItem();
                        goodItem.thumb_img = "http://images.example/" + listO.optString("thumb_img");
                        goodItem.id = listO.optString("id");
                        goodItem.sale_number = listO.optString("sale_number");
                        goodItem.title = listO.optString("title");
                        goodItem.price = listO.optString("price");
                        // The flag is true only for the last item within each date group; it is
                        // not based on the whole response.
                        info.list.add(goodItem,j==list.length()-1);
                    }
                }
            }
        }
        return info;
    }

    public static class Info {
        public int total;
        public int current_page;
        public int per_page;
        public BaseArrayList list = new BaseArrayList();
    }
}
