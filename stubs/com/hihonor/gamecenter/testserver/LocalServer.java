/* Stand-in for the app's server (the game center's request host, which is not rebuilt): a plain
 * HTTP server on this machine, where the app's server setting (string base_url, array
 * gamecenter_url_first: http://127.0.0.1:8080) points. A request for /a/b/c is answered with the
 * file <folder>/a/b/c.json, and with the empty success {"errorCode":0} where there is none or where it asks
 * for a later page ("pageNum", "pageIndex" or "page" above 1 in its body, as a number or a string: the file is
 * the only page, so no more items; where the file's data is an object, the later page's is an empty one, as a
 * server answers past the last page); a file that
 * stands under the path itself (an apk to download) is sent as it is, and a download (a ranged request) of
 * a file that isn't there gets 404. The answer to a path in {@code held} waits, on a thread of its own, until the
 * test takes the path out (a download still running); the other requests are answered meanwhile.
 * Run: java ... com.hihonor.gamecenter.testserver.LocalServer <folder> [port]; tests call start(). */
package com.hihonor.gamecenter.testserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalServer {
    static final byte[] EMPTY_SUCCESS = "{\"errorCode\":0}".getBytes(StandardCharsets.UTF_8);
    static final byte[] EMPTY_PAGE = "{\"errorCode\":0,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
    static final Pattern DATA = Pattern.compile("\"data\"\\s*:\\s*([\\[{])");
    static final Pattern LATER_PAGE = Pattern.compile("\"(pageNum|pageIndex|page)\"\\s*:\\s*\"?([2-9]|[1-9]\\d+)\\b");

    private final HttpServer server;
    /** Paths of the requests answered, in order, without the leading slash. */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    /** Bodies of the requests answered, in the order they came. */
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    /** Paths whose answers wait until they are taken out of the set. */
    public final Set<String> held = ConcurrentHashMap.newKeySet();

    private LocalServer(int port, File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String heldPath = exchange.getRequestURI().getPath().substring(1);
            if (!held.contains(heldPath)) {
                answer(exchange, folder);
                return;
            }
            new Thread(() -> {
                try {
                    while (held.contains(heldPath)) {
                        Thread.sleep(50);
                    }
                    answer(exchange, folder);
                } catch (IOException | InterruptedException e) {
                    exchange.close(); // the client gave up on it
                }
            }).start();
        });
        server.start();
    }

    private void answer(HttpExchange exchange, File folder) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean laterPage = LATER_PAGE.matcher(request).find();
        String path = exchange.getRequestURI().getPath().substring(1);
        paths.add(path);
        bodies.add(request);
        File raw = new File(folder, path);
        File file = raw.isFile() ? raw : new File(folder, path + ".json");
        if (!file.isFile() && exchange.getRequestHeaders().containsKey("Range")) {
            exchange.sendResponseHeaders(404, -1); // a download of a file that isn't there
            exchange.close();
            return;
        }
        byte[] body = file.isFile() && !laterPage ? Files.readAllBytes(file.toPath()) : EMPTY_SUCCESS;
        if (laterPage && file.isFile()) { // as a server past the last page: its data object holds no items
            Matcher data = DATA.matcher(Files.readString(file.toPath()));
            body = data.find() && data.group(1).equals("{") ? EMPTY_PAGE : EMPTY_SUCCESS;
        }
        exchange.getResponseHeaders().set("Content-Type", raw.isFile() ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static LocalServer start(int port, File folder) throws IOException {
        return new LocalServer(port, folder);
    }

    public void stop() {
        held.clear();
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, new File(args.length > 0 ? args[0] : "."));
    }
}
