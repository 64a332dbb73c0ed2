package se.b17g.player.ui.common;

import com.google.android.exoplayer2.text.Cue;

/**
 * Visual representation of a subtitle or caption in its simplest form.
 */
public final class TextOnlyCue extends Cue {

    /**
     * Keeps only the text of the original, which is null for a null original. Layout values are
     * fixed, not copied.
     */
    public TextOnlyCue(Cue original) {
        super(original != null ? original.text : null, null, Cue.DIMEN_UNSET, Cue.TYPE_UNSET, Cue.TYPE_UNSET, 0.1f, Cue.TYPE_UNSET, 0.8f, 0, 0.0666667f);
    }
}
