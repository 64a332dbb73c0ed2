// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.TrackGroup, tracks that present the same content.
package com.google.android.exoplayer2.source;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

/** A group of tracks (formats) of the same content, such as the bitrates of one video. */
public final class TrackGroup {

    public final int length;

    private final Format[] formats;
    private int hashCode;

    public TrackGroup(Format... formats) {
        Assertions.checkState(formats.length > 0);
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }

    /** Index of the given format (the same instance) in the group, or C.INDEX_UNSET. */
    public int indexOf(Format format) {
        for (int i = 0; i < formats.length; i++) {
            if (format == formats[i]) {
                return i;
            }
        }
        return C.INDEX_UNSET;
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            hashCode = 527 + Arrays.hashCode(formats);
        }
        return hashCode;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackGroup other = (TrackGroup) obj;
        return length == other.length && Arrays.equals(formats, other.formats);
    }
}
