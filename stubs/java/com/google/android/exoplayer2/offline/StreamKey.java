// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): offline.StreamKey, names one stream of a manifest.
package com.google.android.exoplayer2.offline;

import android.support.annotation.Nullable;

/** Names a stream of a manifest: the period, the group (adaptation set) and the track in it. */
public final class StreamKey implements Comparable<StreamKey> {

    public final int periodIndex;
    public final int groupIndex;
    public final int trackIndex;

    public StreamKey(int groupIndex, int trackIndex) {
        this(0, groupIndex, trackIndex);
    }

    public StreamKey(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public String toString() {
        return periodIndex + "." + groupIndex + "." + trackIndex;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StreamKey that = (StreamKey) o;
        return periodIndex == that.periodIndex && groupIndex == that.groupIndex && trackIndex == that.trackIndex;
    }

    @Override
    public int hashCode() {
        int result = periodIndex;
        result = 31 * result + groupIndex;
        result = 31 * result + trackIndex;
        return result;
    }

    @Override
    public int compareTo(StreamKey o) {
        int result = periodIndex - o.periodIndex;
        if (result == 0) {
            result = groupIndex - o.groupIndex;
            if (result == 0) {
                result = trackIndex - o.trackIndex;
            }
        }
        return result;
    }
}
