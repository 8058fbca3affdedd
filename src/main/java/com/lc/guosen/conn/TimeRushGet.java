package com.lc.guosen.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Calls the flash_sale endpoint for one goods id, which is given at construction, and returns the
 * raw response code in Info. The message is kept in TOAST.
 */
@HttpInlet("shop_goods/flash_sale")
public class TimeRushGet extends BaseAsyGet<TimeRushGet.Info> {
    public String goods_id;

    public TimeRushGet(String goods_id, AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
        this.goods_id = goods_id;
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        Info info = new Info();
        TOAST = t.optString("message");
        // Every code is returned, failures included, and null is never returned, so callers decide
        // success from info.code.
        info.code = t.optInt("code");
        return info;
    }
    public class Info{
        public String message;
        public int code;
    }
}
