/*
 * Stand-in for the app's content server (the real one can't be had here). It serves every
 * endpoint that the app calls from the JSON data files in stubs/data, computes each answer from
 * the request, and keeps what the app writes (users, names, passwords) in its data folder.
 * The endpoints are grouped in classes named *Api, each with a static register(ContentServer).
 * Start: java -cp target/stubs stub.ContentServer [port] [data folder]
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentServer {
    /** One endpoint: the JSON text of its answer to a request. */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** A request's path and parameters (query and form body together). */
    public static final class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final ContentServer server;
        /** The raw query of the request's address, null when it has none. */
        public String query;

        Request(ContentServer server, String path) {
            this.server = server;
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The address of this server, for links and images in answers. */
        public String base() {
            return "http://127.0.0.1:" + server.port();
        }
    }

    private final HttpServer http;
    private final File data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Object> files = new HashMap<>();
    private final Map<String, Long> read = new HashMap<>();

    public ContentServer(int port, File data) throws Exception {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        File classes = new File(ContentServer.class.getResource("ContentServer.class").toURI()).getParentFile();
        for (String name : classes.list())
            if (name.endsWith("Api.class"))
                Class.forName("stub." + name.substring(0, name.length() - 6)).getMethod("register", ContentServer.class)
                        .invoke(null, this);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File data = new File(args.length > 1 ? args[1] : "stubs/data");
        ContentServer server = new ContentServer(port, data).start();
        System.out.println("content server stand-in on http://127.0.0.1:" + server.port() + " with " + data);
    }

    public ContentServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Serves path (without its extension, such as "/content/ZIDList") with endpoint. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The parsed JSON data file name of the data folder, read once and again after an edit of the file. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T data(String name) throws IOException {
        File file = new File(data, name);
        if (!files.containsKey(name) || read.get(name) != file.lastModified()) {
            read.put(name, file.lastModified());
            files.put(name, Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        }
        return (T) files.get(name);
    }

    /** The sorted names of the files in the data folder's folder. */
    public String[] names(String folder) {
        String[] names = new File(data, folder).list();
        java.util.Arrays.sort(names);
        return names;
    }

    /** Writes the data file name back, keeping what the app changed. */
    public synchronized void save(String name) throws IOException {
        Files.write(new File(data, name).toPath(), Json.write(files.get(name)).getBytes(StandardCharsets.UTF_8));
        read.put(name, new File(data, name).lastModified());
    }

    /** A successful answer with its fields: {"status":{"success":true,"message":message}, ...}. */
    public static Map<String, Object> ok(String message) {
        return answer(true, message);
    }

    /** A refused answer with the server's message. */
    public static Map<String, Object> fail(String message) {
        return answer(false, message);
    }

    private static Map<String, Object> answer(boolean success, String message) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("success", success);
        status.put("message", message);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        return answer;
    }

    /** The items of list on page (from 1) of size; the whole list when size is 0 or less. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        if (size <= 0)
            return list;
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(this, path);
        request.query = exchange.getRequestURI().getRawQuery();
        parse(request, request.query);
        parse(request, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            File file = new File(data, "files" + path);
            Endpoint endpoint = endpoints.get(path.replaceAll("\\.[a-z]+$", ""));
            if (endpoint != null) {
                Object answer = endpoint.answer(request);
                body = (answer instanceof String ? (String) answer : Json.write(answer)).getBytes(StandardCharsets.UTF_8);
            } else if (!path.contains("..") && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                type = Files.probeContentType(file.toPath());
            } else {
                code = 404;
                body = Json.write(fail("no such endpoint: " + path)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            body = Json.write(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(Request request, String query) {
        if (query == null || query.isEmpty())
            return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            request.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
