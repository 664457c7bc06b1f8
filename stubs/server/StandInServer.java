package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain stand-in for the app's server, which can't be had: a small JDK HTTP server on this
 * machine. It is no copy of the real server; it only lets the app run against something.
 *
 * <ul>
 * <li>Listens on 127.0.0.1, port 8089 unless told otherwise (util.UrlUtil points the app here).</li>
 * <li>Logs every request to stdout: method, path, query parameters, the fields of urlencoded and
 *     multipart bodies, the file parts (field, file name, size), any other body as text. It also
 *     keeps them in memory ({@link #requests()}, {@link #awaitRequests(int, long)}) for tests.</li>
 * <li>Answers a path from its data folder (default stubs/server/data): the request path with
 *     ".json" added. /api/login reads data/api/login.json, /api/url_yeJiDetail/12 reads
 *     data/api/url_yeJiDetail/12.json. A variant {@code <name>@<field>=<value>.json} beside it wins
 *     when the request carries that field (query or form) with that value: one address can answer
 *     per id or per type. Where no such file exists it answers {@link #SUCCESS},
 *     which the app's screens read as success with nothing in it (code 1, an empty "info" list,
 *     an empty "data" object with an empty "list").</li>
 * <li>An answer holds what was sent where its file says {@code ${field}}: upname's realName is the name sent.
 *     A request with a search value (searchName, phoneNo, realName, patientName, ...) gets only the rows of the
 *     answer's lists that contain it ({@link #answer(String, Request)}).</li>
 * </ul>
 *
 * Alone, after a build: {@code java -cp target/classes:<the gson jar> server.StandInServer [port] [dataDir]} (the README
 * gives the jar's path).
 * Tests and the start command start it in-process with {@link #start(int, File)}.
 */
public class StandInServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String SUCCESS = "{\"code\":1,\"status\":1,\"msg\":\"success\",\"message\":\"success\","
            + "\"success\":true,\"info\":[],\"data\":{\"list\":[],\"total\":0}}";

    /** One request as the stand-in received it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final List<FilePart> files = new ArrayList<>();
        /** The body when it was neither urlencoded nor multipart (e.g. JSON), else null. */
        public String body;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " query=" + query)
                    + (fields.isEmpty() ? "" : " fields=" + fields)
                    + (files.isEmpty() ? "" : " files=" + files)
                    + (body == null ? "" : " body=" + body);
        }
    }

    /** A file sent in a multipart body. */
    public static class FilePart {
        public final String field;
        public final String fileName;
        public final long size;

        FilePart(String field, String fileName, long size) {
            this.field = field;
            this.fileName = fileName;
            this.size = size;
        }

        @Override
        public String toString() {
            return field + "=" + fileName + " (" + size + " bytes)";
        }
    }

    private static final List<Request> REQUESTS = new ArrayList<>();
    private static HttpServer server;
    private static File dataDir;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, dir);
        System.out.println("[stand-in] serving " + dir.getAbsolutePath() + " on http://127.0.0.1:" + port + "/ (Ctrl-C stops)");
    }

    /** Starts the stand-in with the data folder stubs/server/data (seen from the project's root). */
    public static synchronized void start(int port) throws IOException {
        start(port, new File("stubs/server/data"));
    }

    /** Starts the stand-in unless it already runs; the recorded requests are cleared. */
    public static synchronized void start(int port, File data) throws IOException {
        REQUESTS.clear();
        dataDir = data;
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A copy of the requests received so far, oldest first. */
    public static List<Request> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    public static int requestCount() {
        synchronized (REQUESTS) {
            return REQUESTS.size();
        }
    }

    /** The last request to a path ending with the given text (e.g. "/api/login"), or null. */
    public static Request last(String pathEnd) {
        synchronized (REQUESTS) {
            for (int i = REQUESTS.size() - 1; i >= 0; i--) {
                if (REQUESTS.get(i).path.endsWith(pathEnd)) {
                    return REQUESTS.get(i);
                }
            }
            return null;
        }
    }

    /** Waits until n requests in all have been answered or the time is up; true when they were. */
    public static boolean awaitRequests(int n, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (REQUESTS) {
            while (REQUESTS.size() < n) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                REQUESTS.wait(left);
            }
            return true;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path);
        try {
            parseForm(exchange.getRequestURI().getRawQuery(), request.query);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), request.fields);
                } else if (type != null && type.startsWith("multipart/")) {
                    parseMultipart(body, type, request);
                } else {
                    request.body = new String(body, StandardCharsets.UTF_8);
                }
            }
            File file = dataFile(path, request);
            byte[] answer = file != null ? answer(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), request)
                    .getBytes(StandardCharsets.UTF_8) : SUCCESS.getBytes(StandardCharsets.UTF_8);
            System.out.println("[stand-in] " + request + " -> " + (file != null ? file.getPath() : "success"));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("[stand-in] " + request + " failed: " + e);
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
            synchronized (REQUESTS) {
                REQUESTS.add(request);
                REQUESTS.notifyAll();
            }
        }
    }

    /** data/<path>@<field>=<value>.json for a field the request carries, else data/<path>.json, when it exists inside the data folder; else null. */
    private static File dataFile(String path, Request request) throws IOException {
        String relative = path.replaceAll("^/+|/+$", "");
        if (relative.isEmpty()) {
            return null;
        }
        File file = new File(dataDir, relative + ".json");
        boolean inside = file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator);
        if (!inside) {
            return null;
        }
        Map<String, String> sent = new LinkedHashMap<>(request.query);
        sent.putAll(request.fields);
        for (Map.Entry<String, String> field : sent.entrySet()) {
            File variant = new File(file.getParentFile(), file.getName().replaceAll("\\.json$", "")
                    + "@" + field.getKey() + "=" + field.getValue() + ".json");
            if (variant.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator) && variant.isFile()) {
                return variant;
            }
        }
        return file.isFile() ? file : null;
    }

    /** Fields that carry what a user typed into a search box (or the person a list is asked for). */
    private static final List<String> SEARCH_FIELDS = List.of("searchName", "searchStr", "condition", "phoneNo",
            "realName", "patientName", "patientPhone");
    private static final Pattern ECHO = Pattern.compile("\\$\\{(\\w+)}");

    /**
     * The answer to a request from a data file's text: each {@code ${field}} in it becomes the value the request
     * sent in that field (an answer that holds what was sent); where the request carries a search field with a
     * value, each list of rows (a top-level array of objects, or one inside a top-level object such as data.list)
     * keeps only the rows whose values contain it. Other answers are the file as it is.
     */
    static String answer(String text, Request request) {
        Map<String, String> sent = new LinkedHashMap<>(request.query);
        sent.putAll(request.fields);
        Matcher echo = ECHO.matcher(text);
        StringBuffer echoed = new StringBuffer();
        while (echo.find()) {
            String value = sent.getOrDefault(echo.group(1), "").replace("\\", "\\\\").replace("\"", "\\\"");
            echo.appendReplacement(echoed, Matcher.quoteReplacement(value));
        }
        text = echo.appendTail(echoed).toString();
        List<String> searched = new ArrayList<>();
        for (String field : SEARCH_FIELDS) {
            String value = sent.getOrDefault(field, "").trim();
            if (!value.isEmpty()) {
                searched.add(value);
            }
        }
        JsonElement json = null;
        try {
            json = searched.isEmpty() ? null : new JsonParser().parse(text);
        } catch (RuntimeException notJson) {
            // an answer that is no JSON (a help page) is sent as it is
        }
        if (json == null || !json.isJsonObject()) {
            return text;
        }
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            JsonElement field = entry.getValue();
            List<JsonElement> lists = new ArrayList<>(List.of(field));
            if (field.isJsonObject()) {
                field.getAsJsonObject().entrySet().forEach(e -> lists.add(e.getValue()));
            }
            for (JsonElement list : lists) {
                if (list.isJsonArray() && list.getAsJsonArray().size() > 0 && list.getAsJsonArray().get(0).isJsonObject()) {
                    Iterator<JsonElement> rows = list.getAsJsonArray().iterator();
                    while (rows.hasNext()) {
                        String values = values(rows.next());
                        if (!searched.stream().allMatch(values::contains)) {
                            rows.remove();
                        }
                    }
                }
            }
        }
        return json.toString();
    }

    /** What the values in a row say (not the keys), one a line. */
    private static String values(JsonElement value) {
        if (value.isJsonPrimitive()) {
            return value.getAsString();
        }
        StringBuilder out = new StringBuilder();
        if (value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(e -> out.append(values(e.getValue())).append('\n'));
        } else if (value.isJsonArray()) {
            value.getAsJsonArray().forEach(item -> out.append(values(item)).append('\n'));
        }
        return out.toString();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart body at its boundary: parts with a file name are files, the rest fields. */
    private static void parseMultipart(byte[] body, String type, Request request) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) {
            return;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break; // closing delimiter
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            String field = name.find() ? name.group(1) : "";
            if (fileName.find()) {
                request.files.add(new FilePart(field, fileName.group(1), contentEnd - contentStart));
            } else {
                request.fields.put(field, new String(body, contentStart, contentEnd - contentStart, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
