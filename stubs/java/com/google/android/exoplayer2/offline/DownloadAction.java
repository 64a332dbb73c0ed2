// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): offline.DownloadAction, a download (or removal) of some media.
package com.google.android.exoplayer2.offline;

import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/** An action to download or remove the media at a URI; subclasses name the streams it covers. */
public abstract class DownloadAction {

    /** The type of the action (such as "dash"). */
    public final String type;
    public final int version;
    /** The URI of the media (the manifest for adaptive media). */
    public final Uri uri;
    public final boolean isRemoveAction;
    /** Data the application attached to the action. */
    public final byte[] data;

    protected DownloadAction(String type, int version, Uri uri, boolean isRemoveAction, @Nullable byte[] data) {
        this.type = type;
        this.version = version;
        this.uri = uri;
        this.isRemoveAction = isRemoveAction;
        this.data = data != null ? data : new byte[0];
    }

    /** The streams the action covers; empty means all of them. */
    public List<StreamKey> getKeys() {
        return Collections.emptyList();
    }
}
