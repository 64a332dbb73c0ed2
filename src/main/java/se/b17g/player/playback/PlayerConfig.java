/*
 * Holds the session-wide settings for a player. These are the current VideoConfig, the metadata
 * loader, app identity strings, the site domain, quality defaults, autoplay and the locale. The
 * constructor is private, so an instance is only created through ConfigFlags, which also carries a
 * bit mask of options.
 */
package se.b17g.player.playback;

import java.util.Locale;

import se.b17g.player.metadata.MetadataLoader;

/**
 * Basic config/runtime state
 */
public class PlayerConfig {
    private static final String TAG = "se.b17g.player.d.i";
    /**
     * Replaced by StreamPlayer.prepareWith and read there when building the stream source and the
     * track limits.
     */
    public VideoConfig settings;
    String assetId;
    /**
     * Must be set before a StreamPlayer is built from this config, because that constructor
     * registers itself on the loader and starts it.
     */
    public MetadataLoader sessionManager;
    PlaybackConfig playbackConfig;

    public String userId;
    public String appVersion = "";
    public String appName = "";
    public String shortAppName = "";
    public String transactionCode = "";

    /** Site domain and production or stage, for the default metadata loader */
    public String domain;
    public boolean production;

    public int quality = 1;
    private int maxWidth = 1920;
    private int maxHeight = 1080;

    public boolean autoPlay = true;
    public String token = "";
    String adMode = "AVOD";
    String platform = "OTT";

    public Locale locale = Locale.getDefault();

    private PlayerConfig() {
    }

    public static final class ConfigFlags {
        public int flags = 0;
        public final PlayerConfig config;
        /**
         * True when any bit of flag is also in flags; for example, flags 5 with flag 4 gives true
         * and with flag 2 gives false.
         */
        public final boolean isSet(int flag) {
            return ((flag & flags) != 0);
        }
        public ConfigFlags() {
            this.config = new PlayerConfig();
        }
    }

}
