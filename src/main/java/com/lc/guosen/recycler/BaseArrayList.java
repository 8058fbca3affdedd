package com.lc.guosen.recycler;

import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;

/**
 * The app's list of row items.
 */
public class BaseArrayList extends ArrayList<AppRecyclerAdapter.Item> {

    /**
     * Appends the item in order; last marks the item that closes its group.
     */
    public boolean add(AppRecyclerAdapter.Item item, boolean last) {
        return add(item);
    }
}
