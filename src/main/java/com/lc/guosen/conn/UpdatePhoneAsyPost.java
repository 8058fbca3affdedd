/*
 * Posts a phone number change: the user id, the current phone with its SMS code, and the new phone
 * with its SMS code. The parser keeps only the response code in Info and the server message in
 * TOAST, and it never returns null, so callers check info.code.
 */
package com.lc.guosen.conn;

import com.lc.guosen.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/update_phone")
public class UpdatePhoneAsyPost extends BaseAsyPost<UpdatePhoneAsyPost.Info> {

    /**
     * Read from preferences once, when this object is constructed.
     */
    public String user_id = BaseApplication.BasePreferences.readUid();//用户ID
    public String phone = "";//原手机
    public String code = "";//原短信
    public String new_phone = "";//新手机
    public String new_code = "";//新短信

    public UpdatePhoneAsyPost(AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
    }
    @Override
    protected Info parser(JSONObject t) throws Exception {
        Info info = new Info();
        info.code = t.optInt("code");
        TOAST = t.optString("message");
        return info;
    }

    public static class Info {
        public int code;
        public String message;
    }
}
