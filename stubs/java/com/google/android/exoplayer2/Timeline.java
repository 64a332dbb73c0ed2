// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): Timeline, the windows and periods of the media being played.
package com.google.android.exoplayer2;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;

/**
 * The structure of the media: windows (what the user can see and seek in) and periods (the
 * media they are made of).
 */
public abstract class Timeline {

    /** A window of the timeline. */
    public static final class Window {

        public @Nullable Object tag;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public boolean isSeekable;
        public boolean isDynamic;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long defaultPositionUs;
        public long durationUs;
        public long positionInFirstPeriodUs;

        public Window set(@Nullable Object tag, long presentationStartTimeMs, long windowStartTimeMs,
                boolean isSeekable, boolean isDynamic, long defaultPositionUs, long durationUs,
                int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.tag = tag;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }

        public long getDefaultPositionMs() {
            return C.usToMs(defaultPositionUs);
        }

        public long getDefaultPositionUs() {
            return defaultPositionUs;
        }

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }

        public long getDurationUs() {
            return durationUs;
        }

        public long getPositionInFirstPeriodMs() {
            return C.usToMs(positionInFirstPeriodUs);
        }

        public long getPositionInFirstPeriodUs() {
            return positionInFirstPeriodUs;
        }
    }

    /** A period of the timeline, with the ad groups placed in it. */
    public static final class Period {

        public @Nullable Object id;
        public @Nullable Object uid;
        public int windowIndex;
        public long durationUs;

        private long positionInWindowUs;
        private AdPlaybackState adPlaybackState;

        public Period() {
            adPlaybackState = AdPlaybackState.NONE;
        }

        public Period set(@Nullable Object id, @Nullable Object uid, int windowIndex, long durationUs,
                long positionInWindowUs) {
            return set(id, uid, windowIndex, durationUs, positionInWindowUs, AdPlaybackState.NONE);
        }

        public Period set(@Nullable Object id, @Nullable Object uid, int windowIndex, long durationUs,
                long positionInWindowUs, AdPlaybackState adPlaybackState) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            return this;
        }

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }

        public long getDurationUs() {
            return durationUs;
        }

        public long getPositionInWindowMs() {
            return C.usToMs(positionInWindowUs);
        }

        public long getPositionInWindowUs() {
            return positionInWindowUs;
        }

        public int getAdGroupCount() {
            return adPlaybackState.adGroupCount;
        }

        /** Position of an ad group in the period in us; C.TIME_END_OF_SOURCE for a postroll. */
        public long getAdGroupTimeUs(int adGroupIndex) {
            return adPlaybackState.adGroupTimesUs[adGroupIndex];
        }

        public int getFirstAdIndexToPlay(int adGroupIndex) {
            return adPlaybackState.adGroups[adGroupIndex].getFirstAdIndexToPlay();
        }

        public boolean hasPlayedAdGroup(int adGroupIndex) {
            return !adPlaybackState.adGroups[adGroupIndex].hasUnplayedAds();
        }

        public int getAdCountInAdGroup(int adGroupIndex) {
            return adPlaybackState.adGroups[adGroupIndex].count;
        }

        /**
         * Unlike the library's Period, this stub has no getAdGroupIndexForPositionUs,
         * getAdGroupIndexAfterPositionUs, isAdAvailable or getAdDurationUs, so finding which ad
         * group a position falls in, or how long an ad lasts, is not possible through this class.
         */
        public long getAdResumePositionUs() {
            return adPlaybackState.adResumePositionUs;
        }
    }

    /** A timeline with no windows and no periods. */
    public static final Timeline EMPTY = new Timeline() {

        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window, boolean setTag, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return C.INDEX_UNSET;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public abstract int getWindowCount();

    /** The window after the given one under the repeat and shuffle modes, or C.INDEX_UNSET. */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        switch (repeatMode) {
            case Player.REPEAT_MODE_OFF:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? C.INDEX_UNSET : windowIndex + 1;
            case Player.REPEAT_MODE_ONE:
                return windowIndex;
            case Player.REPEAT_MODE_ALL:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                        ? getFirstWindowIndex(shuffleModeEnabled) : windowIndex + 1;
            default:
                throw new IllegalStateException();
        }
    }

    /** The window before the given one under the repeat and shuffle modes, or C.INDEX_UNSET. */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        switch (repeatMode) {
            case Player.REPEAT_MODE_OFF:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? C.INDEX_UNSET : windowIndex - 1;
            case Player.REPEAT_MODE_ONE:
                return windowIndex;
            case Player.REPEAT_MODE_ALL:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
                        ? getLastWindowIndex(shuffleModeEnabled) : windowIndex - 1;
            default:
                throw new IllegalStateException();
        }
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? C.INDEX_UNSET : getWindowCount() - 1;
    }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? C.INDEX_UNSET : 0;
    }

    public final Window getWindow(int windowIndex, Window window) {
        return getWindow(windowIndex, window, false);
    }

    public final Window getWindow(int windowIndex, Window window, boolean setTag) {
        return getWindow(windowIndex, window, setTag, 0);
    }

    public abstract Window getWindow(int windowIndex, Window window, boolean setTag,
            long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public final Period getPeriod(int periodIndex, Period period) {
        return getPeriod(periodIndex, period, false);
    }

    /**
     * Unlike the library's Timeline, this stub offers no getNextPeriodIndex, isLastPeriod or
     * getPeriodPosition, so stepping from period to period, or turning a window position into a
     * period position, must be done by callers from getWindow and getPeriod.
     */
    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);
}
