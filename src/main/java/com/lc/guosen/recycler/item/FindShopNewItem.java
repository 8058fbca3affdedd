/*
 * A shop row of the shop list, with the shop's goods as thumbnails in list. A shop with no goods
 * gets an empty list, not null.
 */
package com.lc.guosen.recycler.item;

import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FindShopNewItem extends AppRecyclerAdapter.Item {
    public String description;
    public String member_id;
    public String type;
    public String title;
    public String logo;
    public List<HomeFindShopBean> list = new ArrayList<>();

    public static class HomeFindShopBean {
        public String id;
        public String thumb_img;
    }
}
