// Stand-in for the helper library com.zcx.helper (no registry serves it), written from this project's calls.
package com.zcx.helper.adapter;

public class AppRecyclerAdapter {
    /**
     * The base type of every row item.
     */
    public static class Item {
    }
}
