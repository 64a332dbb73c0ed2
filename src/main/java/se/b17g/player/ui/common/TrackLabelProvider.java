package se.b17g.player.ui.common;

import com.google.android.exoplayer2.Format;

/**
 * Interface for obtaining formatted labels for {@link Format} instances.
 */
public interface TrackLabelProvider {

    /**
     * Returns the label for a given {@link Format}.
     *
     * @param format The {@link Format}.
     * @return The label.
     */
    String getLabel(Format format);
}
