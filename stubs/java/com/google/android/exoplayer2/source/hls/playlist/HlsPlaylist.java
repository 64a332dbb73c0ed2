// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.hls.playlist.HlsPlaylist, a parsed HLS playlist.
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.Collections;
import java.util.List;

/** An HLS playlist (master or media): its URI and its tags. */
public abstract class HlsPlaylist {

    public final String baseUri;
    public final List<String> tags;

    protected HlsPlaylist(String baseUri, List<String> tags) {
        this.baseUri = baseUri;
        this.tags = Collections.unmodifiableList(tags);
    }
}
