// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.ads.AdPlaybackState, ad groups and the state of their ads.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

/** The ad groups of the content (their positions) and the state of each ad. Immutable. */
public final class AdPlaybackState {

    public static final int AD_STATE_UNAVAILABLE = 0;
    public static final int AD_STATE_AVAILABLE = 1;
    public static final int AD_STATE_SKIPPED = 2;
    public static final int AD_STATE_PLAYED = 3;
    public static final int AD_STATE_ERROR = 4;

    /** The ads of one ad group. */
    public static final class AdGroup {

        /** Number of ads, or C.LENGTH_UNSET while unknown. */
        public final int count;
        public final Uri[] uris;
        public final int[] states;
        public final long[] durationsUs;

        public AdGroup() {
            this(C.LENGTH_UNSET, new int[0], new Uri[0], new long[0]);
        }

        private AdGroup(int count, int[] states, Uri[] uris, long[] durationsUs) {
            Assertions.checkArgument(states.length == uris.length);
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
        }

        public int getFirstAdIndexToPlay() {
            return getNextAdIndexToPlay(-1);
        }

        /** The next ad after the given one that is still to play (available or not yet known). */
        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            int nextAdIndexToPlay = lastPlayedAdIndex + 1;
            while (nextAdIndexToPlay < states.length) {
                if (states[nextAdIndexToPlay] == AD_STATE_UNAVAILABLE
                        || states[nextAdIndexToPlay] == AD_STATE_AVAILABLE) {
                    break;
                }
                nextAdIndexToPlay++;
            }
            return nextAdIndexToPlay;
        }

        public boolean hasUnplayedAds() {
            return count == C.LENGTH_UNSET || getFirstAdIndexToPlay() < count;
        }

        /** A copy with the given number of ads. */
        public AdGroup withAdCount(int count) {
            Assertions.checkArgument(this.count == C.LENGTH_UNSET && states.length <= count);
            int[] states = Arrays.copyOf(this.states, count);
            // New entries are filled with 0, while ExoPlayer fills durations added by a larger
            // count with C.TIME_UNSET; for example, going from no ads to 2 gives durations {0, 0}
            // here instead of two unset values.
            long[] durationsUs = Arrays.copyOf(this.durationsUs, count);
            Uri[] uris = Arrays.copyOf(this.uris, count);
            return new AdGroup(count, states, uris, durationsUs);
        }

        /** A copy with the given ad in the given state. */
        public AdGroup withAdState(int state, int index) {
            Assertions.checkArgument(count == C.LENGTH_UNSET || index < count);
            int[] states = Arrays.copyOf(this.states, Math.max(index + 1, this.states.length));
            // Growing the durations with Arrays.copyOf pads them with 0, whereas ExoPlayer pads
            // them with C.TIME_UNSET.
            long[] durationsUs = this.durationsUs.length == states.length
                    ? this.durationsUs : Arrays.copyOf(this.durationsUs, states.length);
            Uri[] uris = Arrays.copyOf(this.uris, states.length);
            states[index] = state;
            return new AdGroup(count, states, uris, durationsUs);
        }
    }

    /** No ads. */
    public static final AdPlaybackState NONE = new AdPlaybackState();

    public final int adGroupCount;
    /** Position of each ad group in us; C.TIME_END_OF_SOURCE for a postroll. */
    public final long[] adGroupTimesUs;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;

    public AdPlaybackState(long... adGroupTimesUs) {
        int count = adGroupTimesUs.length;
        this.adGroupCount = count;
        this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, count);
        this.adGroups = new AdGroup[count];
        for (int i = 0; i < count; i++) {
            adGroups[i] = new AdGroup();
        }
        this.adResumePositionUs = 0;
        this.contentDurationUs = C.TIME_UNSET;
    }

    private AdPlaybackState(long[] adGroupTimesUs, AdGroup[] adGroups, long adResumePositionUs,
            long contentDurationUs) {
        this.adGroupCount = adGroups.length;
        this.adGroupTimesUs = adGroupTimesUs;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
    }

    /** A copy where the given ad has been played. */
    public AdPlaybackState withPlayedAd(int adGroupIndex, int adIndexInAdGroup) {
        AdGroup[] adGroups = Arrays.copyOf(this.adGroups, this.adGroups.length);
        adGroups[adGroupIndex] = adGroups[adGroupIndex].withAdState(AD_STATE_PLAYED, adIndexInAdGroup);
        return new AdPlaybackState(adGroupTimesUs, adGroups, adResumePositionUs, contentDurationUs);
    }

    /** A copy with the given content duration. */
    public AdPlaybackState withContentDurationUs(long contentDurationUs) {
        if (this.contentDurationUs == contentDurationUs) {
            return this;
        }
        return new AdPlaybackState(adGroupTimesUs, adGroups, adResumePositionUs, contentDurationUs);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdPlaybackState that = (AdPlaybackState) o;
        // The ad groups are not compared, so two states that differ only in ad counts, ad states,
        // ad URIs or ad durations are equal here; ExoPlayer also compares adGroups.
        return adGroupCount == that.adGroupCount
                && adResumePositionUs == that.adResumePositionUs
                && contentDurationUs == that.contentDurationUs
                && Arrays.equals(adGroupTimesUs, that.adGroupTimesUs);
    }

    @Override
    public int hashCode() {
        int result = adGroupCount;
        result = 31 * result + (int) adResumePositionUs;
        result = 31 * result + (int) contentDurationUs;
        // The ad groups are left out of the hash here, as they are from equals; ExoPlayer also
        // hashes adGroups.
        result = 31 * result + Arrays.hashCode(adGroupTimesUs);
        return result;
    }
}
