// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): upstream.TransferListener, told of a data source's transfers.
package com.google.android.exoplayer2.upstream;

/** Told when a data source's transfer is initializing, starts, moves bytes and ends. */
public interface TransferListener {

    void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
