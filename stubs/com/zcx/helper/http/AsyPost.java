// Stand-in for the helper library com.zcx.helper (no registry serves it), written from this project's calls.
package com.zcx.helper.http;

/**
 * A POST request: as AsyGet, but the parameters go as a form body.
 */
public abstract class AsyPost<T> extends AsyGet<T> {
    public AsyPost(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    boolean post() {
        return true;
    }
}
