// Stand-in for the helper library com.zcx.helper (no registry serves it), written from this project's calls.
package com.zcx.helper.http;

/**
 * The caller's callback: a caller overrides what it needs.
 */
public class AsyCallBack<T> {
    public void onSuccess(String toast, T t) {
    }

    public void onFail(String toast) {
    }
}
