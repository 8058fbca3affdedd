/*
 * Parses a shop's header data into a single ShopDetailsAdapter.TitleItem with its text fields,
 * collect count, and logo and banner URLs that carry the image host prefix. On code 200, the item
 * is built from data; any other code is handed to the inherited parser. user_id is read from
 * stored preferences when the object is constructed.
 */
package com.lc.guosen.conn;

import com.lc.guosen.BaseApplication;
import com.lc.guosen.adapter.ShopDetailsAdapter;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("shop/top_find")
@HttpFinish(true)
public class ShopTopFindGet extends BaseAsyGet<ShopDetailsAdapter.TitleItem> {
    public String shop_id;//商家ID
    public String user_id = BaseApplication.BasePreferences.readUid();//用户ID

    public ShopTopFindGet(AsyCallBack<ShopDetailsAdapter.TitleItem> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected ShopDetailsAdapter.TitleItem parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        if (t.optInt("code") == 200) {
            JSONObject data = t.optJSONObject("data");
            ShopDetailsAdapter.TitleItem topItem = new ShopDetailsAdapter.TitleItem();
            topItem.create_time = data.optString("create_time");
            topItem.type = data.optString("type");
            topItem.logo = "http://images.example/" + data.optString("logo");
            topItem.phone = data.optString("phone");
            topItem.is_treasure = data.optString("is_treasure");
            // Read as an int, so a missing count becomes 0.
            topItem.collect_number = data.optInt("collect_number");
            topItem.title = data.optString("title");
            topItem.name = data.optString("name");
            topItem.description = data.optString("description");
            topItem.banner = "http://images.example/" + data.optString("banner");
            // collect_state is read from the top level of the response, not from data.
            topItem.collect_state = t.optString("collect_state");//收藏状态
            return topItem;
        }
        // Non-200 responses go to the base parser, with TOAST already holding the server message.
        return super.parser(t);
    }
}
