// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): trackselection.DefaultTrackSelector, selects by constraints and language.
package com.google.android.exoplayer2.trackselection;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects one video selection (adaptive over the tracks within the video constraints), the audio
 * track of the preferred language (else a default one, else the first), a text track of the
 * preferred language or flagged default/forced, and the first track for other renderers.
 */
public class DefaultTrackSelector extends MappingTrackSelector {

    /** Builds Parameters. */
    public static final class ParametersBuilder {

        @Nullable
        private String preferredAudioLanguage;
        @Nullable
        private String preferredTextLanguage;
        private int maxVideoWidth;
        private int maxVideoHeight;
        private int maxVideoFrameRate;
        private int maxVideoBitrate;
        private boolean exceedVideoConstraintsIfNecessary;
        private boolean exceedRendererCapabilitiesIfNecessary;

        public ParametersBuilder() {
            this(Parameters.DEFAULT);
        }

        private ParametersBuilder(Parameters initialValues) {
            preferredAudioLanguage = initialValues.preferredAudioLanguage;
            preferredTextLanguage = initialValues.preferredTextLanguage;
            maxVideoWidth = initialValues.maxVideoWidth;
            maxVideoHeight = initialValues.maxVideoHeight;
            maxVideoFrameRate = initialValues.maxVideoFrameRate;
            maxVideoBitrate = initialValues.maxVideoBitrate;
            exceedVideoConstraintsIfNecessary = initialValues.exceedVideoConstraintsIfNecessary;
            exceedRendererCapabilitiesIfNecessary = initialValues.exceedRendererCapabilitiesIfNecessary;
        }

        public ParametersBuilder setPreferredAudioLanguage(@Nullable String preferredAudioLanguage) {
            this.preferredAudioLanguage = preferredAudioLanguage;
            return this;
        }

        public ParametersBuilder setPreferredTextLanguage(@Nullable String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
            return this;
        }

        public ParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            return this;
        }

        public ParametersBuilder setMaxVideoFrameRate(int maxVideoFrameRate) {
            this.maxVideoFrameRate = maxVideoFrameRate;
            return this;
        }

        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public ParametersBuilder setExceedVideoConstraintsIfNecessary(boolean exceedVideoConstraintsIfNecessary) {
            this.exceedVideoConstraintsIfNecessary = exceedVideoConstraintsIfNecessary;
            return this;
        }

        public ParametersBuilder setExceedRendererCapabilitiesIfNecessary(
                boolean exceedRendererCapabilitiesIfNecessary) {
            this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
            return this;
        }

        public Parameters build() {
            return new Parameters(preferredAudioLanguage, preferredTextLanguage, maxVideoWidth, maxVideoHeight,
                    maxVideoFrameRate, maxVideoBitrate, exceedVideoConstraintsIfNecessary,
                    exceedRendererCapabilitiesIfNecessary);
        }
    }

    /** Constraints and preferences for the selection. */
    public static final class Parameters {

        public static final Parameters DEFAULT = new Parameters(null, null, Integer.MAX_VALUE, Integer.MAX_VALUE,
                Integer.MAX_VALUE, Integer.MAX_VALUE, true, true);

        /** ISO 639-2 code of the preferred audio language, or null. */
        @Nullable
        public final String preferredAudioLanguage;
        /** ISO 639-2 code of the preferred text language, or null. */
        @Nullable
        public final String preferredTextLanguage;
        public final int maxVideoWidth;
        public final int maxVideoHeight;
        public final int maxVideoFrameRate;
        public final int maxVideoBitrate;
        public final boolean exceedVideoConstraintsIfNecessary;
        public final boolean exceedRendererCapabilitiesIfNecessary;

        /**
         * The stub's Parameters holds only these eight values, while ExoPlayer's Parameters also
         * carries selection overrides, disabled renderers, viewport size and more, none of which
         * this stub applies.
         */
        Parameters(@Nullable String preferredAudioLanguage, @Nullable String preferredTextLanguage,
                int maxVideoWidth, int maxVideoHeight, int maxVideoFrameRate, int maxVideoBitrate,
                boolean exceedVideoConstraintsIfNecessary, boolean exceedRendererCapabilitiesIfNecessary) {
            this.preferredAudioLanguage = Util.normalizeLanguageCode(preferredAudioLanguage);
            this.preferredTextLanguage = Util.normalizeLanguageCode(preferredTextLanguage);
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            this.maxVideoFrameRate = maxVideoFrameRate;
            this.maxVideoBitrate = maxVideoBitrate;
            this.exceedVideoConstraintsIfNecessary = exceedVideoConstraintsIfNecessary;
            this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Parameters other = (Parameters) obj;
            return maxVideoWidth == other.maxVideoWidth
                    && maxVideoHeight == other.maxVideoHeight
                    && maxVideoFrameRate == other.maxVideoFrameRate
                    && maxVideoBitrate == other.maxVideoBitrate
                    && exceedVideoConstraintsIfNecessary == other.exceedVideoConstraintsIfNecessary
                    && exceedRendererCapabilitiesIfNecessary == other.exceedRendererCapabilitiesIfNecessary
                    && TextUtils.equals(preferredAudioLanguage, other.preferredAudioLanguage)
                    && TextUtils.equals(preferredTextLanguage, other.preferredTextLanguage);
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + maxVideoWidth;
            result = 31 * result + maxVideoHeight;
            result = 31 * result + maxVideoFrameRate;
            result = 31 * result + maxVideoBitrate;
            result = 31 * result + (exceedVideoConstraintsIfNecessary ? 1 : 0);
            result = 31 * result + (exceedRendererCapabilitiesIfNecessary ? 1 : 0);
            result = 31 * result + (preferredAudioLanguage == null ? 0 : preferredAudioLanguage.hashCode());
            result = 31 * result + (preferredTextLanguage == null ? 0 : preferredTextLanguage.hashCode());
            return result;
        }
    }

    private final TrackSelection.Factory adaptiveTrackSelectionFactory;
    private Parameters parameters;

    /**
     * This stub has only this constructor, while ExoPlayer's class also has a no-argument one that
     * creates its own adaptive factory.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
        this.parameters = Parameters.DEFAULT;
    }

    /** Sets new parameters; the player selects again if they differ. */
    public void setParameters(Parameters parameters) {
        Assertions.checkNotNull(parameters);
        if (!this.parameters.equals(parameters)) {
            this.parameters = parameters;
            invalidate();
        }
    }

    public void setParameters(ParametersBuilder parametersBuilder) {
        setParameters(parametersBuilder.build());
    }

    public Parameters getParameters() {
        return parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return getParameters().buildUpon();
    }

    /**
     * ExoPlayer's version also applies per-renderer overrides and disabled flags and returns
     * renderer configurations with the selections, while this stub only picks tracks by renderer
     * type.
     */
    @Override
    protected TrackSelection[] selectTracks(MappedTrackInfo mappedTrackInfo, int[][][] rendererFormatSupports) {
        Parameters params = parameters;
        int rendererCount = mappedTrackInfo.getRendererCount();
        TrackSelection[] selections = new TrackSelection[rendererCount];
        boolean selectedVideo = false;
        boolean selectedAudio = false;
        boolean selectedText = false;
        for (int i = 0; i < rendererCount; i++) {
            TrackGroupArray groups = mappedTrackInfo.getTrackGroups(i);
            int[][] supports = rendererFormatSupports[i];
            switch (mappedTrackInfo.getRendererType(i)) {
                case C.TRACK_TYPE_VIDEO:
                    if (!selectedVideo) {
                        selections[i] = selectVideoTrack(groups, supports, params);
                        selectedVideo = selections[i] != null;
                    }
                    break;
                case C.TRACK_TYPE_AUDIO:
                    if (!selectedAudio) {
                        selections[i] = selectAudioTrack(groups, supports, params);
                        selectedAudio = selections[i] != null;
                    }
                    break;
                case C.TRACK_TYPE_TEXT:
                    if (!selectedText) {
                        selections[i] = selectTextTrack(groups, supports, params);
                        selectedText = selections[i] != null;
                    }
                    break;
                default:
                    // Here other renderers get the first supported track, while ExoPlayer's
                    // selector prefers a track flagged default.
                    selections[i] = selectFirstTrack(groups, supports, params);
                    break;
            }
        }
        return selections;
    }

    @Nullable
    private TrackSelection selectVideoTrack(TrackGroupArray groups, int[][] supports, Parameters params) {
        // Adaptive over the group with the most tracks within the constraints.
        TrackGroup bestGroup = null;
        int[] bestTracks = null;
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);
            List<Integer> tracks = new ArrayList<>();
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                if (isSupported(supports[groupIndex][trackIndex], params)
                        && withinVideoConstraints(group.getFormat(trackIndex), params)) {
                    tracks.add(trackIndex);
                }
            }
            // If several groups each hold one fitting track, the first of them wins here, while
            // ExoPlayer picks the highest-quality fitting track.
            if (!tracks.isEmpty() && (bestTracks == null || tracks.size() > bestTracks.length)) {
                bestGroup = group;
                bestTracks = toArray(tracks);
            }
        }
        if (bestGroup != null) {
            // This stub goes adaptive without checking that the tracks share a MIME type or that
            // the renderer reports adaptive support, both of which ExoPlayer requires by default.
            return bestTracks.length == 1 ? new FixedTrackSelection(bestGroup, bestTracks[0])
                    : adaptiveTrackSelectionFactory.createTrackSelection(bestGroup, getBandwidthMeter(), bestTracks);
        }
        if (!params.exceedVideoConstraintsIfNecessary) {
            return null;
        }
        // Nothing fits the constraints: take the supported track with the fewest pixels (then bitrate).
        TrackGroup selectedGroup = null;
        int selectedTrack = 0;
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                if (!isSupported(supports[groupIndex][trackIndex], params)) {
                    continue;
                }
                Format format = group.getFormat(trackIndex);
                if (selectedGroup == null || isSmaller(format, selectedGroup.getFormat(selectedTrack))) {
                    selectedGroup = group;
                    selectedTrack = trackIndex;
                }
            }
        }
        return selectedGroup == null ? null : new FixedTrackSelection(selectedGroup, selectedTrack);
    }

    @Nullable
    private TrackSelection selectAudioTrack(TrackGroupArray groups, int[][] supports, Parameters params) {
        TrackGroup selectedGroup = null;
        int selectedTrack = 0;
        int selectedScore = -1;
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                if (!isSupported(supports[groupIndex][trackIndex], params)) {
                    continue;
                }
                Format format = group.getFormat(trackIndex);
                int score = (hasLanguage(format, params.preferredAudioLanguage) ? 2 : 0)
                        + ((format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0 ? 1 : 0);
                if (score > selectedScore || (score == selectedScore
                        && betterAudio(format, selectedGroup.getFormat(selectedTrack)))) {
                    selectedGroup = group;
                    selectedTrack = trackIndex;
                    selectedScore = score;
                }
            }
        }
        // Audio is always one fixed track here, while ExoPlayer's selector can make an adaptive
        // selection over matching tracks of the chosen group.
        return selectedGroup == null ? null : new FixedTrackSelection(selectedGroup, selectedTrack);
    }

    @Nullable
    private TrackSelection selectTextTrack(TrackGroupArray groups, int[][] supports, Parameters params) {
        TrackGroup selectedGroup = null;
        int selectedTrack = 0;
        int selectedScore = 0;
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                if (!isSupported(supports[groupIndex][trackIndex], params)) {
                    continue;
                }
                Format format = group.getFormat(trackIndex);
                boolean isDefault = (format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0;
                boolean isForced = (format.selectionFlags & C.SELECTION_FLAG_FORCED) != 0;
                int score;
                if (hasLanguage(format, params.preferredTextLanguage)) {
                    score = isDefault ? 4 : 3;
                } else if (isDefault) {
                    score = 2;
                } else if (isForced) {
                    score = 1;
                } else {
                    score = 0;
                }
                if (score > selectedScore) {
                    selectedGroup = group;
                    selectedTrack = trackIndex;
                    selectedScore = score;
                }
            }
        }
        return selectedGroup == null ? null : new FixedTrackSelection(selectedGroup, selectedTrack);
    }

    @Nullable
    private TrackSelection selectFirstTrack(TrackGroupArray groups, int[][] supports, Parameters params) {
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                if (isSupported(supports[groupIndex][trackIndex], params)) {
                    return new FixedTrackSelection(group, trackIndex);
                }
            }
        }
        return null;
    }

    private static boolean isSupported(int formatSupport, Parameters params) {
        // The whole support value is compared, while ExoPlayer first masks it with
        // RendererCapabilities.FORMAT_SUPPORT_MASK, so any extra adaptive or tunneling bits would
        // make a track count as unsupported here.
        return formatSupport == RendererCapabilities.FORMAT_HANDLED
                || (params.exceedRendererCapabilitiesIfNecessary
                && formatSupport == RendererCapabilities.FORMAT_EXCEEDS_CAPABILITIES);
    }

    private static boolean withinVideoConstraints(Format format, Parameters params) {
        return (format.width == Format.NO_VALUE || format.width <= params.maxVideoWidth)
                && (format.height == Format.NO_VALUE || format.height <= params.maxVideoHeight)
                && (format.frameRate == Format.NO_VALUE || format.frameRate <= params.maxVideoFrameRate)
                && (format.bitrate == Format.NO_VALUE || format.bitrate <= params.maxVideoBitrate);
    }

    private static boolean isSmaller(Format format, Format other) {
        int pixels = format.getPixelCount();
        int otherPixels = other.getPixelCount();
        if (pixels != otherPixels) {
            return otherPixels == Format.NO_VALUE || (pixels != Format.NO_VALUE && pixels < otherPixels);
        }
        return format.bitrate < other.bitrate;
    }

    private static boolean betterAudio(Format format, Format other) {
        if (format.channelCount != other.channelCount) {
            return format.channelCount > other.channelCount;
        }
        return format.bitrate > other.bitrate;
    }

    private static boolean hasLanguage(Format format, @Nullable String language) {
        return !TextUtils.isEmpty(language)
                && TextUtils.equals(language, Util.normalizeLanguageCode(format.language));
    }

    private static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }
}
