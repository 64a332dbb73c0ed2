// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.hls.playlist.HlsMediaPlaylist, the segments of a stream.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.C;

import java.util.Collections;
import java.util.List;

/** An HLS media playlist: its segments, and whether it is complete (#EXT-X-ENDLIST). */
public final class HlsMediaPlaylist extends HlsPlaylist {

    /** A media segment. */
    public static final class Segment {

        public final String url;
        public final long durationUs;
        /** Start of the segment relative to the start of the playlist. */
        public final long relativeStartTimeUs;

        public Segment(String url, long durationUs, long relativeStartTimeUs) {
            this.url = url;
            this.durationUs = durationUs;
            this.relativeStartTimeUs = relativeStartTimeUs;
        }
    }

    public static final int PLAYLIST_TYPE_UNKNOWN = 0;
    public static final int PLAYLIST_TYPE_VOD = 1;
    public static final int PLAYLIST_TYPE_EVENT = 2;

    public final int playlistType;
    /** Start offset from #EXT-X-START, or C.TIME_UNSET. */
    public final long startOffsetUs;
    public final long mediaSequence;
    public final long targetDurationUs;
    public final boolean hasEndTag;
    public final List<Segment> segments;
    /** Sum of the segment durations. */
    public final long durationUs;

    public HlsMediaPlaylist(int playlistType, String baseUri, List<String> tags, long startOffsetUs,
            long mediaSequence, long targetDurationUs, boolean hasEndTag, List<Segment> segments) {
        super(baseUri, tags);
        this.playlistType = playlistType;
        this.mediaSequence = mediaSequence;
        this.targetDurationUs = targetDurationUs;
        this.hasEndTag = hasEndTag;
        this.segments = Collections.unmodifiableList(segments);
        if (!segments.isEmpty()) {
            Segment last = segments.get(segments.size() - 1);
            durationUs = last.relativeStartTimeUs + last.durationUs;
        } else {
            durationUs = 0;
        }
        this.startOffsetUs = startOffsetUs == C.TIME_UNSET ? C.TIME_UNSET
                : startOffsetUs >= 0 ? startOffsetUs : durationUs + startOffsetUs;
    }
}
