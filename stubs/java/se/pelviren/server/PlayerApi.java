/*
 * Stands in for the app's backends (a local replacement server): the player API that the player
 * library's metadata loader calls (init config, country, asset metadata, the playback item with its
 * manifest URL) and the DASH/HLS manifests themselves, computed from the server's data. The
 * manifests name segments that are never served; no media is streamed.
 */
package se.pelviren.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Answers the player endpoints from the Store's data. asset and media both first run blocked,
 * which checks in turn that the asset exists, is not a series, is allowed in the country, lies
 * inside its publish window and has started. asset then builds the metadata and a mediaUri
 * pointing at the media endpoint. media further requires an authenticated user whose product
 * groups or bought pay-per-view assets include the asset, and returns a manifest URL. manifest
 * splits the requested path into an asset id and an optional sub-playlist, and produces an MPD, an
 * HLS master playlist or an HLS media playlist.
 */
final class PlayerApi {

    /** An answer: HTTP status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final String body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString());
        }
    }

    private final Store store;

    PlayerApi(Store store) {
        this.store = store;
    }

    private JsonObject player() {
        return store.data.getAsJsonObject("player");
    }

    /** The country the player API sees the request from: X-Country, ?country=, the server setting, or the data. */
    String country(String header, String query) {
        if (header != null && !header.isEmpty()) {
            return header.toLowerCase(Locale.ROOT);
        }
        if (query != null && !query.isEmpty()) {
            return query.toLowerCase(Locale.ROOT);
        }
        String setting = System.getProperty("pelviren.server.country");
        return setting != null && !setting.isEmpty() ? setting.toLowerCase(Locale.ROOT) : player().get("country").getAsString();
    }

    /** GET init?domain=: the player configuration of the site with that domain. */
    Reply init(String domain) {
        for (Map.Entry<String, JsonElement> site : store.data.getAsJsonObject("sites").entrySet()) {
            JsonObject s = site.getValue().getAsJsonObject();
            if (s.get("domain").getAsString().equalsIgnoreCase(domain == null ? "" : domain)) {
                JsonObject config = store.resolved(player().getAsJsonObject("config"), site.getKey(), s.get("locale").getAsString()).getAsJsonObject();
                config.addProperty("envPlaybackService", s.get("domain").getAsString());
                JsonObject answer = new JsonObject();
                answer.add("config", config);
                return Reply.json(200, answer);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Unknown domain " + domain);
        return Reply.json(404, answer);
    }

    /** GET {api}/country */
    Reply country(String country) {
        JsonObject answer = new JsonObject();
        answer.addProperty("service", player().get("service").getAsString());
        answer.addProperty("country", country);
        return Reply.json(200, answer);
    }

    private Reply error(String code, JsonObject details) {
        JsonObject e = player().getAsJsonObject("errors").getAsJsonObject(code);
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", code);
        answer.addProperty("errorId", e.get("id").getAsString());
        answer.addProperty("message", e.get("message").getAsString());
        if (details != null) {
            answer.add("details", details);
        }
        return Reply.json(e.get("status").getAsInt(), answer);
    }

    /** The error that stops playback of an asset for everyone in a country, or null. */
    private Reply blocked(JsonObject asset, String country) {
        if (asset == null || asset.get("type").getAsString().equals("series")) {
            return error("ASSET_NOT_FOUND", null);
        }
        if (asset.has("geo") && !Store.strings(asset.get("geo")).contains(country)) {
            return error("ASSET_PLAYBACK_INVALID_GEO_LOCATION", null);
        }
        long now = System.currentTimeMillis();
        Long until = store.timeOf(asset, asset.has("endTime") ? "endTime" : "availableUntil");
        Long from = store.timeOf(asset, "availableFrom");
        if ((until != null && until <= now) || (from != null && from > now)) {
            return error("ASSET_NOT_PUBLISHED", null);
        }
        Long start = store.timeOf(asset, "startTime");
        if (start != null && start > now) {
            JsonObject details = new JsonObject();
            details.addProperty("startTime", Store.iso(start));
            details.addProperty("countdown", TimeUnit.MILLISECONDS.toSeconds(start - now));
            return error("STREAM_NOT_STARTED", details);
        }
        return null;
    }

    private boolean isLive(JsonObject asset) {
        if (asset.get("type").getAsString().equals("live_channel")) {
            return true;
        }
        long now = System.currentTimeMillis();
        Long start = store.timeOf(asset, "startTime");
        Long end = store.timeOf(asset, "liveEventEnd");
        return start != null && end != null && start <= now && now < end;
    }

    private String format(JsonObject asset, String protocol) {
        JsonObject media = media(asset);
        if (media.has("format")) {
            return media.get("format").getAsString();
        }
        if (isLive(asset)) {
            return "hls";
        }
        return "hls".equalsIgnoreCase(protocol) ? "hls" : "dash";
    }

    private JsonObject media(JsonObject asset) {
        if (asset.has("media")) {
            return asset.getAsJsonObject("media");
        }
        if (asset.has("seriesId")) {
            JsonObject s = store.series.get(asset.get("seriesId").getAsString());
            if (s.has("media")) {
                return s.getAsJsonObject("media");
            }
        }
        return player().getAsJsonObject("defaultMedia");
    }

    /** GET {api}/asset/{id}?service&device&protocol&drm[&programId]: the asset's metadata and its media URI. */
    Reply asset(String id, String country, String protocol, String programId) {
        JsonObject asset = store.assets.get(id);
        Reply blocked = blocked(asset, country);
        if (blocked != null) {
            return blocked;
        }
        String type = asset.get("type").getAsString();
        String title = store.text(asset.get("title"), country);
        boolean live = isLive(asset);
        Long liveEnd = store.timeOf(asset, "liveEventEnd");
        JsonObject metadata = new JsonObject();
        metadata.addProperty("id", Integer.parseInt(id));
        metadata.addProperty("title", title);
        metadata.addProperty("description", store.text(asset.get("description"), country));
        metadata.addProperty("image", store.base + "images/" + id + "/landscape.jpg");
        metadata.addProperty("duration", asset.has("duration") ? asset.get("duration").getAsInt() : 0);
        metadata.addProperty("isLive", live);
        metadata.addProperty("isArchive", type.equals("sport") && liveEnd != null && liveEnd <= System.currentTimeMillis());
        metadata.addProperty("isClip", false);
        metadata.addProperty("isDrmProtected", false);
        metadata.addProperty("hideAds", true);
        metadata.addProperty("pelvirenAssetId", id);
        metadata.addProperty("startOver", type.equals("live_channel"));
        metadata.addProperty("type", type);
        if (type.equals("live_channel")) {
            metadata.addProperty("programNid", ContentSchema.current(store.channels.get(asset.get("channel").getAsString()), System.currentTimeMillis())
                    .program.get("programId").getAsString());
        }
        JsonArray categories = new JsonArray();
        if (asset.has("genre")) {
            categories.add(store.text(asset.get("genre"), country));
        }
        metadata.add("categories", categories);

        JsonObject youbora = new JsonObject();
        youbora.addProperty("id", id);
        youbora.addProperty("title", title);
        youbora.addProperty("category", asset.get("category").getAsString());
        youbora.addProperty("isLive", live);
        youbora.addProperty("isDrmProtected", false);
        JsonObject ga = new JsonObject();
        ga.addProperty("category", asset.get("category").getAsString());
        JsonObject tracking = new JsonObject();
        tracking.add("youbora", youbora);
        tracking.add("GA", ga);

        JsonArray items = new JsonArray();
        if (!live && asset.has("duration")) {
            JsonObject content = new JsonObject();
            content.addProperty("@id", id);
            content.addProperty("@uri", "");
            content.addProperty("timeBegin", 0);
            content.addProperty("timeEnd", asset.get("duration").getAsInt());
            content.addProperty("title", title);
            content.addProperty("categoryName", "content");
            content.addProperty("categoryId", 0);
            content.addProperty("duration", asset.get("duration").getAsInt());
            items.add(content);
        }

        String mediaUri = "/media/" + id + "?protocol=" + (protocol == null ? "" : protocol)
                + (programId != null ? "&programId=" + programId : "");
        JsonObject answer = new JsonObject();
        answer.add("metadata", metadata);
        answer.add("trackingData", tracking);
        answer.add("items", items);
        answer.addProperty("mediaUri", mediaUri);
        answer.addProperty("errorCode", "");
        answer.addProperty("message", "");
        return Reply.json(200, answer);
    }

    /**
     * GET {api}/media/{id}: the playback item for a signed-in user whose packages (or bought
     * pay-per-view events) cover the asset: the manifest URL on this server, no DRM.
     */
    Reply media(String id, String country, String protocol, String authorization) {
        JsonObject asset = store.assets.get(id);
        Reply blocked = blocked(asset, country);
        if (blocked != null) {
            return blocked;
        }
        Store.User user = store.user(authorization);
        if (user == null) {
            return error("SESSION_NOT_AUTHENTICATED", null);
        }
        boolean covered = false;
        List<String> groups = user.productGroupIds();
        for (String group : Store.strings(asset.get("productGroups"))) {
            covered |= groups.contains(group);
        }
        covered |= user.ppvAssetIds().contains(id);
        if (!covered) {
            return error("ASSET_NO_ACCESS", null);
        }
        String format = format(asset, protocol);
        String manifest = store.base + "player/manifest/" + id + (format.equals("hls") ? ".m3u8" : ".mpd");
        JsonObject log = new JsonObject();
        log.addProperty("url", store.base + "player/log");
        JsonObject logData = new JsonObject();
        logData.addProperty("assetId", id);
        logData.addProperty("userId", user.id);
        logData.addProperty("format", format);
        log.addProperty("data", logData.toString());
        JsonObject item = new JsonObject();
        item.addProperty("type", format);
        item.addProperty("manifestUrl", manifest);
        item.addProperty("isStitched", false);
        if (asset.get("type").getAsString().equals("live_channel")) {
            item.addProperty("startoverManifestUrl", store.base + "player/manifest/" + id + "-startover" + (format.equals("hls") ? ".m3u8" : ".mpd"));
        }
        item.add("log", log);
        JsonObject answer = new JsonObject();
        answer.add("playbackItem", item);
        answer.addProperty("errorCode", "");
        answer.addProperty("message", "");
        return Reply.json(200, answer);
    }

    private List<String> languages(JsonObject asset, String kind) {
        return Store.strings(media(asset).get(kind));
    }

    private static String duration(long seconds) {
        return "PT" + seconds / 3600 + "H" + seconds % 3600 / 60 + "M" + seconds % 60 + "S";
    }

    private int[] bitrates() {
        JsonObject settings = store.data.getAsJsonObject("config").getAsJsonObject("settings");
        return new int[]{settings.get("maxVideoBitrateLow").getAsInt(), settings.get("maxVideoBitrateMedium").getAsInt(),
                settings.get("maxVideoBitrateHigh").getAsInt()};
    }

    private static final int[][] SIZES = {{640, 360}, {1280, 720}, {1920, 1080}};

    /** GET player/manifest/{id}.mpd, {id}.m3u8 and {id}/{playlist}.m3u8 */
    Reply manifest(String path) {
        String name = path;
        String sub = null;
        int slash = path.indexOf('/');
        if (slash >= 0) {
            name = path.substring(0, slash);
            sub = path.substring(slash + 1);
        }
        String id = name.replaceAll("\\.(mpd|m3u8)$", "");
        // A channel's start-over manifest starts at the beginning of the program on air
        boolean startOver = id.endsWith("-startover");
        id = id.replace("-startover", "");
        JsonObject asset = store.assets.get(id);
        if (asset == null || asset.get("type").getAsString().equals("series")) {
            return new Reply(404, "text/plain", "No asset " + id);
        }
        boolean live = isLive(asset);
        long duration = asset.has("duration") ? asset.get("duration").getAsLong() : 0;
        if (sub != null) {
            long from = startOver && asset.has("channel") ? ContentSchema.current(store.channels.get(asset.get("channel").getAsString()), System.currentTimeMillis()).start : -1;
            return new Reply(200, "application/vnd.apple.mpegurl", mediaPlaylist(sub.replace(".m3u8", ""), live, duration, from));
        }
        if (name.endsWith(".m3u8")) {
            return new Reply(200, "application/vnd.apple.mpegurl", master(asset, name.replace(".m3u8", "")));
        }
        return new Reply(200, "application/dash+xml", mpd(asset, id, live, duration));
    }

    private String mpd(JsonObject asset, String id, boolean live, long duration) {
        int segment = player().get("segmentSeconds").getAsInt();
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        b.append("<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\" minBufferTime=\"PT2S\"");
        if (live) {
            long today = System.currentTimeMillis() - System.currentTimeMillis() % TimeUnit.DAYS.toMillis(1);
            b.append(" type=\"dynamic\" availabilityStartTime=\"").append(Store.iso(today))
                    .append("\" publishTime=\"").append(Store.iso(System.currentTimeMillis()))
                    .append("\" minimumUpdatePeriod=\"PT").append(segment).append("S\" timeShiftBufferDepth=\"PT2H\">\n");
            b.append(" <Period id=\"0\" start=\"PT0S\">\n");
        } else {
            b.append(" type=\"static\" mediaPresentationDuration=\"").append(duration(duration)).append("\">\n");
            b.append(" <Period id=\"0\" start=\"PT0S\" duration=\"").append(duration(duration)).append("\">\n");
        }
        String template = "   <SegmentTemplate timescale=\"1\" duration=\"" + segment
                + "\" startNumber=\"1\" initialization=\"$RepresentationID$/init.mp4\" media=\"$RepresentationID$/$Number$.m4s\"/>\n";
        b.append("  <AdaptationSet id=\"0\" contentType=\"video\" mimeType=\"video/mp4\" segmentAlignment=\"true\">\n").append(template);
        int[] bitrates = bitrates();
        for (int i = 0; i < bitrates.length; i++) {
            b.append("   <Representation id=\"video-").append(i).append("\" codecs=\"avc1.64001f\" bandwidth=\"").append(bitrates[i])
                    .append("\" width=\"").append(SIZES[i][0]).append("\" height=\"").append(SIZES[i][1]).append("\" frameRate=\"25\"/>\n");
        }
        b.append("  </AdaptationSet>\n");
        int set = 1;
        for (String lang : languages(asset, "audio")) {
            b.append("  <AdaptationSet id=\"").append(set++).append("\" contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"").append(lang).append("\">\n")
                    .append(template)
                    .append("   <Representation id=\"audio-").append(lang).append("\" codecs=\"mp4a.40.2\" bandwidth=\"128000\" audioSamplingRate=\"48000\"/>\n")
                    .append("  </AdaptationSet>\n");
        }
        for (String lang : languages(asset, "subtitles")) {
            b.append("  <AdaptationSet id=\"").append(set++).append("\" contentType=\"text\" mimeType=\"text/vtt\" lang=\"").append(lang).append("\">\n")
                    .append("   <Representation id=\"textstream_").append(lang).append("\" bandwidth=\"256\"><BaseURL>")
                    .append(id).append("/subtitles/").append(lang).append(".vtt</BaseURL></Representation>\n")
                    .append("  </AdaptationSet>\n");
        }
        b.append(" </Period>\n</MPD>\n");
        return b.toString();
    }

    private String master(JsonObject asset, String id) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:6\n#EXT-X-INDEPENDENT-SEGMENTS\n");
        boolean first = true;
        for (String lang : languages(asset, "audio")) {
            b.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",LANGUAGE=\"").append(lang).append("\",NAME=\"").append(lang)
                    .append("\",DEFAULT=").append(first ? "YES" : "NO").append(",AUTOSELECT=YES,URI=\"").append(id).append("/audio_").append(lang).append(".m3u8\"\n");
            first = false;
        }
        List<String> subtitles = languages(asset, "subtitles");
        for (String lang : subtitles) {
            b.append("#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"textstream\",LANGUAGE=\"").append(lang).append("\",NAME=\"").append(lang)
                    .append("\",DEFAULT=NO,AUTOSELECT=YES,URI=\"").append(id).append("/subs_").append(lang).append(".m3u8\"\n");
        }
        int[] bitrates = bitrates();
        for (int i = 0; i < bitrates.length; i++) {
            b.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(bitrates[i] + 128000).append(",RESOLUTION=").append(SIZES[i][0]).append('x').append(SIZES[i][1])
                    .append(",CODECS=\"avc1.64001f,mp4a.40.2\",AUDIO=\"audio\"").append(subtitles.isEmpty() ? "" : ",SUBTITLES=\"textstream\"").append('\n')
                    .append(id).append("/video_").append(i).append(".m3u8\n");
        }
        return b.toString();
    }

    /**
     * A media playlist: the whole asset on demand; when live, a sliding window of the last minute,
     * or everything since startFrom (a start-over playlist) when that is not -1.
     */
    private String mediaPlaylist(String name, boolean live, long duration, long startFrom) {
        int segment = player().get("segmentSeconds").getAsInt();
        boolean subtitles = name.startsWith("subs_");
        String extension = subtitles ? ".vtt" : name.startsWith("audio_") ? ".aac" : ".ts";
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:6\n");
        List<String> lines = new ArrayList<>();
        long sequence = 0;
        if (live) {
            long now = System.currentTimeMillis();
            long midnight = now - now % TimeUnit.DAYS.toMillis(1);
            long last = TimeUnit.MILLISECONDS.toSeconds(now - midnight) / segment;
            sequence = startFrom >= 0 ? TimeUnit.MILLISECONDS.toSeconds(Math.max(startFrom - midnight, 0)) / segment : Math.max(0, last - 10);
            b.append("#EXT-X-TARGETDURATION:").append(segment).append('\n')
                    .append("#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
            if (startFrom >= 0) {
                b.append("#EXT-X-PLAYLIST-TYPE:EVENT\n");
            }
            b.append("#EXT-X-PROGRAM-DATE-TIME:").append(Store.iso(midnight + TimeUnit.SECONDS.toMillis(sequence * segment))).append('\n');
            for (long n = sequence; n < last; n++) {
                lines.add("#EXTINF:" + segment + ".0,");
                lines.add(name + "_" + n + extension);
            }
        } else {
            b.append("#EXT-X-TARGETDURATION:").append(subtitles ? Math.max(duration, 1) : segment).append('\n')
                    .append("#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            if (subtitles) {
                lines.add("#EXTINF:" + duration + ".0,");
                lines.add(name + extension);
            } else {
                for (long t = 0, n = 0; t < duration; t += segment, n++) {
                    lines.add("#EXTINF:" + Math.min(segment, duration - t) + ".0,");
                    lines.add(name + "_" + n + extension);
                }
            }
        }
        for (String line : lines) {
            b.append(line).append('\n');
        }
        if (!live) {
            b.append("#EXT-X-ENDLIST\n");
        }
        return b.toString();
    }

    /** GET player/trailers */
    Reply trailers(String country) {
        return Reply.json(200, store.resolved(player().get("trailers"), country, store.site(country).get("locale").getAsString()));
    }
}
