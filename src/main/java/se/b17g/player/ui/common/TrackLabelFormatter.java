/*
 * Builds a display label for a media format. Video tracks get resolution and bitrate joined
 * through resource strings; other tracks get a localized language name for a fixed set of codes.
 * The track type comes from the sample MIME type, falling back to the codecs, then to video
 * dimensions, then to audio channel count or sample rate. An empty result is replaced by the
 * unknown-track string.
 */
package se.b17g.player.ui.common;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;

import se.b17g.player.ui.AppResources;

/**
 * Formats track labels from resolution and bitrate for video, else from the language.
 */
public final class TrackLabelFormatter implements TrackLabelProvider {
    private final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        // Rejects null resources at construction rather than at the first lookup.
        this.resources = Assertions.checkNotNull(resources);
    }

    /**
     * Returns the formatted label for a {@link Format}.
     *
     * @param format The {@link Format}.
     * @return The formatted label, or the unknown track label if no useful label can be produced.
     */
    @Override
    public final String getLabel(Format format) {
        String trackName;
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        // Codec strings are checked before dimensions, so a format whose codecs name video but
        // which has no width is still video. When every check fails, the type stays unknown, and
        // unknown takes the language branch.
        if (trackType == C.TRACK_TYPE_UNKNOWN) {
            if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
                trackType = C.TRACK_TYPE_VIDEO;
            } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
                trackType = C.TRACK_TYPE_AUDIO;
            } else if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
                trackType = C.TRACK_TYPE_VIDEO;
            } else if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
                trackType = C.TRACK_TYPE_AUDIO;
            } else {
                trackType = C.TRACK_TYPE_UNKNOWN;
            }
        }
        if (trackType == C.TRACK_TYPE_VIDEO) {
            String resolution = format.width != Format.NO_VALUE && format.height != Format.NO_VALUE
                    ? resources.getString(AppResources.Strings.resolution, format.width, format.height) : "";
            // The bitrate field is in bits per second and is shown in megabits: 2500000 becomes
            // 2.5f, which is passed to the format string.
            String bitrate = format.bitrate == Format.NO_VALUE
                    ? "" : resources.getString(AppResources.Strings.bitrateMbps, format.bitrate / 1000000f);
            trackName = "";
            String[] strings = { resolution, bitrate };
            // Non-empty parts are joined left to right. With both parts present the label is
            // joinedLabels(resolution, bitrate); with one present it is that part alone; with
            // neither it stays empty.
            for (String string : strings) {
                if (string.length() > 0) {
                    trackName = TextUtils.isEmpty(trackName)
                            ? string : resources.getString(AppResources.Strings.joinedLabels, trackName, string);
                }
            }
        } else {
            String language = format.language;
            // An empty, null or "und" language gives an empty name, which becomes the
            // unknown-track label below.
            if (TextUtils.isEmpty(language) || "und".equals(language)) {
                trackName = "";
            } else {
                switch (language) {
                    case "sv":
                        trackName = resources.getString(AppResources.Strings.swedish);
                        break;
                    // Both "nb" and "no" map to the Norwegian string.
                    case "nb":
                    case "no":
                        trackName = resources.getString(AppResources.Strings.norwegian);
                        break;
                    case "da":
                        trackName = resources.getString(AppResources.Strings.danish);
                        break;
                    case "fi":
                        trackName = resources.getString(AppResources.Strings.finnish);
                        break;
                    case "en":
                        trackName = resources.getString(AppResources.Strings.english);
                        break;
                    default:
                        // Codes outside this list produce the literal "default", not the
                        // unknown-track label.
                        trackName = "default";
                        break;
                }
            }
        }
        if (trackName.length() == 0) {
            trackName = resources.getString(AppResources.Strings.unknownTrack);
        }
        return trackName;
    }
}
