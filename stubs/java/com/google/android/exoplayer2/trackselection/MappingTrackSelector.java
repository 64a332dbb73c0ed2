// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): trackselection.MappingTrackSelector, maps track groups to renderers.
package com.google.android.exoplayer2.trackselection;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Arrays;

/**
 * Gives each track group to the renderer that supports its formats best (the first such renderer
 * on a tie); groups no renderer supports stay unmapped. Subclasses select among the mapped tracks.
 */
public abstract class MappingTrackSelector extends TrackSelector {

    /** The mapping of track groups to renderers. */
    public static final class MappedTrackInfo {

        private final int rendererCount;
        private final int[] rendererTrackTypes;
        private final TrackGroupArray[] rendererTrackGroups;
        private final int[][][] rendererFormatSupports;
        private final TrackGroupArray unmappedTrackGroups;

        MappedTrackInfo(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups,
                int[][][] rendererFormatSupports, TrackGroupArray unmappedTrackGroups) {
            this.rendererTrackTypes = rendererTrackTypes;
            this.rendererTrackGroups = rendererTrackGroups;
            this.rendererFormatSupports = rendererFormatSupports;
            this.unmappedTrackGroups = unmappedTrackGroups;
            this.rendererCount = rendererTrackTypes.length;
        }

        public int getRendererCount() {
            return rendererCount;
        }

        /** The C.TRACK_TYPE_* of a renderer. */
        public int getRendererType(int rendererIndex) {
            return rendererTrackTypes[rendererIndex];
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }

        /** The RendererCapabilities.FORMAT_* support of a track by its renderer. */
        public int getTrackSupport(int rendererIndex, int groupIndex, int trackIndex) {
            return rendererFormatSupports[rendererIndex][groupIndex][trackIndex];
        }

        public TrackGroupArray getUnmappedTrackGroups() {
            return unmappedTrackGroups;
        }
    }

    @Nullable
    private MappedTrackInfo currentMappedTrackInfo;

    /** The mapping of the selections in use, or null before any are. */
    @Nullable
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    @Override
    public final void onSelectionActivated(@Nullable Object info) {
        currentMappedTrackInfo = (MappedTrackInfo) info;
    }

    /**
     * Unlike ExoPlayer, this stub computes no mixed-MIME adaptation support, and its result
     * carries no renderer configurations.
     */
    @Override
    public final TrackSelectorResult selectTracks(RendererCapabilities[] rendererCapabilities,
            TrackGroupArray trackGroups) throws ExoPlaybackException {
        int rendererCount = rendererCapabilities.length;
        // The extra slot at the end collects the groups that no renderer supports.
        int[] rendererTrackGroupCounts = new int[rendererCount + 1];
        TrackGroup[][] rendererTrackGroups = new TrackGroup[rendererCount + 1][];
        int[][][] rendererFormatSupports = new int[rendererCount + 1][][];
        for (int i = 0; i <= rendererCount; i++) {
            rendererTrackGroups[i] = new TrackGroup[trackGroups.length];
            rendererFormatSupports[i] = new int[trackGroups.length][];
        }
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            int rendererIndex = findRenderer(rendererCapabilities, group);
            int[] formatSupport = rendererIndex == rendererCount ? new int[group.length]
                    : getFormatSupport(rendererCapabilities[rendererIndex], group);
            int groupCount = rendererTrackGroupCounts[rendererIndex];
            rendererTrackGroups[rendererIndex][groupCount] = group;
            rendererFormatSupports[rendererIndex][groupCount] = formatSupport;
            rendererTrackGroupCounts[rendererIndex]++;
        }
        TrackGroupArray[] rendererTrackGroupArrays = new TrackGroupArray[rendererCount];
        int[][][] supports = new int[rendererCount][][];
        int[] rendererTrackTypes = new int[rendererCount];
        for (int i = 0; i < rendererCount; i++) {
            int groupCount = rendererTrackGroupCounts[i];
            rendererTrackGroupArrays[i] = new TrackGroupArray(Arrays.copyOf(rendererTrackGroups[i], groupCount));
            supports[i] = Arrays.copyOf(rendererFormatSupports[i], groupCount);
            rendererTrackTypes[i] = rendererCapabilities[i].getTrackType();
        }
        TrackGroupArray unmappedTrackGroupArray = new TrackGroupArray(
                Arrays.copyOf(rendererTrackGroups[rendererCount], rendererTrackGroupCounts[rendererCount]));
        MappedTrackInfo mappedTrackInfo = new MappedTrackInfo(rendererTrackTypes, rendererTrackGroupArrays,
                supports, unmappedTrackGroupArray);
        TrackSelection[] selections = selectTracks(mappedTrackInfo, supports);
        return new TrackSelectorResult(selections, mappedTrackInfo);
    }

    /** Selects tracks for each renderer from the mapped groups; null where a renderer gets none. */
    protected abstract TrackSelection[] selectTracks(MappedTrackInfo mappedTrackInfo,
            int[][][] rendererFormatSupports) throws ExoPlaybackException;

    private static int findRenderer(RendererCapabilities[] rendererCapabilities, TrackGroup group)
            throws ExoPlaybackException {
        int bestRendererIndex = rendererCapabilities.length;
        int bestSupportLevel = RendererCapabilities.FORMAT_UNSUPPORTED_TYPE;
        for (int rendererIndex = 0; rendererIndex < rendererCapabilities.length; rendererIndex++) {
            RendererCapabilities capabilities = rendererCapabilities[rendererIndex];
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                int supportLevel = capabilities.supportsFormat(group.getFormat(trackIndex));
                // The raw supportsFormat value is compared, while ExoPlayer masks it with
                // FORMAT_SUPPORT_MASK before comparing.
                if (supportLevel > bestSupportLevel) {
                    bestRendererIndex = rendererIndex;
                    bestSupportLevel = supportLevel;
                    if (bestSupportLevel == RendererCapabilities.FORMAT_HANDLED) {
                        return bestRendererIndex;
                    }
                }
            }
        }
        return bestRendererIndex;
    }

    private static int[] getFormatSupport(RendererCapabilities capabilities, TrackGroup group)
            throws ExoPlaybackException {
        int[] formatSupport = new int[group.length];
        for (int i = 0; i < group.length; i++) {
            formatSupport[i] = capabilities.supportsFormat(group.getFormat(i));
        }
        return formatSupport;
    }
}
