package com.lc.guosen.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the answer's envelope: message, code and data. A request overrides the parserData that
 * fits its data, or parser itself.
 */
public class BaseAsyGet<T> extends AsyGet<T> {

    public BaseAsyGet(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected T parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        if (t.optInt("code") == 200) {
            JSONObject data = t.optJSONObject("data");
            return data != null ? parserData(data) : parserData(t.optJSONArray("data"));
        }
        return null;
    }

    protected T parserData(JSONObject t) {
        return null;
    }

    protected T parserData(JSONArray t) {
        return null;
    }
}
