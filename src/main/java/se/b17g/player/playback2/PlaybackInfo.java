package se.b17g.player.playback2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Gives developers access to useful info about current playback engine state.
 */
public interface PlaybackInfo {

    DefaultTrackSelector getTrackSelector();

    Format getVideoFormat();

    Format getAudioFormat();

    Format getTextFormat();

    int getBufferPercent();

    /**
     * Times here are in microseconds, like the other Us-suffixed values.
     */
    long getPositionUs();

}
