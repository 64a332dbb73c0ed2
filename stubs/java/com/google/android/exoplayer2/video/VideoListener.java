// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): video.VideoListener, told of video size and first frame.
package com.google.android.exoplayer2.video;

/** Listener of video changes; every method has an empty default. */
public interface VideoListener {

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onRenderedFirstFrame() {}
}
