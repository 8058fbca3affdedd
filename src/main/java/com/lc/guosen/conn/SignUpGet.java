/*
 * Calls member_sign/create for the stored user id and reduces the response to the string 200 on
 * success or 400 for any other code. The server message is kept in TOAST.
 */
package com.lc.guosen.conn;

import com.lc.guosen.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_sign/create")
public class SignUpGet extends BaseAsyGet {
    public String user_id = BaseApplication.BasePreferences.readUid();

    public SignUpGet(AsyCallBack asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected String parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        if (t.optInt("code") == 200) {
            return "200";
        }
        return "400";
    }
}
