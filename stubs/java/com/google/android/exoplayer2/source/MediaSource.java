// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.MediaSource, media that gives the player a timeline.
package com.google.android.exoplayer2.source;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

/** A source of media: it loads what describes the media and reports a Timeline, and creates periods. */
public interface MediaSource {

    /** Told when the source has a new timeline (and manifest). */
    interface SourceInfoRefreshListener {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline, @Nullable Object manifest);
    }

    /** Identifies a period of the timeline (and an ad in it). */
    final class MediaPeriodId {

        public final Object periodUid;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final long windowSequenceNumber;

        public MediaPeriodId(Object periodUid) {
            this(periodUid, C.INDEX_UNSET);
        }

        public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
            this(periodUid, C.INDEX_UNSET, C.INDEX_UNSET, windowSequenceNumber);
        }

        public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
            this.windowSequenceNumber = windowSequenceNumber;
        }

        public boolean isAd() {
            return adGroupIndex != C.INDEX_UNSET;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            MediaPeriodId other = (MediaPeriodId) obj;
            return periodUid.equals(other.periodUid) && adGroupIndex == other.adGroupIndex
                    && adIndexInAdGroup == other.adIndexInAdGroup
                    && windowSequenceNumber == other.windowSequenceNumber;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + periodUid.hashCode();
            result = 31 * result + adGroupIndex;
            result = 31 * result + adIndexInAdGroup;
            result = 31 * result + (int) windowSequenceNumber;
            return result;
        }
    }

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);

    /** Starts preparing the source; the listener gets the timeline on the calling thread's looper. */
    void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener,
            @Nullable TransferListener mediaTransferListener);

    /** Throws the error that keeps the source from giving a timeline, if there is one. */
    void maybeThrowSourceInfoRefreshError() throws IOException;

    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator);

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource(SourceInfoRefreshListener listener);
}
