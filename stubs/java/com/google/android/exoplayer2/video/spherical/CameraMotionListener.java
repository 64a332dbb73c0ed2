// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): video.spherical.CameraMotionListener, camera motion of 360 video.
package com.google.android.exoplayer2.video.spherical;

/** Told of camera motion in 360 video (the stand-in has none). */
public interface CameraMotionListener {

    void onCameraMotion(long timeUs, float[] rotation);

    void onCameraMotionReset();
}
