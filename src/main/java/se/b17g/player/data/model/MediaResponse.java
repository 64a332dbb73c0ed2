/*
 * Parses one media-playback response into nested models: metadata, bumpers, tracking sections,
 * content segments, a countdown and error fields, plus adverts from a separate array and device
 * DRM capabilities created on demand. parseResponse passes each sub-object to its model's
 * constructor. Each constructor accepts null and keeps its defaults, and sets its valid flag only
 * when its required fields are present. parseResponse does not assign stream. The public field
 * must be set before isValid can return true, because isValid requires both metadata and stream to
 * be present and valid.
 */
package se.b17g.player.data.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import se.b17g.player.adstate.AdProgress;

/**
 * Container class for parsing JSON response containing the media information
 */
public class MediaResponse extends JsonModel {
    private static final String TAG = "se.b17g.player.a.b.b";

    /** Information about playable stream */
    public Stream stream;
    /** @see Metadata2 */
    public Metadata2 metadata;
    /** Series of timers that are applied when playing intro/outro bumpers */
    public Bumpers bumpers;
    /** @see TrackingData */
    public TrackingData trackingData;
    /** @see Countdown */
    public Countdown details;

    /** Device-specific DRM capabilities */
    private DrmCapabilities capabilities;

    /** Media content segments */
    private final List<Segment> items = new ArrayList<>();

    /** Media URI */
    public String mediaUri = "";
    public String errorCode = "";
    /** The numeric id of the error, and the HTTP status of the answer that carried it */
    public String errorId = "";
    /**
     * parseResponse never writes this field, so it stays 0 unless it is assigned directly.
     */
    public int status = 0;
    public String message = "";

    /**
     * Filled only by parseAdverts, which clears it first, so each call replaces the earlier set
     * rather than adding to it.
     */
    private final List<Advert> adverts = new ArrayList<>();

    /**
     * Parses incoming JSON response
     * @param response response JSON object
     */
    public final void parseResponse(JSONObject response) {
        // optJSONObject returns null when a key is missing or its value is not an object. The
        // constructors then keep their defaults, so these fields are non-null after parsing even
        // when the data is absent.
        this.metadata = new Metadata2(response.optJSONObject("metadata"));
        this.bumpers = new Bumpers(response.optJSONObject("bumpers"));

        this.trackingData = new TrackingData(response.optJSONObject("trackingData"));

        // Media parts
        JSONArray items = response.optJSONArray("items");
        // The list is cleared only when the response has an items array. A response without one
        // leaves the segments from an earlier parseResponse call in place.
        if (items != null) {
            this.items.clear();
            // Iterate all received items
            for (int i = 0; i < items.length(); i++) {
                // An entry that is not an object gives a null here, and it is still added as a
                // Segment with zero times and category 0.
                this.items.add(new Segment(items.optJSONObject(i)));
            }
        }

        this.mediaUri = response.optString("mediaUri", "");
        this.errorCode = response.optString("errorCode", "");
        this.errorId = response.optString("errorId", "");
        this.message = response.optString("message", "");

        this.details = new Countdown(response.optJSONObject("details"));
    }

    /**
     * Parse and replace current adverts with incoming set
     * @param adverts JSON array of adverts
     */
    public final void parseAdverts(JSONArray adverts) {
        // The adverts argument must be non-null. Every advert is added, including those whose
        // valid flag is false.
        this.adverts.clear();
        // Iterate all received items
        for (int i = 0; i < adverts.length(); i++) {
            this.adverts.add(new Advert(adverts.optJSONObject(i)));
        }
    }

    @Override
    public final boolean isValid() {
        // The null checks come before the isValid calls so that a missing metadata or stream
        // returns false instead of throwing.
        return metadata != null && this.stream != null && this.metadata.isValid() && this.stream.isValid();
    }

    /**
     * Lazy-loads device-specific capabilities and returns them to caller
     * @return DRM capabilities for the device
     */
    public final DrmCapabilities getCapabilities() {
        // The first call builds capabilities from the Build values. Later calls return the same
        // instance, so the limits stay fixed for the lifetime of this response.
        if (this.capabilities == null) {
            capabilities = new DeviceCapabilities();
        }
        return this.capabilities;
    }
    public final List<AdProgress> getItems () {
        // Returns a copy typed as AdProgress, which Segment implements, so a caller changing the
        // list cannot alter the parsed segments.
        return new ArrayList<>(items);
    }

    public static final class Advert extends JsonModel {
        private String id;
        private String title;
        private String url;
        private int duration;
        private String startInterval;
        private String endInterval;
        private String tag;
        private String contentType;
        private String catalog;
        private String excludeNid;

        public Advert (JSONObject advert) {
            // With a null argument, every field is left null, because these fields have no
            // initializers, and the advert is invalid.
            this.valid = false;
            if (advert != null) {
                this.id = advert.optString("id", "");
                this.title = advert.optString("title", "");
                this.url = advert.optString("url", "");
                this.duration = advert.optInt("duration", 0);
                this.startInterval = advert.optString("startInterval", "00:00");
                this.endInterval = advert.optString("endInterval", "23:59");
                this.tag = advert.optString("tag", "");
                this.contentType = advert.optString("contentType", "");
                this.catalog = advert.optString("catalog", ""); // ignored
                this.excludeNid = advert.optString("excludeNid", ""); // ignored

                // Validate data
                if (this.url.isEmpty() || this.contentType.isEmpty() || this.startInterval.isEmpty() || this.endInterval.isEmpty()) {
                    this.valid = false;
                } else {
                    this.valid = true;
                }
            }
        }
    }

    public static final class Segment extends JsonModel implements AdProgress {
        private String segmentId = "";
        private String uri = "";
        private double timeBegin = 0;
        private double timeEnd = 0;
        private double originalTimeBegin = 0;
        private String title = "";
        private String categoryName = "";
        private int categoryId = 0;
        private double duration = 0;

        public Segment (JSONObject segment) {
            // No path in this class sets valid to true, so isValid returns false for every
            // segment.
            valid = false;
            if (segment != null) {
                this.segmentId = segment.optString("@id", "");
                this.uri = segment.optString("@uri", "");
                this.timeBegin = segment.optDouble("timeBegin", 0);
                this.timeEnd = segment.optDouble("timeEnd", 0);
                this.originalTimeBegin = segment.optDouble("originalTimeBegin", 0);
                this.title = segment.optString("title", "");
                this.categoryName = segment.optString("categoryName", "");
                this.categoryId = segment.optInt("categoryId", 0);
                this.duration = segment.optDouble("duration", 0);
            }
        }

        @Override
        public final int getState() {
            // The state reported to AdProgress is the raw categoryId, which is 0 when the key is
            // missing.
            return categoryId;
        }

        @Override
        public final boolean isPlaying() {
            // True only when categoryId is exactly 8; every other value, including the default 0,
            // gives false.
            return (categoryId == 8);
        }

        @Override
        public final long getPosition() {
            // Begin time in seconds converted to milliseconds
            if (timeBegin > 0.0d) {
                return (long)(timeBegin * 1000.0d);
            } else {
                return 0;
            }
        }
    }

    public static final class Countdown extends JsonModel {
        public String startTime = "";
        public int countdown = 0;

        public Countdown(JSONObject object) {
            valid = false;
            if (object != null) {
                this.startTime = object.optString("startTime", "");
                // The countdown is -1 when the object exists but lacks the key, and 0 (the field
                // default) when the object itself is null. The object is valid whenever it is
                // present, even if both keys are missing.
                this.countdown = object.optInt("countdown", -1);
                this.valid = true;
            }
        }
    }

    /**
     * Data for Google Analytics tracking
     */
    public static final class GoogleAnalytics extends JsonModel {
        private String category = "";

        /**
         * Parses JSON for GA tracking data
         * @param object nullable GA object parsed from the response
         */
        public GoogleAnalytics(JSONObject object) {
            // Only category is read, and valid is never set here, so this tracker always reports
            // invalid.
            if (object != null) {
                this.category = object.optString("category", "");
            }
        }
    }

    /**
     * Data model for Youbora tracking
     */
    public static final class Youbora extends JsonModel {
        public String id = "";
        private boolean drmProtected = false;
        public boolean live = false;
        public String title = "";
        public String category = "";

        /**
         * Valid whenever the object is present, with no required keys. The JSON keys isLive and
         * isDrmProtected map to live and drmProtected.
         */
        public Youbora(JSONObject object) {
            if (object != null) {
                this.title = object.optString("title", "");
                this.category = object.optString("category", "");
                this.id = object.optString("id", "");
                this.live = object.optBoolean("isLive", false);
                this.drmProtected = object.optBoolean("isDrmProtected", false);
                this.valid = true;
            }
        }
    }

    public static final class VideoPlaza extends JsonModel {
        public String tags = "";
        public String shares = "";
        public String flags = "";
        public String contentForm = "";
        private String contentId = "";
        public String category = "";
        public String targeting = "";
        public final List<String> segments = new ArrayList<>();

        public VideoPlaza(JSONObject videoplaza) {
            // Valid whenever the object is present. The segments list is filled only by
            // parseEntries.
            valid = false;
            if (videoplaza != null) {
                this.tags = videoplaza.optString("tags", "");
                this.shares = videoplaza.optString("shares", "");
                this.flags = videoplaza.optString("flags", "");
                this.contentForm = videoplaza.optString("contentForm", "");
                this.contentId = videoplaza.optString("contentId", "");
                this.category = videoplaza.optString("category", "");
                this.targeting = videoplaza.optString("targeting", "");
                this.valid = true;
            }
        }

        /**
         * Replaces segments with the array's entries in order. The argument must be non-null, and
         * an index that holds no value is stored as an empty string.
         */
        public final void parseEntries(JSONArray entries) {
            this.segments.clear();
            for (int i = 0; i < entries.length(); i++) {
                this.segments.add(entries.optString(i, ""));
            }
        }
    }

    /**
     * Model to store Linkpulse -related tracking data
     */
    public static final class LinkPulse extends JsonModel {
        private String title = "";
        private String image = "";
        private String videoType = "";
        private String category = "";
        private String videoUrl = "";
        private boolean live = false;
        private String videoSection = "";

        public LinkPulse(JSONObject linkPulse) {
            // Valid whenever the object is present, with no required keys.
            valid = false;
            if (linkPulse != null) {
                title = linkPulse.optString("title", "");
                image = linkPulse.optString("image", "");
                videoType = linkPulse.optString("videoType", "");
                category = linkPulse.optString("category", "");
                videoUrl = linkPulse.optString("videoUrl", "");
                live = linkPulse.optBoolean("isLive", false);
                videoSection = linkPulse.optString("videoSection", "");
                valid = true;
            }
        }
    }

    public static final class Burt extends JsonModel {
        private String category = "";
        private List<String> tags = new ArrayList<>();
        private String vmanId = "";

        public Burt(JSONObject burt) {
            // valid is never set to true here, so this tracker always reports invalid. Tags are
            // cleared and refilled only when a tags array is present.
            valid = false;
            if (burt != null) {
                this.category = burt.optString("category", "");

                this.vmanId = burt.optString("vmanId", "");
                JSONArray tagsArray = burt.optJSONArray("tags");
                if (tagsArray != null) {
                    tags.clear();
                    for (int i = 0; i < tagsArray.length(); i++) {
                        tags.add(tagsArray.optString(i, ""));
                    }
                }
            }
        }
    }

    /**
     * Model to store ComScore -related tracking data
     */
    public static final class ComScore extends JsonModel {
        private String channel = "";
        private String type = "";
        private String videoId = "";
        private String programId = "";
        private String tags = "";
        private String contentId = "";
        private String clipLength = "";
        private String episodeLength = "";
        private String clientNumber = "";
        private String trackingId = "";
        private String premium = "";
        private String date = "";
        private String episode = "";
        private String program = "";
        private String genre = "";
        private String categoryPath = "";
        private Map<String, String> params = new HashMap<>();
        private int numericId = 0;
        private String title = "";
        private boolean live = false;
        private int duration = 0;

        public ComScore(JSONObject comScore) {
            valid = false;
            // Validity is set as soon as the object exists, before any key is read, so no field is
            // required.
            if (comScore != null) {
                // Found the data, mark valid immediately
                this.valid = true;

                this.channel = comScore.optString("tv4_channel", "");
                this.type = comScore.optString("tv4_type", "");
                this.videoId = comScore.optString("tv4_videoid", "");
                this.programId = comScore.optString("tv4_programid", "");
                this.tags = comScore.optString("tv4_tags", "");
                this.contentId = comScore.optString("ns_st_ci", "");
                this.clipLength = comScore.optString("ns_st_cl", "");
                this.episodeLength = comScore.optString("ns_st_el", "");
                this.clientNumber = comScore.optString("mms_clnr", "");
                this.trackingId = comScore.optString("mms_tid", "");
                this.premium = comScore.optString("tv4_premium", "");
                this.date = comScore.optString("ns_st_dt", "");
                this.episode = comScore.optString("ns_st_ep", "");
                this.program = comScore.optString("ns_st_pr", "");
                this.genre = comScore.optString("tv4_genre", "");;
                this.categoryPath = comScore.optString("tv4_catpath", "");
                this.numericId = comScore.optInt("id", 0);
                this.title = comScore.optString("title", "");
                this.live = comScore.optBoolean("isLive", false);
                this.duration = comScore.optInt("duration", 0);

                // Collect all keys with a tracking prefix
                try {
                    // Each key that starts with one of the three tracking prefixes is copied into
                    // params along with its string value. If anything throws while collecting,
                    // params is replaced by an empty map, so a partial set is never kept. The
                    // named fields read above stay set.
                    Iterator<String> keysIterator = comScore.keys();
                    params.clear();
                    while (keysIterator.hasNext()) {
                        String key = keysIterator.next();
                        if (key != null && (key.startsWith("tv4_") || key.startsWith("mms_") || key.startsWith("ns_"))) {
                            params.put(key, comScore.getString(key));
                        }
                    }
                } catch (Exception ex) {
                    params = new HashMap<>();
                }
            }
        }
    }

    /**
     * Model containing all tracking data services for the response
     */
    public static final class TrackingData extends JsonModel {
        // Public trackers
        public Youbora youbora = new Youbora(null);

        // Private trackers
        private GoogleAnalytics googleAnalytics = new GoogleAnalytics(null);
        private ComScore comScore = new ComScore(null);
        private Burt burt = new Burt(null);
        private LinkPulse linkPulse = new LinkPulse(null);
        public VideoPlaza videoPlaza = new VideoPlaza(null);

        /**
         * Parses object containing various tracking data
         * @param tracking Tracking data containing tracking ID's and configuration for each tracking service
         */
        public TrackingData(JSONObject tracking) {
            // Valid even when tracking is null. Each tracker starts as an instance built from
            // null, so its fields are never null. When tracking is present, a section whose key is
            // missing is rebuilt from null.
            valid = true;
            if (tracking != null) {
                youbora = new Youbora(tracking.optJSONObject("youbora"));
                googleAnalytics = new GoogleAnalytics(tracking.optJSONObject("GA"));
                comScore = new ComScore(tracking.optJSONObject("comScore"));
                burt = new Burt(tracking.optJSONObject("burt"));
                linkPulse = new LinkPulse(tracking.optJSONObject("linkPulse"));
                videoPlaza = new VideoPlaza(tracking.optJSONObject("videoplaza"));
            }
        }
    }

    /**
     * Model for media meta data
     */
    public static final class Metadata2 extends JsonModel {
        public int id = 0;
        public String title = "";
        private String description = "";
        private String image = "";
        private double duration = 0;
        private List<String> categories = new ArrayList<>();

        private String programNid = "";

        public boolean live = false; // "isLive"
        public boolean archive = false; // "isArchive"
        private boolean clip = false; // "isClip"
        private boolean drmProtected = false; // "isDrmProtected"
        public boolean hideAds = false; // "hideAds"
        private String pelvirenAssetId = "";
        public boolean enabled = false; // "startOver"
        public String type = "";

        public Metadata2 (JSONObject metaData) {
            valid = false;
            if (metaData != null) {
                this.id = metaData.optInt("id", 0);
                this.title = metaData.optString("title", "");
                this.description = metaData.optString("description", "");
                this.image = metaData.optString("image", "");
                this.duration = metaData.optDouble("duration", 0);
                this.live = metaData.optBoolean("isLive", false);
                this.archive = metaData.optBoolean("isArchive", false);
                this.clip = metaData.optBoolean("isClip", false);
                this.drmProtected = metaData.optBoolean("isDrmProtected", false);
                this.programNid = metaData.optString("programNid", "");
                this.hideAds = metaData.optBoolean("hideAds", false);
                this.pelvirenAssetId = metaData.optString("pelvirenAssetId", "");
                this.enabled = metaData.optBoolean("startOver", false);
                this.type = metaData.optString("type", "");

                JSONArray metaCategories = metaData.optJSONArray("categories");
                // Categories are cleared before the optional array is read, so a missing array
                // gives an empty list.
                categories.clear();
                if (metaCategories != null) {
                    for (int i = 0; i < metaCategories.length(); i++) {
                        categories.add(metaCategories.optString(i, ""));
                    }
                }

                // Valid only with a positive id
                if (this.id > 0) {
                    valid = true;
                }
            }
        }
    }

    /**
     * Model for intro/outro bumpers data
     */
    public static final class Bumpers extends JsonModel {
        public String start = "";
        public String end = "";
        public String prerollEnd = "";
        private String clickthrough = "";

        public Bumpers (JSONObject object) {
            valid = false;
            if (object != null) {
                this.start = object.optString("start", "");
                this.end = object.optString("end", "");
                // prerollEnd falls back to the end value already read. For example,
                // {"start":"a","end":"b"} gives "b" for prerollEnd.
                this.prerollEnd = object.optString("prerollEnd", this.end);
                this.clickthrough = object.optString("clickthrough", "");

                // Both start and end must be non-empty; prerollEnd and clickthrough are optional.
                if (this.start.isEmpty() || this.end.isEmpty()) {
                    valid = false;
                } else {
                    valid = true;
                }
            }
        }
    }

    /**
     * Stream log model
     */
    public static final class StreamLog extends JsonModel {
        public String url = "";
        public String data = "";

        public StreamLog(JSONObject object) {
            valid = false;
            if (object != null) {
                this.url = object.optString("url", "");
                this.data = object.optString("data", "");

                // Valid only when both url and data are non-empty.
                if (!this.url.isEmpty() && !this.data.isEmpty()) {
                    valid = true;
                }
            }
        }
    }

    /**
     * License data model / configure DRM
     */
    public static final class License extends JsonModel {
        private String token = "";
        public String type = "";
        public String url = "";
        private String server = "";
        public String castlabsToken = "";
        public String castlabsServer = "";

        public License(JSONObject object) {
            valid = false;
            if (object != null) {
                this.token = object.optString("token", "");
                this.type = object.optString("type", "");
                this.url = object.optString("url", "");
                this.server = object.optString("server", "");
                this.castlabsToken = object.optString("castlabsToken", "");
                this.castlabsServer = object.optString("castlabsServer", "");

                // Only url decides validity; token, server, type and the two alternate fields may
                // be empty.
                if (this.url.isEmpty()) {
                    valid = false;
                } else {
                    valid = true;
                }
            }
        }

        /**
         * Checks the two alternate token and server fields, both of which must be non-empty. The
         * result does not depend on valid.
         */
        public final boolean isCastlabs() {
            return this.castlabsToken != null && !this.castlabsToken.equals("")
                    && this.castlabsServer != null && !this.castlabsServer.equals("");
        }

        /**
         * True for a license of type "vualto-widevine".
         */
        public final boolean isVualto() {
            // An exact, case-sensitive match. Putting the literal first means a null type returns
            // false instead of throwing.
            return "vualto-widevine".equals(this.type);
        }
    }

    /**
     * Stream data model / playback configuration
     */
    public static final class Stream extends JsonModel {
        private int bitrate = 0;
        private int fileSize = 0;
        private String mediaFormat = "";
        private String scheme = "";
        private String server = "";
        private String base = "";
        private String url = "";
        private String liveBroadcastTime = "";
        public String type = "";
        public boolean stitched = false;
        public License license;
        public StreamLog log;
        private String subtitleUrl = "";
        public String manifestUrl = "";
        private String manifestUrlCopy = "";
        private String accessUrl = "";
        private String startoverManifestUrl = "";

        public boolean ready = false;
        /** False while the live edge is played, so seeking back needs a start-over session */
        public boolean scrubbingAllowed = true;

        public final boolean isActive () {
            // True only when the stream JSON gave a non-empty startoverManifestUrl.
            return startoverManifestUrl != null && startoverManifestUrl.length() > 0;
        }

        /**
         * True for a valid stream of a type the player can build a source for.
         */
        public final boolean isPlayable() {
            // For example, a stream with a manifest and the type mp4 is valid but not playable,
            // because only the exact types dash or hls qualify.
            return valid && ("dash".equals(type) || "hls".equals(type));
        }

        public Stream (JSONObject stream) {
            valid = false;
            if (stream != null) {
                this.bitrate = stream.optInt("bitrate", 0);
                this.fileSize = stream.optInt("fileSize", 0);
                this.mediaFormat = stream.optString("mediaFormat", "");
                this.scheme = stream.optString("scheme", "");
                this.server = stream.optString("server", "");
                this.base = stream.optString("base", "");
                this.url = stream.optString("url", "");
                this.liveBroadcastTime = stream.optString("liveBroadcastTime", "");
                this.type = stream.optString("type", "");
                this.stitched = stream.optBoolean("isStitched", false);
                // license and log are built only when the stream object is non-null. After new
                // Stream(null) they stay null, not empty instances.
                this.license = new License(stream.optJSONObject("license"));
                this.log = new StreamLog(stream.optJSONObject("log"));
                this.subtitleUrl = stream.optString("subtitleUrl", "");
                this.manifestUrl = stream.optString("manifestUrl", "");
                // Keeps the first manifestUrl read, so the public manifestUrl can be reassigned
                // while the parsed value stays available.
                this.manifestUrlCopy = this.manifestUrl;
                this.accessUrl = stream.optString("accessUrl", "");
                this.startoverManifestUrl = stream.optString("startoverManifestUrl", "");
                // Defaults to true when the key is missing, matching the field initializer.
                this.scrubbingAllowed = stream.optBoolean("scrubbingAllowed", true);

                // Verify all mandatory data
                if (this.manifestUrl != null && this.manifestUrl.length() > 0 && this.type != null && this.type.length() > 0) {
                    valid = true;
                }
            }
        }
    }
}
