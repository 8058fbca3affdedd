/*
 * Flattens a shop's category tree into rows for a two-level category list. The result always
 * starts with a fixed 全部分类 row with an empty id, even when t is null. Each top category then
 * becomes a TitleOneItem if it has no children. Otherwise it becomes a TitleTwoItem, followed by
 * its children packed two to a ChildsItem row, and a DivisionItem. Each child holds a reference to
 * its parent TitleTwoItem.
 */
package com.lc.guosen.conn;

import com.lc.guosen.adapter.ShopClassilyAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("shop/shop_goods_list")
public class ShopShopGoodsListGet extends BaseAsyGet<List<AppRecyclerAdapter.Item>> {
    public String user_id;

    public ShopShopGoodsListGet(AsyCallBack<List<AppRecyclerAdapter.Item>> asyCallBack) {
        super(asyCallBack);
        // Starts as an empty string rather than null.
        user_id = "";
    }

    @Override
    protected List<AppRecyclerAdapter.Item> parserData(JSONArray t) {
        List<AppRecyclerAdapter.Item> mItems = new ArrayList<>();
        ShopClassilyAdapter.TitleOneItem oneItem = new ShopClassilyAdapter.TitleOneItem();
        oneItem.title = "全部分类";
        oneItem.id = "";
        mItems.add(oneItem);
        if (t != null) {

            for (int i = 0; i < t.length(); i++) {
                JSONObject o = t.optJSONObject(i);
                JSONArray classify = o.optJSONArray("classify");
                // Categories with a non-empty classify array become a two-level group; all others
                // become a plain one-level title row.
                if (classify != null && classify.length() > 0) {
                    ShopClassilyAdapter.TitleTwoItem titleTwoItem = new ShopClassilyAdapter.TitleTwoItem();
                    titleTwoItem.id = o.optString("id");
                    titleTwoItem.parenTid = o.optString("parenTid");
                    titleTwoItem.title = o.optString("title");
                    mItems.add(titleTwoItem);
                    ShopClassilyAdapter.ChildsItem childsItem = new ShopClassilyAdapter.ChildsItem();
                    for (int j = 0; j < classify.length(); j++) {
                        JSONObject childO = classify.optJSONObject(j);
                        ShopClassilyAdapter.ChildsItem.Child child = new ShopClassilyAdapter.ChildsItem.Child();
                        child.titleTwoItem = titleTwoItem;
                        child.id = childO.optString("id");
                        child.parenTid = childO.optString("parenTid");
                        child.title = childO.optString("title");
                        // A row holds at most two children; when the current row is full, it is
                        // emitted and a new row starts with this child. For example, 5 children a
                        // to e give the rows [a,b], [c,d], [e].
                        if (childsItem.list.size() == 2) {
                            mItems.add(childsItem);
                            childsItem = new ShopClassilyAdapter.ChildsItem();
                            childsItem.list.add(child);
                        } else {
                            childsItem.list.add(child);
                        }
                        // The last child emits the current row, whether full or partial, and
                        // closes the group with a divider; every group with children therefore
                        // ends in a DivisionItem.
                        if (j == classify.length() - 1) {
                            mItems.add(childsItem);
                            mItems.add(new ShopClassilyAdapter.DivisionItem());
                        }
                    }
                } else {
                    ShopClassilyAdapter.TitleOneItem titleOneItem = new ShopClassilyAdapter.TitleOneItem();
                    titleOneItem.id = o.optString("id");
                    titleOneItem.parenTid = o.optString("parenTid");
                    titleOneItem.title = o.optString("title");
                    mItems.add(titleOneItem);
                }
            }
        }
        return mItems;
    }
}
