package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the app's server (its hosts can't be had here): a small HTTP server on
 * 127.0.0.1 answering the ApiService endpoints the app calls with JSON {code, msg, data}, every
 * answer computed from the state it holds in memory and the call's params. What no job creates
 * comes from seed.json beside it. Each area registers its endpoints from its own class (see
 * AccountApi); add an area by one line in the constructor.
 */
public final class ReplacementServer {

    /** One endpoint: returns the data of a 200 answer, or throws ApiError for another code. */
    public interface Route {
        Object answer(Req req);
    }

    public final Users users = new Users();
    public final JsonObject seed;
    public final News news;
    public final CollectionApi collections;
    public final Wallets wallets;
    public final MessageApi messages;
    public final OrderApi orders;
    public final PayApi pay;
    public final MallApi mall;
    public final CommunityApi communities;
    public final Gson gson = new GsonBuilder().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ReplacementServer(int port) throws IOException {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        new AccountApi(this);
        new UserApi(this);
        new LabelAuthorApi(this);
        news = new News(seed.getAsJsonArray("news"), users);
        new RankingApi(this);
        new NewsApi(this);
        new HomeApi(this);
        new UploadApi(this);
        new VerifyApi(this);
        new FollowListApi(this);
        collections = new CollectionApi(this);
        new InteractionApi(this);
        wallets = new Wallets(seed.getAsJsonObject("mall"));
        messages = new MessageApi(this);
        orders = new OrderApi(this);
        pay = new PayApi(this);
        mall = new MallApi(this);
        new MoneyPages(this);
        communities = new CommunityApi(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** An answer with fields beside data at its top level (e.g. an order id beside the payment data). */
    public static final class Root {
        final Object data;
        final JsonObject fields = new JsonObject();

        public Root(Object data) {
            this.data = data;
        }

        public Root with(String key, Number value) {
            fields.addProperty(key, value);
            return this;
        }
    }

    /** Starts a server on 127.0.0.1 at the port (0 picks a free one). */
    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers an endpoint under its path as ApiService names it (e.g. "login/getlogin"). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Registers a web page of the app (its in-app H5 pages) under its path, e.g. "app/html/aboutUs.html". */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    /** Serves bytes (an uploaded picture) under the path, e.g. "upload/1.jpg". */
    public void file(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** A path this server serves becomes its URL; a full URL stays as it is; no path gives "". */
    public String url(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return path.contains("://") ? path : baseUrl() + path;
    }

    /** The time (milliseconds) as the pattern writes it, in Chinese where it names a day. */
    public static String time(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The last SMS code sent to the phone, for a test that types it in. */
    public String lastSmsCode(String phone) {
        return users.lastCode(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(exchange.getRequestBody());
        String page = pages.get(path);
        byte[] file = files.get(path);
        if (page != null || file != null) {
            byte[] content = page != null ? page.getBytes(StandardCharsets.UTF_8) : file;
            exchange.getResponseHeaders().set("Content-Type", page != null ? "text/html; charset=UTF-8" : "application/octet-stream");
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(content);
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        Route route = routes.get(path);
        JsonObject answer = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            answer.addProperty("code", 404);
            answer.addProperty("msg", "没有这个接口: " + path);
        } else {
            try {
                Object data = route.answer(new Req(this, path, params, exchange.getRequestHeaders().getFirst("token"), body));
                answer.addProperty("code", 200);
                answer.addProperty("msg", "成功");
                if (data instanceof Root) {
                    for (Map.Entry<String, JsonElement> field : ((Root) data).fields.entrySet()) {
                        answer.add(field.getKey(), field.getValue());
                    }
                    data = ((Root) data).data;
                }
                JsonElement json = data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data);
                if (!json.isJsonNull()) {
                    answer.add("data", json);
                }
            } catch (ApiError e) {
                answer.addProperty("code", e.code);
                answer.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                answer.addProperty("code", 500);
                answer.addProperty("msg", String.valueOf(e));
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: port from the first argument (default 8080) until killed. */
    public static void main(String[] args) {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("replacement server at " + server.baseUrl());
    }
}
