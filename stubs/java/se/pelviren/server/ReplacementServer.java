/*
 * Stands in for the app's backends (a local replacement server): one small HTTP server on the
 * loopback address (127.0.0.1) that answers the config API, the content, account and TV-operator
 * GraphQL APIs, the REST services (TV operators, next episode, feedback) and the player API with
 * its manifests, all computed from the data in stubs/data.json and the request.
 *
 * Paths (relative to the base URL that start() returns):
 *   GET  configuration?device=&locale=         config API (links point back here)
 *   POST graphql                               content GraphQL
 *   POST account/                              account GraphQL
 *   POST tve/                                  TV-operator account GraphQL
 *   GET  country/{cc}/operator                 TV operators of a country
 *   GET  next?site=&lang=&asset_id=            next episode
 *   POST feedback/pelviren?locale=             feedback (kept in memory)
 *   GET  gdpr?locale=                          personal data page
 *   GET  time                                  server time {time, timestamp}
 *   HEAD any of these                          headers only, with the server's Date
 *   GET  init?domain=                          player init config (envPlaybackApi = {base}player)
 *   GET  player/country, player/asset/{id}, player/media/{id}, player/manifest/{id}.mpd|.m3u8,
 *        player/trailers; POST player/log
 *
 * Run by hand: java -cp <classes>:<gson> se.pelviren.server.ReplacementServer [port] [data.json]
 */
package se.pelviren.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ReplacementServer {

    private static ReplacementServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final PlayerApi player;
    private final String base;

    private ReplacementServer(int port, File dataFile) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        base = "http://" + host + ":" + http.getAddress().getPort() + "/";
        try {
            store = new Store(dataFile, base);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        player = new PlayerApi(store);
        executor = Executors.newFixedThreadPool(8, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "replacement-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (Boolean.getBoolean("pelviren.server.log")) {
                    System.out.println("SERVER " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
                }
                try {
                    route(exchange);
                } catch (RuntimeException e) {
                    JsonObject error = new JsonObject();
                    error.addProperty("message", String.valueOf(e));
                    send(exchange, 500, "application/json; charset=utf-8", error.toString());
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
    }

    /** Starts the server on the loopback address (port 0 = a free port) with stubs/data.json and answers its base URL. */
    public static synchronized String start(int port) throws IOException {
        return start(port, null);
    }

    /** As start(int), with another data file (null: the system property pelviren.server.data or stubs/data.json). */
    public static synchronized String start(int port, String dataFile) throws IOException {
        if (running != null) {
            stop();
        }
        running = new ReplacementServer(port, Store.locate(dataFile));
        return running.base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String url = start(port, args.length > 1 ? args[1] : null);
        System.out.println("Replacement server: " + url);
    }

    // ---- HTTP ----

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!params.containsKey(key)) {
                params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString());
    }

    private static void reply(HttpExchange exchange, PlayerApi.Reply reply) throws IOException {
        send(exchange, reply.status, reply.type, reply.body);
    }

    /** A Response2 error answer: {data: null, errors: [{status, code, title, id}]}. */
    private static JsonObject errors(int status, String code, String title) {
        JsonObject error = new JsonObject();
        error.addProperty("status", String.valueOf(status));
        error.addProperty("code", code);
        error.addProperty("title", title);
        error.addProperty("id", code.toLowerCase(Locale.ROOT));
        JsonArray list = new JsonArray();
        list.add(error);
        JsonObject answer = new JsonObject();
        answer.add("data", JsonNull.INSTANCE);
        answer.add("errors", list);
        return answer;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("errors", new JsonArray());
        return answer;
    }

    /** The site of a request: the COUNTRY header, else "se". */
    private String siteCountry(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("COUNTRY");
        String country = header == null ? "" : header.toLowerCase(Locale.ROOT);
        return store.data.getAsJsonObject("sites").has(country) ? country : Store.DEFAULT_COUNTRY;
    }

    private void route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> q = query(exchange);
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (method.equals("HEAD")) {
            // Headers only (the JDK server stamps each answer with its Date)
            boolean known = path.matches("graphql|account/?|tve/?|configuration|time|next|gdpr|init|feedback/pelviren|country/[^/]+/operator|player/.+");
            send(exchange, known ? 200 : 404, "text/plain", "");
            return;
        }

        if (get && path.equals("configuration")) {
            configuration(exchange, q.get("device"), q.get("locale"));
        } else if (post && path.equals("graphql")) {
            graphQl(exchange, "content");
        } else if (post && path.matches("account/?")) {
            graphQl(exchange, "account");
        } else if (post && path.matches("tve/?")) {
            graphQl(exchange, "tve");
        } else if (get && path.matches("country/[^/]+/operator")) {
            operators(exchange, path.split("/")[1].toLowerCase(Locale.ROOT));
        } else if (get && path.equals("next")) {
            next(exchange, q);
        } else if (post && path.equals("feedback/pelviren")) {
            feedback(exchange, q.get("locale"));
        } else if (get && path.equals("gdpr")) {
            gdpr(exchange, q.get("locale"));
        } else if (get && path.equals("time")) {
            JsonObject answer = new JsonObject();
            long now = System.currentTimeMillis();
            answer.addProperty("time", Store.iso(now));
            answer.addProperty("timestamp", now);
            json(exchange, 200, answer);
        } else if (get && path.equals("init")) {
            reply(exchange, player.init(q.get("domain")));
        } else if (path.startsWith("player/")) {
            playerApi(exchange, path.substring("player/".length()), q, get, post);
        } else {
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "No such path: " + method + " /" + path);
            json(exchange, 404, answer);
        }
    }

    // ---- config API ----

    private void configuration(HttpExchange exchange, String device, String locale) throws IOException {
        String country = store.countryOfLocale(locale);
        JsonObject config = store.data.getAsJsonObject("config");
        if (country == null || !config.getAsJsonObject("locales").has(locale)) {
            json(exchange, 404, errors(404, "LOCALE_NOT_FOUND", "No configuration for locale " + locale));
            return;
        }
        if (!"phone".equals(device) && !"tablet".equals(device)) {
            json(exchange, 400, errors(400, "DEVICE_NOT_VALID", "No configuration for device " + device));
            return;
        }
        JsonObject perLocale = config.getAsJsonObject("locales").getAsJsonObject(locale);
        JsonObject settings = new JsonObject();
        for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("settings").entrySet()) {
            settings.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : perLocale.getAsJsonObject("settings").entrySet()) {
            settings.add(e.getKey(), e.getValue());
        }
        JsonObject answer = new JsonObject();
        answer.add("settings", store.resolved(settings, country, locale));
        answer.add("contactInfo", store.resolved(perLocale.get("contactInfo"), country, locale));
        answer.add("links", store.resolved(config.get("links"), country, locale));
        json(exchange, 200, data(answer));
    }

    // ---- GraphQL ----

    private static final Map<String, Set<String>> ABSTRACT_TYPES =
            Collections.singletonMap("Panel", ContentSchema.PANEL_TYPES);

    private void graphQl(HttpExchange exchange, String api) throws IOException {
        JsonObject request;
        GraphQl.Document document;
        try {
            request = new JsonParser().parse(body(exchange)).getAsJsonObject();
            document = GraphQl.parse(request.get("query").getAsString());
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Bad GraphQL request: " + e.getMessage());
            error.addProperty("code", "GRAPHQL_PARSE_FAILED");
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject answer = new JsonObject();
            answer.add("errors", errors);
            json(exchange, 400, answer);
            return;
        }
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        String operationName = request.has("operationName") && !request.get("operationName").isJsonNull()
                ? request.get("operationName").getAsString() : null;
        JsonObject received = new JsonObject();
        received.addProperty("api", api);
        received.addProperty("operationName", operationName);
        received.add("variables", variables.deepCopy());
        store.operations.add(received);
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        int[] status = {200};
        JsonObject answer = execute(api, document, operationName, variables, token, siteCountry(exchange), status);
        json(exchange, status[0], answer);
    }

    /** Runs one GraphQL request; one at a time, since requests read and change the users' lists. */
    private JsonObject execute(String api, GraphQl.Document document, String operationName, JsonObject variables,
                               String token, String country, int[] status) {
        synchronized (store) {
            if (api.equals("content")) {
                Store.User user = store.user(token);
                ContentSchema schema = new ContentSchema(store, country, user, token != null && user == null, variables);
                return new GraphQl.Execution(document, variables, schema, ABSTRACT_TYPES).run(operationName);
            }
            AccountSchema schema = new AccountSchema(store, country, token, api.equals("tve"));
            JsonObject answer = new GraphQl.Execution(document, variables, schema, ABSTRACT_TYPES).run(operationName);
            status[0] = schema.status;
            return answer;
        }
    }

    // ---- REST ----

    private static final Set<String> OPERATOR_FIELDS = new HashSet<>(Arrays.asList("id", "name", "title", "logo_url", "username",
            "password", "login", "forgotPasswordUrl", "homepage", "phone", "login_credentials"));

    private void operators(HttpExchange exchange, String country) throws IOException {
        if (!store.data.getAsJsonObject("sites").has(country)) {
            json(exchange, 404, errors(404, "COUNTRY_NOT_FOUND", "No site for country " + country));
            return;
        }
        String locale = store.site(country).get("locale").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("tveOperators")) {
            JsonObject op = e.getAsJsonObject();
            if (Store.strings(op.get("countries")).contains(country)) {
                JsonObject out = new JsonObject();
                for (Map.Entry<String, JsonElement> field : op.entrySet()) {
                    if (OPERATOR_FIELDS.contains(field.getKey())) {
                        out.add(field.getKey(), store.resolved(field.getValue(), country, locale));
                    }
                }
                list.add(out);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("operators", list);
        json(exchange, 200, data(answer));
    }

    /**
     * The episode after the given one (asset_id) in its series (the next in the season, else the
     * first of the next season), for a site of the data (site: its domain) in one of the data's
     * languages (lang), which gives the texts.
     */
    private void next(HttpExchange exchange, Map<String, String> q) throws IOException {
        String site = null;
        String country = null;
        for (Map.Entry<String, JsonElement> s : store.data.getAsJsonObject("sites").entrySet()) {
            if (s.getValue().getAsJsonObject().get("domain").getAsString().equals(q.get("site"))) {
                site = s.getKey();
            }
            if (s.getValue().getAsJsonObject().get("language").getAsString().equals(q.get("lang"))) {
                country = s.getKey();
            }
        }
        if (site == null || country == null) {
            json(exchange, 400, errors(400, "INVALID_PARAMETER", "Unknown site " + q.get("site") + " or language " + q.get("lang")));
            return;
        }
        JsonObject episode = q.get("asset_id") == null ? null : store.assets.get(q.get("asset_id"));
        if (episode == null || !episode.has("seriesId")) {
            json(exchange, 404, errors(404, "ASSET_NOT_FOUND", "No episode " + q.get("asset_id")));
            return;
        }
        JsonObject series = store.series.get(episode.get("seriesId").getAsString());
        JsonObject next = null;
        boolean found = false;
        for (JsonElement season : series.getAsJsonArray("seasons")) {
            for (JsonElement ep : season.getAsJsonObject().getAsJsonArray("episodes")) {
                if (found && next == null) {
                    next = ep.getAsJsonObject();
                }
                found |= ep.getAsJsonObject() == episode;
            }
        }
        JsonObject answer = new JsonObject();
        if (next == null) {
            answer.add("autoplay", JsonNull.INSTANCE);
        } else {
            String landscape = base + "images/" + next.get("id").getAsString() + "/landscape.jpg";
            JsonObject autoplay = new JsonObject();
            autoplay.addProperty("asset_id", next.get("id").getAsString());
            autoplay.addProperty("title", store.text(next.get("title"), country));
            autoplay.addProperty("series_title", store.text(series.get("title"), country));
            autoplay.addProperty("season", String.valueOf(next.get("seasonNumber").getAsInt()));
            autoplay.addProperty("landscape", landscape);
            autoplay.addProperty("description", store.text(next.get("description"), country));
            JsonObject images = new JsonObject();
            images.addProperty("landscape", landscape);
            autoplay.add("images", images);
            answer.add("autoplay", autoplay);
        }
        json(exchange, 200, data(answer));
    }

    /**
     * Keeps a feedback message from a user of the data for one of its locales, with a name, an e-mail
     * address, a message, the phone's OS and model and an app version that the configuration lists.
     */
    private void feedback(HttpExchange exchange, String locale) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject message;
        try {
            message = new JsonParser().parse(body(exchange)).getAsJsonObject();
        } catch (RuntimeException e) {
            answer.addProperty("message", "The feedback is not JSON");
            json(exchange, 400, answer);
            return;
        }
        String text = message.has("message") && !message.get("message").isJsonNull() ? message.get("message").getAsString().trim() : "";
        String problem = null;
        if (text.isEmpty()) {
            problem = "The feedback has no message";
        } else if (store.countryOfLocale(locale) == null) {
            problem = "Unknown locale " + locale;
        } else if (!message.has("userId") || !store.users.containsKey(message.get("userId").getAsString())) {
            problem = "Unknown user " + message.get("userId");
        } else if (field(message, "name").isEmpty()) {
            problem = "The feedback has no name";
        } else if (!field(message, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            problem = "Not an e-mail address: " + field(message, "email");
        } else if (!field(message, "os").startsWith("Android ") || field(message, "device").isEmpty()) {
            problem = "The feedback has no OS or device";
        } else if (!Store.strings(store.data.getAsJsonObject("config").getAsJsonObject("settings").get("validAppVersions"))
                .contains(field(message, "appVersion"))) {
            problem = "Unknown app version " + field(message, "appVersion");
        }
        if (problem != null) {
            answer.addProperty("message", problem);
            json(exchange, 400, answer);
            return;
        }
        message.addProperty("locale", locale);
        message.addProperty("received", Store.iso(System.currentTimeMillis()));
        store.feedback.add(message);
        answer.addProperty("message", "ok");
        json(exchange, 200, answer);
    }

    private static String field(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString().trim() : "";
    }

    /** The feedback messages the running server has kept, oldest first, as a JSON array. */
    public static synchronized String feedback() {
        return running == null ? "[]" : json(running.store.feedback);
    }

    /** The GraphQL requests the running server has received, oldest first, as a JSON array. */
    public static synchronized String operations() {
        return running == null ? "[]" : json(running.store.operations);
    }

    private static String json(List<JsonObject> kept) {
        JsonArray list = new JsonArray();
        synchronized (kept) {
            for (JsonObject o : kept) {
                list.add(o);
            }
        }
        return list.toString();
    }

    private void gdpr(HttpExchange exchange, String locale) throws IOException {
        String country = store.countryOfLocale(locale);
        if (country == null) {
            country = Store.DEFAULT_COUNTRY;
            locale = store.site(country).get("locale").getAsString();
        }
        JsonObject contact = store.data.getAsJsonObject("config").getAsJsonObject("locales").getAsJsonObject(locale).getAsJsonObject("contactInfo");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Personal data</title></head><body>"
                + "<h1>" + store.site(country).get("domain").getAsString() + "</h1><p>"
                + contact.get("email").getAsString() + "<br>" + contact.get("phone").getAsString() + "</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html);
    }

    // ---- player API ----

    private void playerApi(HttpExchange exchange, String path, Map<String, String> q, boolean get, boolean post) throws IOException {
        String country = player.country(exchange.getRequestHeaders().getFirst("X-Country"), q.get("country"));
        if (get && path.equals("country")) {
            reply(exchange, player.country(country));
        } else if (get && path.startsWith("asset/")) {
            reply(exchange, player.asset(path.substring("asset/".length()), country, q.get("protocol"), q.get("programId")));
        } else if (get && path.startsWith("media/")) {
            reply(exchange, player.media(path.substring("media/".length()), country, q.get("protocol"),
                    exchange.getRequestHeaders().getFirst("Authorization")));
        } else if (get && path.startsWith("manifest/")) {
            reply(exchange, player.manifest(path.substring("manifest/".length())));
        } else if (get && path.equals("trailers")) {
            reply(exchange, player.trailers(country));
        } else if (post && path.equals("log")) {
            store.playbackLogs.add(body(exchange));
            send(exchange, 204, "text/plain", "");
        } else {
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "No such path: /player/" + path);
            json(exchange, 404, answer);
        }
    }
}
