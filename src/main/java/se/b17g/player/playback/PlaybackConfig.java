/*
 * Holds playback settings; position is the field written from outside, where AdAwareExoPlayer
 * copies the current position into it through a Builder.
 */
package se.b17g.player.playback;

public class PlaybackConfig {
    private static final String TAG = "se.b17g.player.d.b";
    private final int timeoutMs;
    private boolean    enabled;
    private boolean    ready;
    private int        retryCount;
    int position;
    
    public PlaybackConfig() {
        this.timeoutMs = 1000;
        this.enabled = true;
        this.ready = false;
        this.retryCount = 0;
        this.position = 0;
    }
    
    public static final class Builder
    {
        final PlaybackConfig config;
        private int index;
        
        public Builder() {
            this.index = 0;
            this.config = new PlaybackConfig();
        }
        
        /**
         * Wraps the given instance rather than copying it, so writes through config change the
         * caller's object.
         */
        public Builder(final PlaybackConfig playbackConfig) {
            this.index = 0;
            this.config = playbackConfig;
        }
    }
}
