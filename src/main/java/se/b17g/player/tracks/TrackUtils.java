/*
 * Static helpers that read formats out of ExoPlayer track information. getFormats walks mapped
 * track info, findFormat scans the current selections by id substring, and getLanguage uses
 * findFormat to report the text stream's language.
 */
package se.b17g.player.tracks;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.ArrayList;
import java.util.List;

public final class TrackUtils {
    /**
     * Collects formats in renderer, group, track order from every renderer of the given type.
     * Formats with no language are skipped, and null track info gives an empty list.
     */
    public static List<Format> getFormats(MappingTrackSelector.MappedTrackInfo trackInfo, int rendererType) {
        List<Format> formats = new ArrayList<>();
        if (trackInfo != null) {
            for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
                if (trackInfo.getRendererType(rendererIndex) == rendererType) {
                    TrackGroupArray trackGroups = trackInfo.getTrackGroups(rendererIndex);
                    if (trackGroups != null) {
                        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                            TrackGroup trackGroup = trackGroups.get(groupIndex);
                            if (trackGroup != null) {
                                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                                    Format format = trackGroup.getFormat(trackIndex);
                                    if (format != null && format.language != null) {
                                        formats.add(format);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return formats;
    }

    /**
     * Returns the language of the first selected format whose id contains textstream, or an empty
     * string when none matches or it has no language.
     */
    public static String getLanguage(final TrackSelectionArray tracks) {
        Format format = findFormat(tracks, "textstream");
        if (format != null && format.language != null) {
            return format.language;
        }
        return "";
    }

    /**
     * Returns the first selected format, in selection-slot order, whose id contains the given
     * text. Null slots and formats without an id are skipped, and a null array or no match gives
     * null. For example, with ids video_1 then textstream_2 and the text textstream, the second
     * format is returned.
     */
    public static Format findFormat(TrackSelectionArray trackSelectionArray, String string) {
        if (trackSelectionArray != null) {
            for (int i = 0; i < trackSelectionArray.length; i++) {
                TrackSelection trackSelection = trackSelectionArray.get(i);
                if (trackSelection != null) {
                    Format selectedFormat = trackSelection.getSelectedFormat();
                    if (selectedFormat != null
                            && selectedFormat.id != null) {
                        if(selectedFormat.id.contains(string)){
                            return selectedFormat;
                        }
                    }
                }
            }
        }
        return null;
    }

}
