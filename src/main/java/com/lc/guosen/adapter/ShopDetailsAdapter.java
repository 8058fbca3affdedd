/*
 * Declares the rows of a shop's page as plain holders with public fields. Each row kind extends
 * AppRecyclerAdapter.Item so one list can mix them. CouponItem nests its own list of coupons,
 * OverflowItem carries no data at all, and LineItem gets its title only through its constructor.
 */
package com.lc.guosen.adapter;

import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a shop's page.
 */
public class ShopDetailsAdapter {

    public static class CouponItem extends AppRecyclerAdapter.Item {
        /**
         * All of a page's coupons share one CouponItem row.
         */
        public List<Coupon> list = new ArrayList<>();

        public static class Coupon {
            public String id;
            public String receive_status;//领取状态
            public String number;
            public String virtual_price;
            public String actual_price;
        }
    }

    public static class ImagesItem extends AppRecyclerAdapter.Item {
        public String left_img;
        public String left_id;
        public String right_img_one;
        public String right_one_id;
        public String right_img_two;
        public String right_two_id;
        public String right_img_three;
        public String right_three_id;
    }

    public static class OverflowItem extends AppRecyclerAdapter.Item {
    }

    public static class LineItem extends AppRecyclerAdapter.Item {
        public String title;

        /**
         * For the new-arrivals list, the title wraps a date: 05-02 gives "·05-02本店上新·".
         */
        public LineItem(String title) {
            this.title = title;
        }
    }

    public static class TitleItem extends AppRecyclerAdapter.Item {
        public String create_time;
        public String type;
        public String logo;
        public String phone;
        public String is_treasure;
        /**
         * An int, so the collect count reads as a number such as 3.
         */
        public int collect_number;
        public String title;
        public String name;
        public String description;
        public String banner;
        /**
         * Taken from the answer's top level rather than from its data: top-level "1" with data "0"
         * gives "1".
         */
        public String collect_state;//收藏状态
    }
}
