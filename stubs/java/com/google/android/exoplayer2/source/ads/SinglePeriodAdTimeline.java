// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.ads.SinglePeriodAdTimeline, a content timeline with ads placed in it.
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.util.Assertions;

/** A single-period content timeline whose period carries the ad playback state. */
public final class SinglePeriodAdTimeline extends ForwardingTimeline {

    private final AdPlaybackState adPlaybackState;

    public SinglePeriodAdTimeline(Timeline contentTimeline, AdPlaybackState adPlaybackState) {
        super(contentTimeline);
        Assertions.checkState(contentTimeline.getPeriodCount() == 1);
        Assertions.checkState(contentTimeline.getWindowCount() == 1);
        this.adPlaybackState = adPlaybackState;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        period.set(period.id, period.uid, period.windowIndex, period.durationUs, period.getPositionInWindowUs(),
                adPlaybackState);
        return period;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, boolean setTag, long defaultPositionProjectionUs) {
        window = super.getWindow(windowIndex, window, setTag, defaultPositionProjectionUs);
        if (window.durationUs == C.TIME_UNSET) {
            window.durationUs = adPlaybackState.contentDurationUs;
        }
        return window;
    }
}
