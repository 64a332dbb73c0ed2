package se.b17g.player.data.model;

/**
 * Holds the endpoint urls that are used by the player
 */
public class Endpoints {
    @SuppressWarnings("unused")
    private static final String TAG = "se.b17g.player.a.b.f";

    /** Base URL */
    public String host;
    /** Endpoint path */
    public String path;
    /** Key */
    public String key;
    /** API url */
    public String apiUrl;
    /** Token */
    public String token;
}
