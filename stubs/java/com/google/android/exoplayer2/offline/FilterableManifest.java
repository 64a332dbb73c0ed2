// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): offline.FilterableManifest, a manifest that can be cut to some streams.
package com.google.android.exoplayer2.offline;

import java.util.List;

/** A manifest that can give a copy of itself holding only the given streams. */
public interface FilterableManifest<T> {

    T copy(List<StreamKey> streamKeys);
}
