/*
 * Stands in for the app's backends (a local replacement server): the data of the replacement
 * server, read from stubs/data.json, with what changes while it runs (favorites, continue watching,
 * read messages, sessions, feedback) kept per user in memory.
 */
package se.pelviren.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {

    static final String DEFAULT_COUNTRY = "se";
    private static final Pattern TIME = Pattern.compile("^(now|today)((?:[+-]?\\d+[dhm])*)$");
    private static final Pattern TIME_PART = Pattern.compile("([+-]?)(\\d+)([dhm])");

    final JsonObject data;
    final String base;
    /** The server's start rounded down to the hour, and 00:00 UTC of that day. */
    final long now;
    final long today;

    final Map<String, JsonObject> assets = new LinkedHashMap<>();
    final Map<String, JsonObject> series = new LinkedHashMap<>();
    final Map<String, JsonObject> channels = new LinkedHashMap<>();
    final Map<String, JsonObject> panels = new HashMap<>();
    final Map<String, JsonObject> productGroups = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();

    /** Token ids (jti) ended by a logout. */
    private final Set<String> revoked = Collections.synchronizedSet(new HashSet<String>());
    private int tokenCounter;
    final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<JsonObject>());
    final List<String> playbackLogs = Collections.synchronizedList(new ArrayList<String>());
    /** The GraphQL requests received, oldest first: api, operationName and variables of each. */
    final List<JsonObject> operations = Collections.synchronizedList(new ArrayList<JsonObject>());

    /** One account, with its own favorites, continue-watching list and read messages. */
    static final class User {
        final JsonObject json;
        final String id;
        /** Newest first. */
        final LinkedHashSet<String> favorites = new LinkedHashSet<>();
        /** Asset id to progress, most recently watched first. */
        final LinkedHashMap<String, Progress> continueWatching = new LinkedHashMap<>();
        final Set<String> seen = new HashSet<>();
        final Set<String> readMessages = new HashSet<>();

        User(JsonObject json) {
            this.json = json;
            this.id = json.get("userId").getAsString();
        }

        List<String> productGroupIds() {
            List<String> ids = new ArrayList<>();
            for (JsonElement order : json.getAsJsonArray("orders")) {
                JsonObject o = order.getAsJsonObject();
                if (o.has("productGroupId") && !o.has("assetId")) {
                    ids.add(o.get("productGroupId").getAsString());
                }
            }
            return ids;
        }

        List<String> ppvAssetIds() {
            List<String> ids = new ArrayList<>();
            for (JsonElement order : json.getAsJsonArray("orders")) {
                JsonObject o = order.getAsJsonObject();
                if (o.has("assetId")) {
                    ids.add(o.get("assetId").getAsString());
                }
            }
            return ids;
        }
    }

    /** How far a user has watched an asset, in seconds. */
    static final class Progress {
        final String itemId;
        int position;
        long watched;

        Progress(String itemId, int position, long watched) {
            this.itemId = itemId;
            this.position = position;
            this.watched = watched;
        }
    }

    Store(File file, String base) throws IOException {
        this.data = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        this.base = base;
        long start = System.currentTimeMillis();
        this.now = start - start % TimeUnit.HOURS.toMillis(1);
        this.today = start - start % TimeUnit.DAYS.toMillis(1);
        for (JsonElement e : data.getAsJsonArray("assets")) {
            JsonObject a = e.getAsJsonObject();
            assets.put(a.get("id").getAsString(), a);
        }
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            series.put(s.get("id").getAsString(), s);
            for (JsonElement season : s.getAsJsonArray("seasons")) {
                int seasonNumber = season.getAsJsonObject().get("seasonNumber").getAsInt();
                int episodeNumber = 1;
                for (JsonElement ep : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject episode = ep.getAsJsonObject();
                    episode.addProperty("type", "episode");
                    episode.addProperty("seriesId", s.get("id").getAsString());
                    episode.addProperty("seasonNumber", seasonNumber);
                    episode.addProperty("episodeNumber", episodeNumber++);
                    for (String inherited : new String[]{"category", "genre", "year", "parentalGuidance", "productGroups", "kids", "actors"}) {
                        if (!episode.has(inherited) && s.has(inherited)) {
                            episode.add(inherited, s.get(inherited));
                        }
                    }
                    if (!episode.has("availableFrom")) {
                        episode.addProperty("availableFrom", episode.get("aired").getAsString());
                    }
                    assets.put(episode.get("id").getAsString(), episode);
                }
            }
        }
        for (JsonElement e : data.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            channels.put(c.get("id").getAsString(), c);
            // The channel's own playable asset
            JsonObject a = new JsonObject();
            a.addProperty("id", c.get("assetId").getAsString());
            a.addProperty("type", "live_channel");
            a.addProperty("category", "channel");
            a.addProperty("title", c.get("title").getAsString());
            a.addProperty("channel", c.get("id").getAsString());
            a.add("productGroups", c.get("productGroups"));
            assets.put(a.get("id").getAsString(), a);
        }
        for (Map.Entry<String, JsonElement> page : data.getAsJsonObject("pages").entrySet()) {
            for (JsonElement p : page.getValue().getAsJsonObject().getAsJsonArray("panels")) {
                panels.put(p.getAsJsonObject().get("id").getAsString(), p.getAsJsonObject());
            }
        }
        for (JsonElement e : data.getAsJsonArray("productGroups")) {
            productGroups.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            User user = new User(e.getAsJsonObject());
            users.put(user.id, user);
            for (JsonElement f : user.json.getAsJsonArray("favorites")) {
                user.favorites.add(f.getAsString());
            }
            for (JsonElement cw : user.json.getAsJsonArray("continueWatching")) {
                JsonObject o = cw.getAsJsonObject();
                String assetId = o.get("assetId").getAsString();
                user.continueWatching.put(assetId, new Progress("cw-" + user.id + "-" + assetId,
                        o.get("position").getAsInt(), millis(o.get("watched").getAsString())));
            }
        }
    }

    /** Finds stubs/data.json: the given path, the system property, or stubs/ here or in a parent folder. */
    static File locate(String path) {
        if (path == null) {
            path = System.getProperty("pelviren.server.data");
        }
        if (path != null) {
            return new File(path);
        }
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, "stubs/data.json");
            if (candidate.isFile()) {
                return candidate;
            }
            dir = dir.getParentFile();
        }
        return new File("stubs/data.json");
    }

    // ---- times ----

    boolean isTime(String value) {
        return TIME.matcher(value).matches();
    }

    long millis(String expression) {
        Matcher m = TIME.matcher(expression);
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a time: " + expression);
        }
        long t = m.group(1).equals("now") ? now : today;
        Matcher part = TIME_PART.matcher(m.group(2));
        int sign = 1;
        while (part.find()) {
            if (!part.group(1).isEmpty()) {
                sign = part.group(1).equals("-") ? -1 : 1;
            }
            long n = Long.parseLong(part.group(2));
            TimeUnit unit = part.group(3).equals("d") ? TimeUnit.DAYS : part.group(3).equals("h") ? TimeUnit.HOURS : TimeUnit.MINUTES;
            t += sign * unit.toMillis(n);
        }
        return t;
    }

    static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The millis of a data time field, or null when the object has none. */
    Long timeOf(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? millis(o.get(field).getAsString()) : null;
    }

    // ---- texts ----

    JsonObject site(String country) {
        JsonObject sites = data.getAsJsonObject("sites");
        return sites.has(country) ? sites.getAsJsonObject(country) : sites.getAsJsonObject(DEFAULT_COUNTRY);
    }

    /** The country ("se", "dk", "no") of a locale such as da_DK, or null when no site has it. */
    String countryOfLocale(String locale) {
        for (Map.Entry<String, JsonElement> site : data.getAsJsonObject("sites").entrySet()) {
            if (site.getValue().getAsJsonObject().get("locale").getAsString().equals(locale)) {
                return site.getKey();
            }
        }
        return null;
    }

    /** True for an object whose keys are all site countries: a text given per language. */
    boolean isLocalized(JsonElement e) {
        if (e == null || !e.isJsonObject() || e.getAsJsonObject().size() == 0) {
            return false;
        }
        for (String key : e.getAsJsonObject().keySet()) {
            if (!data.getAsJsonObject("sites").has(key)) {
                return false;
            }
        }
        return true;
    }

    /** A data string in the site's language, with {base} and {web} filled in; null for JSON null. */
    String text(JsonElement e, String country) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (isLocalized(e)) {
            JsonObject o = e.getAsJsonObject();
            e = o.has(country) ? o.get(country) : o.get(DEFAULT_COUNTRY);
        }
        return fill(e.getAsString(), country);
    }

    String fill(String s, String country) {
        return s.replace("{base}", base).replace("{web}", site(country).get("web").getAsString());
    }

    /**
     * A data value as the answer carries it: texts in the site's language, times as ISO dates,
     * numbers and booleans as they are, arrays item by item. Objects stay JSON.
     */
    Object value(JsonElement e, String country) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (isLocalized(e)) {
            return text(e, country);
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(value(item, country));
            }
            return list;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return isTime(s) ? iso(millis(s)) : fill(s, country);
        }
        return e;
    }

    /** A copy of a JSON tree with texts, times and {base}/{web}/{locale} filled in for one site. */
    JsonElement resolved(JsonElement e, String country, String locale) {
        if (isLocalized(e)) {
            return new JsonPrimitive(text(e, country).replace("{locale}", locale));
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getKey(), resolved(entry.getValue(), country, locale));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(resolved(item, country, locale));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return new JsonPrimitive(isTime(s) ? iso(millis(s)) : fill(s, country).replace("{locale}", locale));
        }
        return e;
    }

    /** The code that errors of a kind carry in the GraphQL answers (data auth.errorCodes), else the kind itself. */
    String errorCode(String kind) {
        JsonObject codes = data.getAsJsonObject("auth").getAsJsonObject("errorCodes");
        return codes.has(kind) ? codes.get(kind).getAsString() : kind;
    }

    // ---- look-ups ----

    /** A channel by its id, its asset id, its name or its number. */
    JsonObject channel(String id) {
        for (JsonObject c : channels.values()) {
            if (c.get("id").getAsString().equals(id) || c.get("assetId").getAsString().equals(id)
                    || c.get("name").getAsString().equals(id) || c.get("channelId").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    User userByLogin(String login) {
        for (User user : users.values()) {
            if (user.json.get("email").getAsString().equalsIgnoreCase(login.trim())) {
                return user;
            }
        }
        return null;
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(item.getAsString());
            }
        }
        return out;
    }

    // ---- sessions ----

    private static final Base64.Encoder BASE64URL = Base64.getUrlEncoder().withoutPadding();

    /**
     * A session token: a JWT signed with the data's secret (HS256) whose payload holds uid, sub,
     * email, iat, exp and jti. The app reads the payload with a plain (not URL-safe) Base64
     * decoder, so jti is counted on until the encoded payload has no '-' or '_'.
     */
    synchronized String issueToken(User user, String via) {
        JsonObject auth = data.getAsJsonObject("auth");
        long iat = System.currentTimeMillis() / 1000;
        String header = BASE64URL.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload;
        do {
            JsonObject claims = new JsonObject();
            claims.addProperty("uid", Integer.parseInt(user.id));
            claims.addProperty("sub", user.id);
            claims.addProperty("email", user.json.get("email").getAsString());
            claims.addProperty("via", via);
            claims.addProperty("iss", auth.get("issuer").getAsString());
            claims.addProperty("iat", iat);
            claims.addProperty("exp", iat + TimeUnit.DAYS.toSeconds(auth.get("tokenDays").getAsLong()));
            claims.addProperty("jti", "s" + (++tokenCounter));
            payload = BASE64URL.encodeToString(new Gson().toJson(claims).getBytes(StandardCharsets.UTF_8));
        } while (payload.indexOf('-') >= 0 || payload.indexOf('_') >= 0);
        return header + "." + payload + "." + sign(header + "." + payload);
    }

    private String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data.getAsJsonObject("auth").get("secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return BASE64URL.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a valid token (signature, expiry, not logged out), or null. "Bearer " prefixes are dropped. */
    JsonObject claims(String token) {
        if (token == null) {
            return null;
        }
        token = token.trim();
        while (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) {
            return null;
        }
        try {
            JsonObject claims = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000 || revoked.contains(claims.get("jti").getAsString())) {
                return null;
            }
            return claims;
        } catch (RuntimeException e) {
            return null;
        }
    }

    User user(String token) {
        JsonObject claims = claims(token);
        return claims == null ? null : users.get(claims.get("sub").getAsString());
    }

    boolean revoke(String token) {
        JsonObject claims = claims(token);
        if (claims == null) {
            return false;
        }
        revoked.add(claims.get("jti").getAsString());
        return true;
    }

    /** An opaque second token of the session (the login answer's vimondToken). */
    String sideToken(String token) {
        return sign("side:" + token);
    }
}
