package se.b17g.player.data.model;

/**
 * Simple field container class for player state
 */
public class PlayerSettings {
    @SuppressWarnings("unused")
    private static final String TAG = "se.b17g.player.a.b.g";

    /** Autoplay */
    public boolean autoplay = false;
    /** Subtitle language */
    public String language = "";
    /** Subtitle enabled by default */
    public boolean subtitlesEnabled = false;
    /** Fixed quality */
    public String quality = "";
    /** Player timeout in milliseconds */
    public int timeoutMs = 15 * 1000; // 15s
    /** Network type */
    public String networkType = "unknown";
    /** Cast enabled */
    public boolean castEnabled = false;
    /** User-agent */
    public String userAgent = "";
    /** Amount of milliseconds to wait before performing retry. Default 15s */
    public int retryTimeoutMs = 15* 1000;
}
