// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): upstream.BaseDataSource, transfer listener bookkeeping for sources.
package com.google.android.exoplayer2.upstream;

import android.support.annotation.Nullable;

import java.util.ArrayList;

/** Keeps a data source's transfer listeners and tells them of the transfer. */
public abstract class BaseDataSource implements DataSource {

    private final boolean isNetwork;
    private final ArrayList<TransferListener> listeners;
    @Nullable
    private DataSpec dataSpec;

    protected BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        if (!listeners.contains(transferListener)) {
            listeners.add(transferListener);
        }
    }

    protected final void transferInitializing(DataSpec dataSpec) {
        // A listener added from inside one of these callbacks makes this for-each loop throw
        // ConcurrentModificationException in this stub, unlike ExoPlayer, which loops by index up
        // to a listener count and does not throw.
        for (TransferListener listener : listeners) {
            listener.onTransferInitializing(this, dataSpec, isNetwork);
        }
    }

    protected final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (TransferListener listener : listeners) {
            listener.onTransferStart(this, dataSpec, isNetwork);
        }
    }

    protected final void bytesTransferred(int bytesTransferred) {
        DataSpec dataSpec = this.dataSpec;
        for (TransferListener listener : listeners) {
            listener.onBytesTransferred(this, dataSpec, isNetwork, bytesTransferred);
        }
    }

    protected final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;
        for (TransferListener listener : listeners) {
            listener.onTransferEnd(this, dataSpec, isNetwork);
        }
        this.dataSpec = null;
    }
}
