/*
 * Declares the rows of a flattened category tree. TitleOneItem and TitleTwoItem carry a category's
 * id, parent id and title, and ChildsItem carries one row of subcategories. DivisionItem has no
 * fields and marks the gap between top-level groups.
 */
package com.lc.guosen.adapter;

import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the goods category tree.
 */
public class ShopClassilyAdapter {

    public static class TitleOneItem extends AppRecyclerAdapter.Item {
        public String id;
        public String parenTid;
        public String title;
    }

    public static class TitleTwoItem extends AppRecyclerAdapter.Item {
        public String id;
        public String parenTid;
        public String title;
    }

    public static class ChildsItem extends AppRecyclerAdapter.Item {
        /**
         * Holds one row of children; five children are split over three rows of 2, 2 and 1.
         */
        public List<Child> list = new ArrayList<>();

        public static class Child {
            /**
             * Refers to the same TitleTwoItem object that sits in the list above the row, not to a
             * copy.
             */
            public TitleTwoItem titleTwoItem;//所属的分类
            public String id;
            public String parenTid;
            public String title;
        }
    }

    public static class DivisionItem extends AppRecyclerAdapter.Item {
    }
}
