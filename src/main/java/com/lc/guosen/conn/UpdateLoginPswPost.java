/*
 * Posts the user id with the old and new login passwords. It returns an Info that holds only the
 * response code, and it puts the server message in TOAST. A non-null Info is returned whatever the
 * code, so callers must check info.code.
 */
package com.lc.guosen.conn;

import com.lc.guosen.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/update_pass")
public class UpdateLoginPswPost extends BaseAsyPost<UpdateLoginPswPost.Info> {
    /**
     * Read when this object is constructed, not when the request is sent.
     */
    public String user_id = BaseApplication.BasePreferences.readUid();
    public String password = "";//旧密码
    public String new_pass = "";//新密码

    public UpdateLoginPswPost(AsyCallBack<Info> asyCallBack) {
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
