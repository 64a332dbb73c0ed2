/*
 * Stands in for the app's backends (a local replacement server): the content GraphQL API (pages,
 * assets, series, search, sport, channels and EPG, favorites, continue watching, service messages,
 * movie genres), answered from the replacement server's data for one request.
 */
package se.pelviren.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import se.pelviren.server.GraphQl.Args;
import se.pelviren.server.GraphQl.Fault;
import se.pelviren.server.GraphQl.Node;

final class ContentSchema implements GraphQl.Resolver {

    static final Set<String> PANEL_TYPES = new HashSet<>(Arrays.asList("LiveSportsList", "EditorialItem", "EditorialAsset",
            "EditorialList", "EditorialBanner", "AssetList", "MyList", "ShowCase", "ContinueWatchingList", "SportChannelList", "SimilarsList"));

    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private final Store store;
    private final String country;
    /** The signed-in user of the request, or null. */
    private final Store.User user;
    /** True when the request carried a token that is not (or no longer) valid. */
    private final boolean badToken;
    private final JsonObject variables;
    private final long now = System.currentTimeMillis();

    ContentSchema(Store store, String country, Store.User user, boolean badToken, JsonObject variables) {
        this.store = store;
        this.country = country;
        this.user = user;
        this.badToken = badToken;
        this.variables = variables == null ? new JsonObject() : variables;
    }

    @Override
    public Object resolve(Node node, String field, Args args) {
        switch (node.type) {
            case "Query":
                return query(field, args);
            case "Mutation":
                return mutation(field, args);
            case "Page":
                return page((JsonObject) node.src, field, args);
            case "KidsMode":
                return kidsMode(field);
            case "Asset":
                return asset((JsonObject) node.src, field, args);
            case "Series":
                return series((JsonObject) node.src, field);
            case "Season":
                return season((Object[]) node.src, field, args);
            case "Channel":
            case "EpgChannel":
                return channel((JsonObject) node.src, field);
            case "Program":
                return program((Occurrence) node.src, field);
            case "EpgSchedule":
                return schedule((Occurrence) node.src, field);
            case "FavoriteList":
                return favorites(field);
            case "ContinueWatching":
                return continueWatching(field);
            case "ContinueWatchingItem":
                return continueWatchingItem((Map.Entry<?, ?>) node.src, field);
            default:
                if (PANEL_TYPES.contains(node.type)) {
                    return panel((JsonObject) node.src, field, args);
                }
                return plain(node.src, field);
        }
    }

    /** Fields of plain values: a map built here or a JSON object from the data. */
    private Object plain(Object src, String field) {
        if (src instanceof Map) {
            return ((Map<?, ?>) src).get(field);
        }
        if (src instanceof JsonObject) {
            return store.value(((JsonObject) src).get(field), country);
        }
        return null;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private Store.User requireUser() {
        if (user == null) {
            throw badToken ? new Fault(store.errorCode("INVALID_JWT"), "The session token is not valid")
                    : new Fault(store.errorCode("UNAUTHENTICATED"), "Log in to use this");
        }
        return user;
    }

    // ---- root ----

    private Object query(String field, Args args) {
        switch (field) {
            case "page":
                return pageNode(args.string("id"));
            case "panel": {
                JsonObject panel = panelById(args.string("id"));
                if (panel == null) {
                    throw new Fault("NOT_FOUND", "No panel " + args.string("id"));
                }
                return new Node(panel.get("type").getAsString(), panel);
            }
            case "kidsMode":
                return new Node("KidsMode", null);
            case "asset": {
                JsonObject asset = store.assets.get(args.string("id"));
                if (asset == null || !onSite(asset)) {
                    throw new Fault("NOT_FOUND", "No asset " + args.string("id"));
                }
                return new Node("Asset", asset);
            }
            case "series": {
                JsonObject series = store.series.get(args.string("id"));
                if (series == null) {
                    throw new Fault("NOT_FOUND", "No series " + args.string("id"));
                }
                return new Node("Series", series);
            }
            case "search":
                return search(args.string("q"), args.integer("limit"), args.string("type"));
            case "sport":
                return sport(args.strings("sports"), args.strings("productGroups"), args.strings("ppvIds"));
            case "channels": {
                List<String> groups = args.strings("productGroups");
                List<Object> list = new ArrayList<>();
                for (JsonObject c : store.channels.values()) {
                    if (groups == null || intersects(groups, Store.strings(c.get("productGroups")))) {
                        list.add(new Node("Channel", c));
                    }
                }
                return list;
            }
            case "channel": {
                JsonObject c = store.channel(args.string("id"));
                if (c == null) {
                    throw new Fault("NOT_FOUND", "No channel " + args.string("id"));
                }
                return new Node("Channel", c);
            }
            case "favorites":
                requireUser();
                return new Node("FavoriteList", null);
            case "continueWatching":
                requireUser();
                return new Node("ContinueWatching", null);
            case "messages": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : store.data.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (onSite(m) && (user == null || !user.readMessages.contains(m.get("id").getAsString()))) {
                        list.add(new Node("Message", m));
                    }
                }
                return list;
            }
            default:
                throw new Fault("GRAPHQL_VALIDATION_FAILED", "Cannot query field " + field + " on type Query");
        }
    }

    private Object mutation(String field, Args args) {
        switch (field) {
            case "addMovieFavorite":
            case "addSeriesFavorite": {
                Node item = viewable(args.string("id"));
                if (item == null) {
                    throw new Fault("NOT_FOUND", "No asset " + args.string("id"));
                }
                Store.User u = requireUser();
                u.favorites.remove(args.string("id"));
                List<String> rest = new ArrayList<>(u.favorites);
                u.favorites.clear();
                u.favorites.add(args.string("id"));
                u.favorites.addAll(rest);
                return item;
            }
            case "removeMovieFavorite":
            case "removeSeriesFavorite": {
                Node item = viewable(args.string("id"));
                if (item == null) {
                    throw new Fault("NOT_FOUND", "No asset " + args.string("id"));
                }
                requireUser().favorites.remove(args.string("id"));
                return item;
            }
            case "markListAsSeen": {
                Store.User u = requireUser();
                List<Object> seen = new ArrayList<>();
                for (String id : args.strings("ids")) {
                    String assetId = continueWatchingAsset(u, id);
                    if (assetId == null && store.assets.containsKey(id)) {
                        assetId = id;
                    }
                    if (assetId != null) {
                        u.continueWatching.remove(assetId);
                        u.seen.add(assetId);
                        seen.add(new Node("Asset", store.assets.get(assetId)));
                    }
                }
                return seen;
            }
            case "removeListFromContinueWatching": {
                Store.User u = requireUser();
                List<Object> removed = new ArrayList<>();
                for (String id : args.strings("ids")) {
                    String assetId = continueWatchingAsset(u, id);
                    if (assetId != null) {
                        u.continueWatching.remove(assetId);
                        removed.add(id);
                    }
                }
                return removed;
            }
            case "removeMessage": {
                Store.User u = requireUser();
                String id = args.string("id");
                for (JsonElement e : store.data.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("id").getAsString().equals(id)) {
                        if (!m.get("removable").getAsBoolean()) {
                            throw new Fault("FORBIDDEN", "Message " + id + " cannot be removed");
                        }
                        u.readMessages.add(id);
                        return id;
                    }
                }
                throw new Fault("NOT_FOUND", "No message " + id);
            }
            default:
                throw new Fault("GRAPHQL_VALIDATION_FAILED", "Cannot query field " + field + " on type Mutation");
        }
    }

    /** The asset id of a continue-watching entry given by its item id or asset id. */
    private static String continueWatchingAsset(Store.User u, String id) {
        for (Map.Entry<String, Store.Progress> e : u.continueWatching.entrySet()) {
            if (e.getKey().equals(id) || e.getValue().itemId.equals(id)) {
                return e.getKey();
            }
        }
        return null;
    }

    // ---- pages and panels ----

    private Node pageNode(String id) {
        for (Map.Entry<String, JsonElement> entry : store.data.getAsJsonObject("pages").entrySet()) {
            JsonObject page = entry.getValue().getAsJsonObject();
            if (entry.getKey().equals(id) || Store.strings(page.get("aliases")).contains(id)) {
                page.addProperty("id", entry.getKey());
                return new Node("Page", page);
            }
        }
        JsonObject genrePage = genrePage(id);
        if (genrePage == null) {
            throw new Fault("NOT_FOUND", "No page " + id);
        }
        return new Node("Page", genrePage);
    }

    /** Pages "<page>-<genre>" list the titles of one genre of a page's sub pages (movie genres). */
    private JsonObject genrePage(String id) {
        if (id == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> page : store.data.getAsJsonObject("pages").entrySet()) {
            JsonObject p = page.getValue().getAsJsonObject();
            if (!p.has("subPagesOfType")) {
                continue;
            }
            String type = p.get("subPagesOfType").getAsString();
            for (String genre : genres(type)) {
                String genreId = page.getKey() + "-" + slug(genre);
                if (id.equals(genreId) || id.equals(genreId + "-list")) {
                    JsonObject panel = new JsonObject();
                    panel.addProperty("id", genreId + "-list");
                    panel.addProperty("type", "AssetList");
                    panel.addProperty("title", genre);
                    JsonObject query = new JsonObject();
                    query.addProperty("type", type);
                    query.addProperty("genre", genre);
                    query.addProperty("sort", "title");
                    panel.add("query", query);
                    JsonObject generated = new JsonObject();
                    generated.addProperty("id", genreId);
                    generated.addProperty("title", genre);
                    JsonArray panels = new JsonArray();
                    panels.add(panel);
                    generated.add("panels", panels);
                    return generated;
                }
            }
        }
        return null;
    }

    private List<String> genres(String type) {
        Set<String> genres = new LinkedHashSet<>();
        for (JsonObject a : store.assets.values()) {
            if (a.get("type").getAsString().equals(type) && a.has("genre") && onSite(a)) {
                genres.add(store.text(a.get("genre"), country));
            }
        }
        List<String> sorted = new ArrayList<>(genres);
        Collections.sort(sorted);
        return sorted;
    }

    private static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replace("å", "a").replace("ä", "a").replace("ö", "o").replace("ø", "o").replace("æ", "ae")
                .replaceAll("[^a-z0-9]+", "-");
    }

    private JsonObject panelById(String id) {
        JsonObject panel = store.panels.get(id);
        if (panel == null) {
            JsonObject page = genrePage(id);
            if (page != null) {
                panel = page.getAsJsonArray("panels").get(0).getAsJsonObject();
            }
        }
        return panel;
    }

    private Object page(JsonObject page, String field, Args args) {
        switch (field) {
            case "panels": {
                boolean loggedIn = Boolean.TRUE.equals(args.bool("isLoggedIn")) && user != null;
                List<Object> list = new ArrayList<>();
                for (JsonElement e : page.getAsJsonArray("panels")) {
                    JsonObject panel = e.getAsJsonObject();
                    if (panel.has("loggedIn") && panel.get("loggedIn").getAsBoolean() && !loggedIn) {
                        continue;
                    }
                    list.add(new Node(panel.get("type").getAsString(), panel));
                }
                return list;
            }
            case "subPages": {
                if (!page.has("subPagesOfType")) {
                    return Collections.emptyList();
                }
                List<Object> list = new ArrayList<>();
                for (String genre : genres(page.get("subPagesOfType").getAsString())) {
                    String id = page.get("id").getAsString() + "-" + slug(genre);
                    list.add(new Node("SubPage", map("id", id, "alias", id, "name", genre, "title", genre)));
                }
                return list;
            }
            default:
                return plain(page, field);
        }
    }

    private Object kidsMode(String field) {
        JsonObject kids = store.data.getAsJsonObject("pages").getAsJsonObject("kidsStart");
        switch (field) {
            case "continueWatching": {
                if (user == null) {
                    return null;
                }
                List<Object> assets = new ArrayList<>();
                for (String id : continueWatchingOrder(user)) {
                    JsonObject a = store.assets.get(id);
                    if (a != null && isKids(a)) {
                        assets.add(new Node("Asset", a));
                    }
                }
                return new Node("KidsContinueWatching", map("title", store.text(kids.get("continueWatchingTitle"), country), "assets", assets));
            }
            case "panels":
                return page(kids, "panels", new Args(Collections.<String, JsonElement>emptyMap()));
            default:
                return null;
        }
    }

    private Object panel(JsonObject panel, String field, Args args) {
        switch (field) {
            case "viewables": {
                List<Object> all = viewables(panel);
                Integer limit = args.integer("limit");
                return limit != null && limit < all.size() ? all.subList(0, Math.max(limit, 0)) : all;
            }
            case "numberOfItems":
                return viewables(panel).size();
            case "showMoreLink": {
                JsonElement limit = variables.get("limit");
                return limit != null && !limit.isJsonNull() && viewables(panel).size() > limit.getAsInt();
            }
            case "imageUrl":
                if (!panel.has("imageUrl") && panel.has("asset")) {
                    return image(store.assets.get(panel.get("asset").getAsString()), "landscape");
                }
                return plain(panel, field);
            case "asset": {
                JsonObject a = store.assets.get(panel.get("asset").getAsString());
                return a == null ? null : new Node("Asset", a);
            }
            case "assets": {
                List<JsonObject> events = new ArrayList<>();
                for (JsonObject a : store.assets.values()) {
                    Long end = store.timeOf(a, "liveEventEnd");
                    // live now, or still to come today (the app labels each one as today's or, still live, yesterday's)
                    if ("sport".equals(a.get("type").getAsString()) && onSite(a) && end != null && end > now && start(a) < now - now % DAY + DAY) {
                        events.add(a);
                    }
                }
                sortByStart(events);
                int max = panel.has("max") ? panel.get("max").getAsInt() : events.size();
                return nodes("Asset", events.subList(0, Math.min(max, events.size())));
            }
            case "channels": {
                List<Object> list = new ArrayList<>();
                for (JsonObject c : store.channels.values()) {
                    if (c.has("sport") && c.get("sport").getAsBoolean()) {
                        list.add(new Node("EpgChannel", c));
                    }
                }
                return list;
            }
            case "continueWatching":
                return user == null ? null : new Node("ContinueWatching", null);
            case "favorites":
                return user == null ? null : new Node("FavoriteList", null);
            case "items": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : panel.getAsJsonArray("items")) {
                    list.add(new Node("ShowCaseItem", showCaseItem(e.getAsJsonObject())));
                }
                return list;
            }
            case "similars":
                return similars(panel);
            default:
                return plain(panel, field);
        }
    }

    private Map<String, Object> showCaseItem(JsonObject item) {
        JsonObject a = store.assets.get(item.get("asset").getAsString());
        return map("id", item.get("id").getAsString(),
                "title", store.text(item.get("title"), country),
                "subTitle", store.text(item.get("subTitle"), country),
                "imageUrl", item.has("imageUrl") ? store.text(item.get("imageUrl"), country) : image(a, "cinemascope"),
                "asset", a == null ? null : new Node("Asset", a));
    }

    /** Titles like the one the user watched last (same genre), for the SimilarsList panel. */
    private Object similars(JsonObject panel) {
        if (user == null || user.continueWatching.isEmpty()) {
            return null;
        }
        JsonObject last = store.assets.get(continueWatchingOrder(user).get(0));
        JsonObject basis = last.has("seriesId") ? store.series.get(last.get("seriesId").getAsString()) : last;
        String genre = store.text(basis.get("genre"), country);
        List<Object> assets = new ArrayList<>();
        for (JsonObject s : store.series.values()) {
            if (s != basis && genre.equals(store.text(s.get("genre"), country)) && onSite(s)) {
                assets.add(new Node("Series", s));
            }
        }
        for (JsonObject a : store.assets.values()) {
            if (a != basis && "movie".equals(a.get("type").getAsString()) && genre.equals(store.text(a.get("genre"), country)) && onSite(a)) {
                assets.add(new Node("Asset", a));
            }
        }
        String title = String.format(store.text(panel.get("title"), country), store.text(basis.get("title"), country));
        return new Node("Similars", map("title", title, "assets", assets));
    }

    /** The titles of an AssetList or EditorialList panel: its listed ids, or its query over the data. */
    private List<Object> viewables(JsonObject panel) {
        List<Object> list = new ArrayList<>();
        if (panel.has("items")) {
            for (JsonElement id : panel.getAsJsonArray("items")) {
                Node node = viewable(id.getAsString());
                if (node != null && onSite((JsonObject) node.src)) {
                    list.add(node);
                }
            }
            return list;
        }
        if (!panel.has("query")) {
            return list;
        }
        JsonObject q = panel.getAsJsonObject("query");
        String type = q.get("type").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : type.equals("series") ? store.series.values() : store.assets.values()) {
            if (!o.get("type").getAsString().equals(type) || !onSite(o) || !available(o)) {
                continue;
            }
            if (q.has("category") && !q.get("category").getAsString().equals(o.has("category") ? o.get("category").getAsString() : "")) {
                continue;
            }
            if (q.has("kids") && q.get("kids").getAsBoolean() != isKids(o)) {
                continue;
            }
            if (q.has("genre") && !q.get("genre").getAsString().equals(store.text(o.get("genre"), country))) {
                continue;
            }
            found.add(o);
        }
        String sort = q.has("sort") ? q.get("sort").getAsString() : "";
        if (sort.equals("year")) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Integer.compare(b.get("year").getAsInt(), a.get("year").getAsInt());
                }
            });
        } else if (sort.equals("title")) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return store.text(a.get("title"), country).compareToIgnoreCase(store.text(b.get("title"), country));
                }
            });
        } else if (sort.equals("startTime")) {
            sortByStart(found);
        }
        return nodes(type.equals("series") ? "Series" : "Asset", found);
    }

    private List<Object> nodes(String type, List<JsonObject> list) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(new Node(type, o));
        }
        return out;
    }

    /** A series or an asset by id. */
    private Node viewable(String id) {
        if (store.series.containsKey(id)) {
            return new Node("Series", store.series.get(id));
        }
        return store.assets.containsKey(id) ? new Node("Asset", store.assets.get(id)) : null;
    }

    private void sortByStart(List<JsonObject> list) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(start(a), start(b));
            }
        });
    }

    private long start(JsonObject a) {
        Long t = store.timeOf(a, "startTime");
        return t == null ? 0 : t;
    }

    private boolean onSite(JsonObject o) {
        return !o.has("sites") || Store.strings(o.get("sites")).contains(country);
    }

    private boolean available(JsonObject o) {
        Long from = store.timeOf(o, "availableFrom");
        Long until = store.timeOf(o, o.has("endTime") ? "endTime" : "availableUntil");
        return (from == null || from <= now) && (until == null || until > now);
    }

    private boolean isKids(JsonObject o) {
        return o.has("kids") && o.get("kids").getAsBoolean();
    }

    private static boolean intersects(List<String> a, List<String> b) {
        for (String s : a) {
            if (b.contains(s)) {
                return true;
            }
        }
        return false;
    }

    private String image(JsonObject o, String kind) {
        if (o == null) {
            return null;
        }
        if (o.has(kind)) {
            return store.text(o.get(kind), country);
        }
        return store.base + "images/" + o.get("id").getAsString() + "/" + kind + ".jpg";
    }

    // ---- assets ----

    private Object asset(JsonObject a, String field, Args args) {
        String type = a.get("type").getAsString();
        JsonObject series = a.has("seriesId") ? store.series.get(a.get("seriesId").getAsString()) : null;
        switch (field) {
            case "assetTitle":
                return store.text(a.get("title"), country);
            case "brandTitle":
                return series == null ? null : store.text(series.get("title"), country);
            case "brandDescription":
                return store.text((series == null ? a : series).get("description"), country);
            case "descriptionExtended":
                return store.text(a.get("description"), country);
            case "landscape":
            case "poster":
            case "cinemascope":
                return image(a, field);
            case "startTime":
                if ("live_channel".equals(type)) {
                    return Store.iso(current(store.channels.get(a.get("channel").getAsString()), now).start);
                }
                return timeField(a, type.equals("sport") ? "startTime" : "availableFrom");
            case "endTime":
                if ("live_channel".equals(type)) {
                    return Store.iso(current(store.channels.get(a.get("channel").getAsString()), now).end);
                }
                return timeField(a, type.equals("sport") ? "endTime" : "availableUntil");
            case "liveEventEnd":
                return timeField(a, "liveEventEnd");
            case "live": {
                if ("live_channel".equals(type)) {
                    return true;
                }
                Long start = store.timeOf(a, "startTime");
                Long end = store.timeOf(a, "liveEventEnd");
                return start != null && end != null && start <= now && now < end;
            }
            case "series":
                return series == null ? null : new Node("Series", series);
            case "hometeam":
            case "awayteam":
                return a.has(field) ? new Node("Team", a.getAsJsonObject(field)) : null;
            case "imdb":
                return a.has("imdb") ? new Node("Imdb", a.getAsJsonObject("imdb")) : null;
            case "progress":
                return progress(a);
            case "favorite":
                return user != null && user.favorites.contains(a.get("id").getAsString());
            case "contentSource": {
                Long until = store.timeOf(a, type.equals("sport") ? "endTime" : "availableUntil");
                return until == null ? null : String.format(store.text(store.data.getAsJsonObject("texts").get("availableUntil"), country), Store.date(until));
            }
            case "airedTimeInfo": {
                Long aired = store.timeOf(a, a.has("aired") ? "aired" : type.equals("sport") ? "startTime" : "availableFrom");
                return aired == null ? null : String.format(store.text(store.data.getAsJsonObject("texts").get("aired"), country), Store.date(aired));
            }
            case "broadcastingInfo": {
                for (JsonObject c : store.channels.values()) {
                    for (JsonElement p : c.getAsJsonArray("programs")) {
                        JsonObject program = p.getAsJsonObject();
                        if (program.has("asset") && program.get("asset").getAsString().equals(a.get("id").getAsString())) {
                            return c.get("title").getAsString();
                        }
                    }
                }
                return null;
            }
            case "daysLeftInService": {
                Long until = store.timeOf(a, type.equals("sport") ? "endTime" : "availableUntil");
                return until == null ? null : (int) Math.max(0, (until - now) / DAY);
            }
            case "promotedProducts":
                return promotedProducts(Store.strings(a.get("productGroups")), a, args);
            case "moreSportAssets":
                return type.equals("sport") ? moreSport(a) : null;
            case "productGroups":
                return Store.strings(a.get("productGroups"));
            case "country":
                return a.has("country") ? store.value(a.get("country"), country) : null;
            default:
                return plain(a, field);
        }
    }

    private String timeField(JsonObject o, String name) {
        Long t = store.timeOf(o, name);
        return t == null ? null : Store.iso(t);
    }

    private Object progress(JsonObject a) {
        if (user == null) {
            return null;
        }
        String id = a.get("id").getAsString();
        int duration = a.has("duration") ? a.get("duration").getAsInt() : 0;
        Store.Progress p = user.continueWatching.get(id);
        if (p != null) {
            int percent = duration > 0 ? Math.min(100, p.position * 100 / duration) : 0;
            return new Node("Progress", map("id", p.itemId, "percent", percent, "position", p.position,
                    "duration", duration, "remaining", Math.max(0, duration - p.position)));
        }
        if (user.seen.contains(id)) {
            return new Node("Progress", map("id", "seen-" + user.id + "-" + id, "percent", 100, "position", duration,
                    "duration", duration, "remaining", 0));
        }
        return null;
    }

    /**
     * What the user could buy to watch a title: nothing when one of the given subscription product
     * groups (or bought pay-per-view assets) covers it; otherwise the data's products that cover it,
     * cheapest first, and its pay-per-view offer. Without the variables, the signed-in user's own
     * orders count.
     */
    private Node promotedProducts(List<String> assetGroups, JsonObject asset, Args args) {
        List<String> groups = args.has("subscriptionProductGroupIds") ? args.strings("subscriptionProductGroupIds")
                : user != null ? user.productGroupIds() : Collections.<String>emptyList();
        List<String> ppvIds = args.has("ppvIds") ? args.strings("ppvIds")
                : user != null ? user.ppvAssetIds() : Collections.<String>emptyList();
        String assetId = asset == null ? null : asset.get("id").getAsString();
        boolean included = intersects(groups, assetGroups) || (assetId != null && ppvIds.contains(assetId));
        List<Object> subscriptions = new ArrayList<>();
        List<Object> ppv = new ArrayList<>();
        if (!included) {
            subscriptions.addAll(products(assetGroups));
            if (asset != null && asset.has("ppv")) {
                JsonObject offer = asset.getAsJsonObject("ppv");
                ppv.add(new Node("Ppv", map("ctaText", store.text(offer.get("ctaText"), country),
                        "ctaSubtext", store.text(offer.get("ctaSubtext"), country),
                        "whereToPurchase", new Node("WhereToPurchase", map("href", store.text(offer.get("href"), country))))));
            }
        }
        return new Node("PromotedProducts", map("ppv", ppv, "subscriptions", subscriptions));
    }

    private List<Object> products(List<String> assetGroups) {
        List<JsonObject> covering = new ArrayList<>();
        for (String id : assetGroups) {
            if (store.productGroups.containsKey(id)) {
                covering.add(store.productGroups.get(id));
            }
        }
        Collections.sort(covering, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(a.get("price").getAsInt(), b.get("price").getAsInt());
            }
        });
        List<Object> list = new ArrayList<>();
        for (JsonObject p : covering) {
            list.add(new Node("Subscription", map("name", p.get("name").getAsString(),
                    "features", store.value(p.get("features"), country),
                    "price", p.get("price").getAsInt(),
                    "bindingTimeText", store.text(p.get("bindingTimeText"), country),
                    "ctaText", store.text(p.get("ctaText"), country),
                    "ctaSubtext", store.text(p.get("ctaSubtext"), country),
                    "whereToPurchase", new Node("WhereToPurchase", map("href", store.text(p.get("href"), country))))));
        }
        return list;
    }

    /** The other events of the same sport (or all other events when there are none), by start. */
    private Node moreSport(JsonObject a) {
        String sport = a.get("sport").getAsString();
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        for (JsonObject o : store.assets.values()) {
            if (o != a && "sport".equals(o.get("type").getAsString()) && onSite(o) && available(o)) {
                (sport.equals(o.get("sport").getAsString()) ? same : other).add(o);
            }
        }
        JsonObject texts = store.data.getAsJsonObject("texts");
        String title;
        if (same.isEmpty()) {
            same = other;
            title = store.text(texts.get("moreSportAll"), country);
        } else {
            title = String.format(store.text(texts.get("moreSport"), country), store.text(a.get("genre"), country).toLowerCase(Locale.ROOT));
        }
        sortByStart(same);
        return new Node("MoreSportAssets", map("title", title, "assets", nodes("Asset", same)));
    }

    // ---- series ----

    private Object series(JsonObject s, String field) {
        switch (field) {
            case "landscape":
            case "poster":
            case "cinemascope":
                return image(s, field);
            case "imdb":
                return s.has("imdb") ? new Node("Imdb", s.getAsJsonObject("imdb")) : null;
            case "favorite":
                return user != null && user.favorites.contains(s.get("id").getAsString());
            case "seasons": {
                List<Object> list = new ArrayList<>();
                for (JsonElement season : s.getAsJsonArray("seasons")) {
                    list.add(new Node("Season", new Object[]{s, season.getAsJsonObject()}));
                }
                return list;
            }
            case "suggestedEpisode": {
                JsonObject episode = suggestedEpisode(s);
                return episode == null ? null : new Node("Asset", episode);
            }
            case "productGroups":
                return Store.strings(s.get("productGroups"));
            default:
                return plain(s, field);
        }
    }

    /**
     * The episode to offer: the one the user watched last of this series, or the one after it when
     * it was seen to the end; otherwise the first episode.
     */
    private JsonObject suggestedEpisode(JsonObject s) {
        List<JsonObject> episodes = new ArrayList<>();
        for (JsonElement season : s.getAsJsonArray("seasons")) {
            for (JsonElement ep : season.getAsJsonObject().getAsJsonArray("episodes")) {
                episodes.add(ep.getAsJsonObject());
            }
        }
        if (episodes.isEmpty()) {
            return null;
        }
        if (user != null) {
            for (String id : continueWatchingOrder(user)) {
                for (int i = 0; i < episodes.size(); i++) {
                    if (episodes.get(i).get("id").getAsString().equals(id)) {
                        Store.Progress p = user.continueWatching.get(id);
                        int duration = episodes.get(i).get("duration").getAsInt();
                        boolean done = p.position * 100 >= duration * 95;
                        return done && i + 1 < episodes.size() ? episodes.get(i + 1) : episodes.get(i);
                    }
                }
            }
            for (int i = episodes.size() - 1; i >= 0; i--) {
                if (user.seen.contains(episodes.get(i).get("id").getAsString())) {
                    return episodes.get(Math.min(i + 1, episodes.size() - 1));
                }
            }
        }
        return episodes.get(0);
    }

    private Object season(Object[] src, String field, Args args) {
        JsonObject s = (JsonObject) src[0];
        JsonObject season = (JsonObject) src[1];
        List<JsonObject> episodes = new ArrayList<>();
        for (JsonElement ep : season.getAsJsonArray("episodes")) {
            episodes.add(ep.getAsJsonObject());
        }
        switch (field) {
            case "brandId":
                return s.get("id").getAsString();
            case "seasonNumber":
                return season.get("seasonNumber").getAsInt();
            case "numberOfEpisodes":
                return episodes.size();
            case "episodes": {
                Integer pageSize = args.integer("pageSize");
                return nodes("Asset", pageSize != null && pageSize < episodes.size() ? episodes.subList(0, Math.max(pageSize, 0)) : episodes);
            }
            case "order":
                return "asc";
            default:
                return plain(season, field);
        }
    }

    // ---- search and sport ----

    private Node search(String q, Integer limit, String type) {
        List<String> types = type == null ? Arrays.asList("movie", "series", "sport", "episode")
                : Arrays.asList(type.toLowerCase(Locale.ROOT).split("\\s*,\\s*"));
        final String needle = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        if (types.contains("series")) {
            for (JsonObject s : store.series.values()) {
                if (onSite(s) && store.text(s.get("title"), country).toLowerCase(Locale.ROOT).contains(needle)) {
                    found.add(s);
                }
            }
        }
        for (JsonObject a : store.assets.values()) {
            if (types.contains(a.get("type").getAsString()) && onSite(a) && available(a)
                    && store.text(a.get("title"), country).toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(a);
            }
        }
        // Titles that start with the query come first, then by title
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                String ta = store.text(a.get("title"), country).toLowerCase(Locale.ROOT);
                String tb = store.text(b.get("title"), country).toLowerCase(Locale.ROOT);
                int byStart = Boolean.compare(!ta.startsWith(needle), !tb.startsWith(needle));
                return byStart != 0 ? byStart : ta.compareTo(tb);
            }
        });
        List<Object> viewables = new ArrayList<>();
        for (JsonObject o : found) {
            if (limit == null || viewables.size() < limit) {
                viewables.add(new Node("series".equals(o.get("type").getAsString()) ? "Series" : "Asset", o));
            }
        }
        return new Node("SearchResult", map("totalHits", found.size(), "viewables", viewables));
    }

    /**
     * The sport schedule: the events of the asked sports (all when none are asked), only those
     * covered by the given product groups or bought pay-per-view ids when either is given, in
     * sections by time (yesterday, earlier today, live, later today, tomorrow, upcoming with a
     * divider per day, and older days).
     */
    private Node sport(List<String> sports, List<String> groups, List<String> ppvIds) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject a : store.assets.values()) {
            if (!"sport".equals(a.get("type").getAsString()) || !onSite(a) || !available(a)) {
                continue;
            }
            if (sports != null && !sports.isEmpty() && !sports.contains(a.get("sport").getAsString())) {
                continue;
            }
            if (groups != null || ppvIds != null) {
                boolean covered = groups != null && intersects(groups, Store.strings(a.get("productGroups")));
                boolean bought = ppvIds != null && ppvIds.contains(a.get("id").getAsString());
                if (!covered && !bought) {
                    continue;
                }
            }
            events.add(a);
        }
        sortByStart(events);
        long today = now - now % DAY;
        Map<String, List<JsonObject>> sections = new LinkedHashMap<>();
        TreeMap<Long, List<JsonObject>> olderDays = new TreeMap<>();
        for (String name : new String[]{"YESTERDAY", "EARLIER_TODAY", "LIVE", "LATER_TODAY", "TOMORROW", "UPCOMING"}) {
            sections.put(name, new ArrayList<JsonObject>());
        }
        for (JsonObject e : events) {
            long start = start(e);
            Long endTime = store.timeOf(e, "liveEventEnd");
            long end = endTime == null ? start : endTime;
            String section;
            if (start <= now && now < end) {
                section = "LIVE";
            } else if (start >= today + 2 * DAY) {
                section = "UPCOMING";
            } else if (start >= today + DAY) {
                section = "TOMORROW";
            } else if (start >= today) {
                section = start > now ? "LATER_TODAY" : "EARLIER_TODAY";
            } else if (start >= today - DAY) {
                section = "YESTERDAY";
            } else {
                long day = start - start % DAY;
                if (!olderDays.containsKey(day)) {
                    olderDays.put(day, new ArrayList<JsonObject>());
                }
                olderDays.get(day).add(e);
                continue;
            }
            sections.get(section).add(e);
        }
        List<Object> out = new ArrayList<>();
        JsonObject titles = store.data.getAsJsonObject("sportSections");
        for (Map.Entry<Long, List<JsonObject>> day : olderDays.entrySet()) {
            out.add(section("DAY", Store.date(day.getKey()), Store.date(day.getKey()), day.getValue(), false));
        }
        for (Map.Entry<String, List<JsonObject>> s : sections.entrySet()) {
            if (!s.getValue().isEmpty()) {
                out.add(section(s.getKey(), store.text(titles.get(s.getKey()), country), Store.date(start(s.getValue().get(0))),
                        s.getValue(), s.getKey().equals("UPCOMING")));
            }
        }
        // The list starts at the live section, or else at the first one still to come
        int startIndex = -1;
        for (int i = 0; i < out.size(); i++) {
            Map<?, ?> section = (Map<?, ?>) ((Node) out.get(i)).src;
            if ("LIVE".equals(section.get("type"))) {
                startIndex = i;
                break;
            }
            if (startIndex < 0 && Arrays.asList("LATER_TODAY", "TOMORROW", "UPCOMING").contains(section.get("type"))) {
                startIndex = i;
            }
        }
        if (startIndex < 0) {
            startIndex = out.size() - 1;
        }
        if (startIndex >= 0) {
            @SuppressWarnings("unchecked")
            Map<String, Object> section = (Map<String, Object>) ((Node) out.get(startIndex)).src;
            section.put("startIndex", true);
        }
        List<Object> genres = new ArrayList<>();
        for (JsonElement g : store.data.getAsJsonArray("sportGenres")) {
            genres.add(new Node("SportGenre", g.getAsJsonObject()));
        }
        return new Node("Sport", map("totalHits", events.size(), "allGenres", genres, "sections", out));
    }

    private Node section(String type, String title, String date, List<JsonObject> events, boolean dividers) {
        List<Object> items = new ArrayList<>();
        String lastDay = null;
        for (JsonObject e : events) {
            String day = Store.date(start(e));
            if (dividers && !day.equals(lastDay)) {
                items.add(new Node("TimeDivider", map("date", Store.iso(start(e)))));
            }
            lastDay = day;
            items.add(new Node("Asset", e));
        }
        return new Node("SportSection", map("type", type, "title", title, "date", date, "startIndex", false, "sectionItems", items));
    }

    // ---- channels and EPG ----

    /** One showing of a channel's program. */
    static final class Occurrence {
        final JsonObject channel;
        final JsonObject program;
        final long start;
        final long end;
        final int scheduleId;

        Occurrence(JsonObject channel, JsonObject program, long start, long end, int scheduleId) {
            this.channel = channel;
            this.program = program;
            this.start = start;
            this.end = end;
            this.scheduleId = scheduleId;
        }
    }

    /** The showings of one UTC day: the channel's programs one after the other from 00:00, over and over. */
    static List<Occurrence> day(JsonObject channel, long dayStart) {
        List<Occurrence> list = new ArrayList<>();
        JsonArray programs = channel.getAsJsonArray("programs");
        long t = dayStart;
        int i = 0;
        int dayNumber = (int) (dayStart / DAY);
        while (t < dayStart + DAY) {
            JsonObject program = programs.get(i % programs.size()).getAsJsonObject();
            long end = Math.min(t + TimeUnit.MINUTES.toMillis(program.get("minutes").getAsInt()), dayStart + DAY);
            list.add(new Occurrence(channel, program, t, end,
                    channel.get("channelId").getAsInt() * 100000000 + (dayNumber % 10000) * 1000 + i));
            t = end;
            i++;
        }
        return list;
    }

    static List<Occurrence> between(JsonObject channel, long from, long to) {
        List<Occurrence> list = new ArrayList<>();
        for (long d = from - from % DAY; d < to; d += DAY) {
            for (Occurrence o : day(channel, d)) {
                if (o.end > from && o.start < to) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    static Occurrence current(JsonObject channel, long t) {
        for (Occurrence o : day(channel, t - t % DAY)) {
            if (o.start <= t && t < o.end) {
                return o;
            }
        }
        throw new IllegalStateException("No showing at " + t);
    }

    private Object channel(JsonObject c, String field) {
        List<String> groups = Store.strings(c.get("productGroups"));
        boolean access = user != null && intersects(user.productGroupIds(), groups);
        switch (field) {
            case "logo":
            case "icon":
                return store.base + "images/channels/" + c.get("name").getAsString() + ".png";
            case "darkLogo":
                return store.base + "images/channels/" + c.get("name").getAsString() + "-dark.png";
            case "hasAccess":
                return access;
            case "promotedSubscriptions":
                return access ? Collections.emptyList() : products(groups);
            case "asset":
                return new Node("Asset", store.assets.get(c.get("assetId").getAsString()));
            case "schedule": {
                List<Object> list = new ArrayList<>();
                for (Occurrence o : between(c, now - TimeUnit.HOURS.toMillis(6), now + TimeUnit.HOURS.toMillis(18))) {
                    list.add(new Node("Program", o));
                }
                return list;
            }
            case "currentSchedule":
                return new Node("EpgSchedule", current(c, now));
            case "schedules": {
                List<Object> list = new ArrayList<>();
                for (Occurrence o : between(c, now, now + TimeUnit.HOURS.toMillis(12))) {
                    list.add(new Node("EpgSchedule", o));
                }
                return list;
            }
            case "scheduleDays": {
                List<Object> list = new ArrayList<>();
                long today = now - now % DAY;
                JsonObject names = store.data.getAsJsonObject("days");
                for (int d = -1; d <= 2; d++) {
                    List<Object> schedules = new ArrayList<>();
                    for (Occurrence o : day(c, today + d * DAY)) {
                        schedules.add(new Node("EpgSchedule", o));
                    }
                    String name = names.has(String.valueOf(d)) ? store.text(names.get(String.valueOf(d)), country) : Store.date(today + d * DAY);
                    list.add(new Node("ScheduleDay", map("name", name, "date", Store.date(today + d * DAY), "epgSchedules", schedules)));
                }
                return list;
            }
            default:
                return plain(c, field);
        }
    }

    private Object program(Occurrence o, String field) {
        JsonObject p = o.program;
        switch (field) {
            case "id":
                // The app reads a program's id as a number (the showing's catch-up program id)
                return String.valueOf(o.scheduleId);
            case "image":
                return store.base + "images/programs/" + p.get("programId").getAsString() + ".jpg";
            case "duration":
                return (int) TimeUnit.MILLISECONDS.toSeconds(o.end - o.start);
            case "startTime":
                return Store.iso(o.start);
            case "endTime":
                return Store.iso(o.end);
            case "isMovie":
                return p.has("isMovie") && p.get("isMovie").getAsBoolean();
            case "descriptionExtended":
                return store.text(p.get("description"), country);
            case "episodeLongText":
                return p.has("episodeShortText") ? p.get("title").getAsString() + " " + p.get("episodeShortText").getAsString() : null;
            case "asset":
                return programAsset(o);
            default:
                return plain(p, field);
        }
    }

    private Object programAsset(Occurrence o) {
        JsonObject a = o.program.has("asset") ? store.assets.get(o.program.get("asset").getAsString()) : null;
        return a == null ? null : new Node("Asset", a);
    }

    private Object schedule(Occurrence o, String field) {
        switch (field) {
            case "program":
                return new Node("Program", o);
            case "asset":
                return programAsset(o);
            case "scheduleId":
                return o.scheduleId;
            case "startDate":
            case "calendarDate":
                return Store.iso(o.start);
            case "endDate":
            case "nextStart":
                return Store.iso(o.end);
            default:
                return null;
        }
    }

    // ---- personal lists ----

    /** The user's continue-watching asset ids, most recently watched first. */
    private static List<String> continueWatchingOrder(final Store.User u) {
        List<String> ids = new ArrayList<>(u.continueWatching.keySet());
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(u.continueWatching.get(b).watched, u.continueWatching.get(a).watched);
            }
        });
        return ids;
    }

    private Object favorites(String field) {
        switch (field) {
            case "id":
                return "favorites-" + user.id;
            case "items": {
                List<Object> list = new ArrayList<>();
                for (String id : user.favorites) {
                    Node node = viewable(id);
                    if (node != null) {
                        list.add(node);
                    }
                }
                return list;
            }
            default:
                return null;
        }
    }

    private Object continueWatching(String field) {
        switch (field) {
            case "id":
                return "continue-watching-" + user.id;
            case "items": {
                List<Object> list = new ArrayList<>();
                for (String id : continueWatchingOrder(user)) {
                    if (store.assets.containsKey(id)) {
                        list.add(new Node("ContinueWatchingItem", new AbstractMap.SimpleEntry<>(id, user.continueWatching.get(id))));
                    }
                }
                return list;
            }
            default:
                return null;
        }
    }

    private Object continueWatchingItem(Map.Entry<?, ?> item, String field) {
        switch (field) {
            case "id":
                return ((Store.Progress) item.getValue()).itemId;
            case "asset":
                return new Node("Asset", store.assets.get((String) item.getKey()));
            default:
                return null;
        }
    }
}
