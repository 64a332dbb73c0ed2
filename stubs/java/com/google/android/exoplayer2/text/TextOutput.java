// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): text.TextOutput, receives the cues to show.
package com.google.android.exoplayer2.text;

import java.util.List;

/** Receives text output. */
public interface TextOutput {

    /** Called with the cues to show now (an empty list clears them). */
    void onCues(List<Cue> cues);
}
