// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): video.VideoFrameMetadataListener, told of frames about to be shown.
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Format;

/** Told of each video frame about to be rendered (the stand-in renders none). */
public interface VideoFrameMetadataListener {

    void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format);
}
