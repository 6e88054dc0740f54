/*
 * Stand-in for the app's REST backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers only the paths the app calls, keeps what it is sent in memory and answers from
 * that. Data the server itself owns is seed data under stubs/backend/resources/seed/.
 */
package com.alvozo.transport.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** The setting that ServerConfig reads to reach this server. */
    public static final String BASE_URL_PROPERTY = "shipper.base_url";
    /** The setting that WebViewActivity reads to load its pages from this server. */
    public static final String H5_URL_PROPERTY = "shipper.h5_url";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static BackendServer instance;

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    /** access or user token -> mobile number of the signed-in user */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** every request received, newest last, as "METHOD path" */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        registerAll();
        server.start();
    }

    /** Each area of the app registers its paths here, one line each. */
    private void registerAll() {
        new CommonRoutes(this).register();
        new AccountRoutes(this).register();
        new InfoRoutes(this).register();
        new OrderRoutes(this).register();
        new WalletRoutes(this).register();
        HomeRoutes home = new HomeRoutes(this);
        home.register();
        new LtlRoutes(this).register();
        new ProfileRoutes(this).register();
        new OrderSubmitRoutes(this).register();
        new CompanyRoutes(this).register();
        new RouteRoutes(this).register();
        new ImRoutes(this).register();
        new H5Routes(this, home).register();

    }

    /** Starts the server once per JVM and points the app at it; returns the base URL. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(BASE_URL_PROPERTY, instance.baseUrl());
            // the IM and WeChat Pay servers that this stand-in plays for the SDK stand-ins
            System.setProperty(ImRoutes.SERVER_URL_PROPERTY, instance.baseUrl());
            System.setProperty("wechat.notify_url", instance.baseUrl() + "pay/notify/wechat");
            System.setProperty(H5_URL_PROPERTY, instance.h5Url());
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Where the H5 pages (agreement, customer service, fee rules, notices) are served. */
    public String h5Url() {
        return baseUrl() + "h5/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- routing ----

    public interface Handler {
        /** Returns a Reply, or any other object to be sent as data of a status-200 envelope. */
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
            StringBuffer sb = new StringBuffer("/?");
            int last = 0;
            while (m.find()) {
                sb.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            sb.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(sb.toString());
        }
    }

    /** Registers a handler for METHOD and a path template such as "api/order/{id}". */
    public void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template.startsWith("/") ? template.substring(1) : template, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            String method = exchange.getRequestMethod();
            requests.add(method + " " + path);
            reply = Reply.http(404, "{\"status\":404,\"errorInfo\":\"no such path\"}");
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(method) && m.matches()) {
                    Request request = new Request(this, exchange);
                    for (int i = 0; i < route.names.size(); i++) {
                        request.pathVars.put(route.names.get(i), decode(m.group(i + 1)));
                    }
                    Object result = route.handler.handle(request);
                    reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.http(500, "{\"status\":500,\"errorInfo\":\"" + e + "\"}");
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Reads a seed file of stubs/backend/resources/seed/ as JSON. */
    public static JsonElement seed(String name) {
        InputStream in = BackendServer.class.getResourceAsStream("/seed/" + name);
        if (in == null) {
            throw new IllegalStateException("no seed file " + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- request and reply ----

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> pathVars = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;
        private final BackendServer server;

        Request(BackendServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            parse(exchange.getRequestURI().getRawQuery(), query);
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(out);
            }
            body = out.toString(StandardCharsets.UTF_8);
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(body, form);
            }
        }

        private static void parse(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                into.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }

        /** A value by name from the path, the form, or the query, in that order. */
        public String param(String name) {
            if (pathVars.containsKey(name)) {
                return pathVars.get(name);
            }
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The JSON body parsed into the given type. */
        public <T> T json(Class<T> type) {
            return GSON.fromJson(body.isEmpty() ? "{}" : body, type);
        }

        public JsonElement json() {
            return new JsonParser().parse(body.isEmpty() ? "{}" : body);
        }

        /** The mobile number of the user that the request's access_token or user_token belongs to, or null. */
        public String user() {
            String token = query.get("access_token");
            String user = token == null ? null : server.sessions.get(token);
            if (user == null && header("user_token") != null) {
                user = server.sessions.get(header("user_token"));
            }
            return user;
        }
    }

    public static final class Reply {
        final int code;
        final String body;
        final String type;

        private Reply(int code, String body) {
            this(code, body, "application/json; charset=utf-8");
        }

        private Reply(int code, String body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }

        /** A plain HTML page. */
        public static Reply html(String page) {
            return new Reply(200, page, "text/html; charset=utf-8");
        }

        /** A file of the given media type. */
        public static Reply file(String type, String content) {
            return new Reply(200, content, type);
        }

        /** The app's envelope with status 200 and the given data. */
        public static Reply ok(Object data) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("status", 200);
            envelope.put("data", data);
            return new Reply(200, GSON.toJson(envelope));
        }

        /** The app's envelope with a failure status and errorInfo, sent with HTTP 200. */
        public static Reply fail(int status, String errorInfo) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("status", status);
            envelope.put("errorInfo", errorInfo);
            envelope.put("text", errorInfo);
            return new Reply(200, GSON.toJson(envelope));
        }

        /** A raw reply (not in the envelope), e.g. OAuth token answers. */
        public static Reply raw(Object body) {
            return new Reply(200, GSON.toJson(body));
        }

        public static Reply http(int code, String body) {
            return new Reply(code, body);
        }
    }
}
