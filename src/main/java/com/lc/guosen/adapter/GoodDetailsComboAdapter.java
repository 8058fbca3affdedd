package com.lc.guosen.adapter;

import com.zcx.helper.adapter.AppRecyclerAdapter;

/**
 * The items of a combo row: its goods, with an add sign between them.
 */
public class GoodDetailsComboAdapter {

    public static class AddItem extends AppRecyclerAdapter.Item {
    }

    public static class ComboGoodItem extends AppRecyclerAdapter.Item {
        public String id;
        public String title;
        public String thumb_img;
        public String price;
    }
}
