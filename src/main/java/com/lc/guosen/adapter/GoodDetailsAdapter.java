/*
 * Declares the row kinds of the goods detail page as plain holders with public fields. Each kind
 * extends AppRecyclerAdapter.Item so all kinds can sit in one row list, where a reader tells them
 * apart by class. Apart from the two lists, EvaluateItem.grade is the only field that is not a
 * String.
 */
package com.lc.guosen.adapter;

import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the goods detail page.
 */
public class GoodDetailsAdapter {

    public static class AdvertItem extends AppRecyclerAdapter.Item {
        public List<String> list = new ArrayList<>();//图片地址
    }

    /**
     * price holds the flash-sale price read from the answer's limited entry, and shop_title holds
     * the title of the data's shop.
     */
    public static class TimeTitleItem extends AppRecyclerAdapter.Item {
        public String id;
        public String type;
        public String title;
        public String is_treasure;
        public String s_price;//商品原价
        public String price;//商品秒杀价格
        public String robbed;//已抢数量
        public String member_id;
        public String sale_number;
        public String rebate_percentage;
        public String limited_time;
        public String freight;//商品运费
        public String shop_title;
    }

    public static class EvaluateItem extends AppRecyclerAdapter.Item {
        public String member_id;
        public String content;
        public String attr;
        /**
         * An int, unlike the other fields, so a numeric grade such as 5 is stored as a number.
         */
        public int grade;
        public String nickname;
        public String status;
        public String create_time;
        public String id;
        public String avatar;
        public String evaluate;//商品评价数量
    }

    public static class ShopItem extends AppRecyclerAdapter.Item {
        public String logo;
        public String title;
        public String description;
        public String phone;
    }

    public static class ComboItem extends AppRecyclerAdapter.Item {
        public String combo_id;
        /**
         * Holds the combo's goods with an AddItem between each pair, so n goods give 2n−1 items;
         * three goods give five.
         */
        public List<AppRecyclerAdapter.Item> list = new ArrayList<>();
    }

    /**
     * Has no fields: its class alone marks the tab row, which closes the page's rows.
     */
    public static class InfoTabItem extends AppRecyclerAdapter.Item {
    }
}
