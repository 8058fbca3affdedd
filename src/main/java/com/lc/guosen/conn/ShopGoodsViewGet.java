/*
 * Holds the goods detail page's state. One Info object is returned again for each later page, so
 * its lists carry over from call to call.
 */
package com.lc.guosen.conn;

import com.lc.guosen.entity.GoodAttributeEntity;
import com.lc.guosen.recycler.BaseArrayList;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsViewGet {

    public static class Info {
        public String collection_status;//是否收藏
        /**
         * Built from page 1 only; it stays at six rows when page 2 arrives.
         */
        public BaseArrayList list = new BaseArrayList();//页面的行
        public BaseArrayList newGoods = new BaseArrayList();//本次的商品
        /**
         * Grows with each later page, from g1g2 to g1g2g3g4, and starts over on page 1.
         */
        public BaseArrayList goods = new BaseArrayList();//全部商品
        public List<GoodAttributeEntity> attrs = new ArrayList<>();//商品属性
        public long current_time;//当前
        public long end_time;//结束时间
        public int total;
        public int per_page;
        public int current_page;
    }
}
