/*
 * Describes one playback request: the asset and its credentials, the start position, the track
 * limits, language preferences and a PlaybackState. Static helpers change single fields. The
 * Builder writes into a VideoConfig and marks the required fields with bit flags, and build checks
 * these bits before returning the same instance. edit wraps an existing config, not a copy,
 * together with its listener, so that apply can tell the player to reapply its track limits.
 */
package se.b17g.player.playback;

import se.b17g.player.exceptions.ConfigurationException;

/**
 * A description of which stream to play and with which parameters
 */
public class VideoConfig {
    private static final String TAG = "se.b17g.player.d.k";

    public static interface ConfigListener {
        void onConfigChanged();
    }

    /**
     * A value of -1 means unset, and build rejects any negative id.
     */
    public int assetId = -1;
    int customerId = -1;
    public String bearerToken;
    public String rememberMeToken;
    public String userId;

    /**
     * A value of -1 means no format index. When metadata is enabled, a set index makes the stream
     * source persistent.
     */
    public int formatIndex = -1;

    public final boolean hasFormatIndex() {
        return formatIndex != -1;
    }

    /**
     * Zero disables the fallback break. A positive value places a break that many milliseconds
     * before the end of an asset that lists none.
     */
    long pollIntervalMs = 0L;

    private boolean liveEnabled = false;
    private boolean debugEnabled = false;
    /**
     * Only used when the player has no pending seek position.
     */
    long startPositionMs = 0L;
    private int minBitrate = 800000;
    private int averageBitrate = 3500000;
    private int bufferDepth = 0;

    /**
     * Integer.MAX_VALUE means no limit until setQuality chooses a smaller size.
     */
    int maxVideoWidth = Integer.MAX_VALUE;
    int maxVideoHeight = Integer.MAX_VALUE;
    int maxVideoFrameRate = Integer.MAX_VALUE;
    String qualityLabel = "UNKNOWN";

    /**
     * A null value sets no language preference in the track selector.
     */
    String preferredTextLanguage = null;
    String preferredAudioLanguage = null;

    public final PlaybackState playbackState = new PlaybackState();

    /**
     * The end-credit break that setDefaultPollInterval puts before the end of an asset that lists
     * no break of its own.
     */
    static final long DEFAULT_POLL_INTERVAL_MS = 30000L;

    /**
     * The login token is sent as the bearer token.
     */
    public static void setLoginToken(VideoConfig config, String token) {
        // the app hands its authorization value ("Bearer <jwt>"); the loader adds the scheme itself
        config.bearerToken = token != null && token.startsWith("Bearer ") ? token.substring(7) : token;
    }

    public static void setDefaultPollInterval(VideoConfig config) {
        // For example, a 2,700,000 ms asset gets its break at 2,670,000 ms.
        config.pollIntervalMs = DEFAULT_POLL_INTERVAL_MS;
    }

    public static void enableLive(VideoConfig config) {
        config.liveEnabled = true;
    }

    /**
     * The channel program id is sent as programId; -1 leaves it unset.
     */
    public static void setChannelProgramId(VideoConfig config, int programId) {
        // Stores the id as the format index, so a non-negative value also makes hasFormatIndex
        // true.
        config.formatIndex = programId;
    }

    /**
     * Bitrate selection starts from the minimum bitrate rather than the average one.
     */
    public static void useMinBitrate(VideoConfig config) {
        // Copies the value once, so a later change to minBitrate is not followed.
        config.averageBitrate = config.minBitrate;
    }

    public static final class Builder {
        /**
         * Bits set so far: 1 by setAssetId, 16 by setCustomerId, and 4 and 8 by edit. build needs
         * all four.
         */
        public int flags = 0;
        private boolean hasFlag(int flag) {
            return ( flag & flags ) != 0;
        }
        /**
         * Setters write straight into this instance, and build returns it without copying.
         */
        public VideoConfig config = new VideoConfig();

        ConfigListener listener;

        public final Builder setCustomerId(int customerId) {
            this.config.customerId = customerId;
            this.flags |= 16;
            return this;
        }

        public final Builder setAssetId( int assetId ) {
            this.config.assetId = assetId;
            this.flags |= 1;
            return this;
        }

        public final Builder setStartPositionMs(long startPositionMs) {
            this.config.startPositionMs = startPositionMs;
            return this;
        }

        public final Builder setPreferredTextLanguage( String locale ) {
            this.config.preferredTextLanguage = locale;
            return this;
        }

        public final Builder setPreferredAudioLanguage( String locale ) {
            this.config.preferredAudioLanguage = locale;
            return this;
        }

        public final Builder setQuality(int value) {
            // Values other than 1 to 4 leave the current size limits and label unchanged; for
            // example, 3 gives 1024 by 576, labelled MEDIUM.
            switch (value) {
                case 1:
                    this.config.maxVideoWidth = Integer.MAX_VALUE;
                    this.config.maxVideoHeight = Integer.MAX_VALUE;
                    this.config.qualityLabel = "UNLIMITED";
                    break;
                case 2:
                    this.config.maxVideoWidth = 1280;
                    this.config.maxVideoHeight = 720;
                    this.config.qualityLabel = "HIGH";
                    break;
                case 3:
                    this.config.maxVideoWidth = 1024;
                    this.config.maxVideoHeight = 576;
                    this.config.qualityLabel = "MEDIUM";
                    break;
                case 4:
                    this.config.maxVideoWidth = 640;
                    this.config.maxVideoHeight = 360;
                    this.config.qualityLabel = "LOW";
                    break;
            }
            return this;
        }

        public final VideoConfig build() throws ConfigurationException {
            // The checks run in order, and the first missing bit throws. An asset id below zero
            // fails even when bit 1 is set.
            if (!this.hasFlag(1) || this.config.assetId < 0)
                throw new ConfigurationException("VideoConfiguration. AssetId is not set");
            if (!this.hasFlag(4))
                throw new ConfigurationException("VideoConfiguration. BearerToken is not set");
            if (!this.hasFlag(8))
                throw new ConfigurationException("VideoConfiguration. RemembermeToken is not set");
            if (!this.hasFlag(16))
                throw new ConfigurationException("VideoConfiguration. UserId is not set");
            return this.config;
        }

        /**
         * Tells the listener that the config changed. Does nothing until a listener is set, for
         * example by edit.
         */
        public final void apply() {
            if (listener != null)
                listener.onConfigChanged();
        }
    }

    public final VideoConfig.Builder edit() {
        // The builder wraps this same config, so its setters change it immediately, without build.
        VideoConfig.Builder builder = new VideoConfig.Builder();
        ConfigListener listener = this.listener;
        builder.config = this;
        builder.listener = listener;
        // Re-setting the asset id and customer id and or-ing in bits 4 and 8 marks all four
        // required bits, so build succeeds whenever assetId is not negative.
        builder.setAssetId(builder.config.assetId);
        String bearerToken = builder.config.bearerToken;
        builder.config.bearerToken = bearerToken;
        builder.flags |= 4;
        String rememberMeToken = builder.config.rememberMeToken;
        builder.config.rememberMeToken = rememberMeToken;
        builder.flags |= 8;
        builder.setCustomerId(builder.config.customerId);
        return builder;
    }
    /**
     * Set by the player when it applies track limits, and copied into each builder that edit
     * creates.
     */
    ConfigListener listener;

}
