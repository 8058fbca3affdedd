// Stand-in for the shop's API server, which can't be had here: it answers each request with a JSON
// file from a folder, on 127.0.0.1, and prints each request. Start: java stubs/StandInServer.java stubs/api 8080
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public class StandInServer {

    /**
     * The answer to a request is the file folder/PATH/NAME=VALUE.json for the first of its
     * parameters that has one, else folder/PATH.json, else a 404.
     */
    public static void main(String[] args) throws Exception {
        File folder = new File(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            String params = exchange.getRequestURI().getRawQuery();
            if ("POST".equals(exchange.getRequestMethod())) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                for (int b; (b = in.read()) >= 0; ) {
                    body.write(b);
                }
                params = body.toString("UTF-8");
            }
            params = URLDecoder.decode(params == null ? "" : params, "UTF-8");
            System.out.println(exchange.getRequestMethod() + " " + path + " " + params);
            File file = new File(folder, path + ".json");
            for (String param : params.split("&")) {
                File answerFile = new File(folder, path + "/" + param + ".json");
                if (answerFile.isFile()) {
                    file = answerFile;
                    break;
                }
            }
            int status = file.isFile() ? 200 : 404;
            byte[] answer = status == 200 ? Files.readAllBytes(file.toPath())
                    : ("{\"code\":404,\"message\":\"no answer for " + path + "\"}").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.out.println("stand-in API server on http://127.0.0.1:" + args[1] + "/");
    }
}
