// Stand-in for the helper library com.zcx.helper (no registry serves it), written from this project's calls.
package com.zcx.helper.http;

import com.zcx.helper.http.note.HttpInlet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * A GET request: its public fields are the parameters, its @HttpInlet the path after the server
 * address (the system property "server"). execute() calls back before it returns.
 */
public abstract class AsyGet<T> {
    protected String TOAST;
    private final AsyCallBack<T> asyCallBack;

    public AsyGet(AsyCallBack<T> asyCallBack) {
        this.asyCallBack = asyCallBack;
    }

    protected abstract T parser(JSONObject t) throws Exception;

    boolean post() {
        return false;
    }

    public void execute() {
        T t;
        try {
            t = parser(new JSONObject(send()));
        } catch (Exception e) {
            asyCallBack.onFail(e.getMessage());
            return;
        }
        if (t != null) {
            asyCallBack.onSuccess(TOAST, t);
        } else {
            asyCallBack.onFail(TOAST);
        }
    }

    private String send() throws Exception {
        StringBuilder params = new StringBuilder();
        for (Field field : getClass().getFields()) {
            Object value = field.get(this);
            if (!Modifier.isStatic(field.getModifiers()) && value != null) {
                params.append(params.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getName(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        }
        String url = System.getProperty("server", "http://127.0.0.1:8080/") + getClass().getAnnotation(HttpInlet.class).value();
        HttpURLConnection connection = (HttpURLConnection) new URL(post() ? url : url + "?" + params).openConnection();
        if (post()) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.toString().getBytes("UTF-8"));
            }
        }
        if (connection.getResponseCode() >= 400) {
            throw new Exception("HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return new String(body.toByteArray(), "UTF-8");
        }
    }
}
