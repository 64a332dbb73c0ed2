package se.b17g.player.api;

import se.b17g.player.api.model.AdSettings;
import se.b17g.player.data.model.MediaResponse;
import se.b17g.player.data.model.PlayerSettings;

/**
 * What the metadata loader hands to its listener: the init config and the asset's media response.
 */
public class PlaybackEvent {

    /** Playback API environment from the init config */
    public static final class Environment {
        public String playbackApi = "";
        public String device = "android";
        public String protocol = "";
        public String drm = "";
        public String service = "";
    }

    /** Tracking services from the init config */
    public static final class Tracking {
        public boolean youboraEnabled = false;
        public String youboraAccountCode = "";
        public boolean wireEnabled = false;
        public String wireEndpoint = "";
        public int wireInterval = 15000;
        public String wireService = "";
        public boolean vimondEventServiceEnabled = false;
        public String vimondEventServiceEndpoint = "";
        public int vimondEventServiceInterval = 15000;
    }

    /** Playback position to resume an ad-interrupted session at */
    public static final class State {
        public int position = 0;
    }

    public final Environment environment = new Environment();
    public final Tracking tracking = new Tracking();
    public final AdSettings adSettings = new AdSettings();
    public final PlayerSettings settings = new PlayerSettings();
    public final State state = new State();
    public String imageProxy = "";
    /** The asset's media response, null until one has loaded */
    public MediaResponse response;
}
