/*
 * Stand-in for the lesson server, which can't be had here: a small JDK HTTP server that serves the
 * files of a folder (by default src/main/assets) under /appdata/LearnSpanish/, as application/json
 * with no charset, and 404 for a file that isn't there. The app keeps its URLs and reaches it
 * through the JVM's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=PORT), so requests
 * arrive as absolute URIs and only their path is read.
 * Alone: java stubs/LessonServer.java PORT [FOLDER]
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class LessonServer {
    static final String PREFIX = "/appdata/LearnSpanish/";

    //serve folder on the loopback port (0 takes a free one) until stopped
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = folder.resolve(path.substring(Math.min(path.length(), PREFIX.length())));
            if (path.startsWith(PREFIX) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args.length > 1 ? args[1] : "src/main/assets");
        HttpServer server = start(Integer.parseInt(args[0]), folder);
        System.out.println("Serving " + folder.toAbsolutePath() + " under " + PREFIX + " on 127.0.0.1:"
                + server.getAddress().getPort());
    }
}
