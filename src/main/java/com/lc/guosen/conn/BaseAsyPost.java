/*
 * Gives POST requests one base type; it passes the callback on to AsyPost.
 */
package com.lc.guosen.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;

public abstract class BaseAsyPost<T> extends AsyPost<T> {

    public BaseAsyPost(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }
}
