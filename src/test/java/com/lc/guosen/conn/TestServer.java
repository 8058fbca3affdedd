/*
 * Works as a JUnit rule. Before each test it stores uid 7 in the Preferences node that
 * BasePreferences.readUid reads, starts an HttpServer on a free loopback port and sets the
 * "server" system property to that port; after the test it stops the server and removes the uid.
 * Every exchange records method, path and decoded parameters, then replies with status 200 and the
 * current answer. A test therefore sets answer before execute() and reads the record afterwards,
 * and Call captures what the request's callback received.
 */
package com.lc.guosen.conn;

import com.lc.guosen.BaseApplication;
import com.sun.net.httpserver.HttpServer;
import com.zcx.helper.http.AsyCallBack;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import org.junit.rules.ExternalResource;

/**
 * A server on 127.0.0.1 for one test: it answers {@link #answer} and keeps what it was sent. The
 * "server" setting points the requests at it, and the signed-in user id "7" is stored.
 */
public class TestServer extends ExternalResource {
    /**
     * Read at reply time, so it must be set before a request runs, and changing it between
     * executions changes the next reply.
     */
    public String answer;
    public String method;
    public String path;
    /**
     * A TreeMap, so toString lists keys in sorted order, which the tests' expected strings depend
     * on; it is cleared on every request, so it holds only the last one.
     */
    public final Map<String, String> sent = new TreeMap<>();
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        // Stored before the server starts, so every request made during the test can send
        // user_id=7.
        Preferences.userNodeForPackage(BaseApplication.class).put("uid", "7");
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            // The "\\A" delimiter makes the Scanner return the whole body as one token; a GET
            // takes the still-encoded query instead.
            String params = "POST".equals(method)
                    ? new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next()
                    : exchange.getRequestURI().getRawQuery();
            sent.clear();
            for (String param : params.split("&")) {
                // The limit of 2 keeps any later "=" in the value: "a=b=c" gives key a and value
                // "b=c".
                String[] pair = param.split("=", 2);
                // Decoding both halves turns n%261 back into n&1.
                sent.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
            }
            // The length is taken in UTF-8 bytes, so non-ASCII answers are sized right.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set only after start(), so it can carry the port the system actually bound.
        System.setProperty("server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    protected void after() {
        // stop(0) closes at once, without waiting for open exchanges.
        server.stop(0);
        // User preferences persist beyond the JVM, so the uid is removed rather than left in
        // place.
        Preferences.userNodeForPackage(BaseApplication.class).remove("uid");
    }

    /**
     * The simple class names of the items, in order.
     */
    public static String kinds(List<?> items) {
        StringBuilder kinds = new StringBuilder();
        for (Object item : items) {
            // A space goes only between names, so an empty list gives "".
            kinds.append(kinds.length() == 0 ? "" : " ").append(item.getClass().getSimpleName());
        }
        return kinds.toString();
    }

    /**
     * What the caller's callback received.
     */
    public static class Call<T> extends AsyCallBack<T> {
        /**
         * A success overwrites toast and t, while a failure sets failed and toast but leaves t as
         * it was. failed is never reset, so it means "failed at least once" for this Call.
         */
        public String toast;
        public T t;
        public boolean failed;

        @Override
        public void onSuccess(String toast, T t) {
            this.toast = toast;
            this.t = t;
        }

        @Override
        public void onFail(String toast) {
            this.failed = true;
            this.toast = toast;
        }
    }
}
