// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): trackselection.AdaptiveTrackSelection, picks a track by bandwidth.
package com.google.android.exoplayer2.trackselection;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Selects, among tracks of decreasing bitrate, the highest whose bitrate fits in a fraction of the
 * estimated bandwidth; with no bandwidth meter the highest track is selected.
 */
public class AdaptiveTrackSelection extends BaseTrackSelection {

    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;

    /** Creates AdaptiveTrackSelections. */
    public static final class Factory implements TrackSelection.Factory {

        @Nullable
        private final BandwidthMeter bandwidthMeter;
        private final float bandwidthFraction;

        public Factory() {
            this(null, DEFAULT_BANDWIDTH_FRACTION);
        }

        private Factory(@Nullable BandwidthMeter bandwidthMeter, float bandwidthFraction) {
            this.bandwidthMeter = bandwidthMeter;
            this.bandwidthFraction = bandwidthFraction;
        }

        @Override
        public AdaptiveTrackSelection createTrackSelection(TrackGroup group, @Nullable BandwidthMeter bandwidthMeter,
                int... tracks) {
            return new AdaptiveTrackSelection(group, tracks,
                    this.bandwidthMeter != null ? this.bandwidthMeter : bandwidthMeter, bandwidthFraction);
        }
    }

    @Nullable
    private final BandwidthMeter bandwidthMeter;
    private final float bandwidthFraction;
    private int selectedIndex;
    private int reason;

    public AdaptiveTrackSelection(TrackGroup group, int[] tracks, @Nullable BandwidthMeter bandwidthMeter,
            float bandwidthFraction) {
        super(group, tracks);
        this.bandwidthMeter = bandwidthMeter;
        this.bandwidthFraction = bandwidthFraction;
        selectedIndex = determineIdealSelectedIndex();
        reason = C.SELECTION_REASON_INITIAL;
    }

    /** Re-evaluates the selected track against the current bandwidth estimate. */
    public void updateSelectedTrack() {
        // This stub switches as soon as the bandwidth estimate picks another track. ExoPlayer can
        // keep the current track depending on how much media is buffered, and it also skips
        // blacklisted tracks.
        int newIndex = determineIdealSelectedIndex();
        if (newIndex != selectedIndex) {
            selectedIndex = newIndex;
            reason = C.SELECTION_REASON_ADAPTIVE;
        }
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSelectionReason() {
        return reason;
    }

    @Override
    @Nullable
    public Object getSelectionData() {
        return null;
    }

    private int determineIdealSelectedIndex() {
        if (bandwidthMeter == null) {
            return 0;
        }
        long effectiveBitrate = (long) (bandwidthMeter.getBitrateEstimate() * bandwidthFraction);
        int lowestBitrateIndex = 0;
        for (int i = 0; i < length; i++) {
            Format format = getFormat(i);
            if (format.bitrate <= effectiveBitrate) {
                return i;
            }
            lowestBitrateIndex = i;
        }
        return lowestBitrateIndex;
    }
}
