// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.hls.playlist.HlsMasterPlaylist, variants and renditions.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.Format;

import java.util.Collections;
import java.util.List;

/** An HLS master playlist: the variant streams and the audio and subtitle renditions. */
public final class HlsMasterPlaylist extends HlsPlaylist {

    /** A URL with the format of what it points to. */
    public static final class HlsUrl {

        public final String url;
        public final Format format;

        public HlsUrl(String url, Format format) {
            this.url = url;
            this.format = format;
        }
    }

    public final List<HlsUrl> variants;
    public final List<HlsUrl> audios;
    public final List<HlsUrl> subtitles;

    public HlsMasterPlaylist(String baseUri, List<String> tags, List<HlsUrl> variants, List<HlsUrl> audios,
            List<HlsUrl> subtitles) {
        super(baseUri, tags);
        this.variants = Collections.unmodifiableList(variants);
        this.audios = Collections.unmodifiableList(audios);
        this.subtitles = Collections.unmodifiableList(subtitles);
    }
}
