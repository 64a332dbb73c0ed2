// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): metadata.MetadataOutput, receives timed metadata.
package com.google.android.exoplayer2.metadata;

/** Receives metadata output. */
public interface MetadataOutput {

    void onMetadata(Metadata metadata);
}
