// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.MediaPeriod, one period of media and its tracks.
package com.google.android.exoplayer2.source;

/** A period of media, created by a MediaSource; the stand-in exposes only its tracks. */
public interface MediaPeriod {

    /** The tracks of the period, known once the source has loaded its manifest. */
    TrackGroupArray getTrackGroups();
}
