// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.SinglePeriodTimeline, a timeline of one window and one period.
package com.google.android.exoplayer2.source;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Assertions;

/** A timeline with one window over one period. */
public final class SinglePeriodTimeline extends Timeline {

    private static final Object UID = new Object();

    private final long periodDurationUs;
    private final long windowDurationUs;
    private final long windowPositionInPeriodUs;
    private final long windowDefaultStartPositionUs;
    private final boolean isSeekable;
    private final boolean isDynamic;
    @Nullable
    private final Object tag;

    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic) {
        this(durationUs, durationUs, 0, 0, isSeekable, isDynamic, null);
    }

    public SinglePeriodTimeline(long periodDurationUs, long windowDurationUs, long windowPositionInPeriodUs,
            long windowDefaultStartPositionUs, boolean isSeekable, boolean isDynamic, @Nullable Object tag) {
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.tag = tag;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, boolean setTag, long defaultPositionProjectionUs) {
        Assertions.checkIndex(windowIndex, 0, 1);
        long defaultPositionUs = windowDefaultStartPositionUs;
        if (isDynamic && defaultPositionProjectionUs != 0) {
            if (windowDurationUs == C.TIME_UNSET) {
                defaultPositionUs = C.TIME_UNSET;
            } else {
                defaultPositionUs += defaultPositionProjectionUs;
                if (defaultPositionUs > windowDurationUs) {
                    defaultPositionUs = C.TIME_UNSET;
                }
            }
        }
        return window.set(setTag ? tag : null, C.TIME_UNSET, C.TIME_UNSET, isSeekable, isDynamic,
                defaultPositionUs, windowDurationUs, 0, 0, windowPositionInPeriodUs);
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Assertions.checkIndex(periodIndex, 0, 1);
        Object uid = setIds ? UID : null;
        // The period's id is always null here; ExoPlayer sets both id and uid to UID when setIds
        // is true, so code that reads period.id sees null in this stub.
        return period.set(null, uid, 0, periodDurationUs, -windowPositionInPeriodUs);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return UID.equals(uid) ? 0 : C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        Assertions.checkIndex(periodIndex, 0, 1);
        return UID;
    }
}
