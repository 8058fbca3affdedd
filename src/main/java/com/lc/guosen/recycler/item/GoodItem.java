/*
 * One goods row, used as the goods item in several lists; price and sale_number are Strings too.
 */
package com.lc.guosen.recycler.item;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class GoodItem extends AppRecyclerAdapter.Item {
    public String id;
    public String title;
    public String thumb_img;
    public String price;
    public String sale_number;//销量
    public String rebate_percentage;
}
