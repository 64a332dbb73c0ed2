/*
 * Holds a track option's id, its selected state and its format in final fields.
 */
package se.b17g.player.ui.common;

import com.google.android.exoplayer2.Format;

/**
 * Data class holding a selectable track option.
 */
public final class TrackOption {
    public final String id;
    public final boolean selected;
    public final Format format;

    public TrackOption(String id, boolean selected, Format format) {
        this.id = id;
        this.selected = selected;
        this.format = format;
    }
}
