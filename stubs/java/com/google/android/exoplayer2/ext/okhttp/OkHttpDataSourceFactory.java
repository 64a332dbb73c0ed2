// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): ext.okhttp.OkHttpDataSourceFactory, creates OkHttpDataSources.
package com.google.android.exoplayer2.ext.okhttp;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.Call;

/** Creates OkHttpDataSources that share a Call.Factory, a user agent and a transfer listener. */
public final class OkHttpDataSourceFactory implements HttpDataSource.Factory {

    private final Call.Factory callFactory;
    @Nullable
    private final String userAgent;
    @Nullable
    private final TransferListener listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, @Nullable String userAgent) {
        this(callFactory, userAgent, null);
    }

    public OkHttpDataSourceFactory(Call.Factory callFactory, @Nullable String userAgent,
            @Nullable TransferListener listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public OkHttpDataSource createDataSource() {
        // This stub passes the source no default request properties; ExoPlayer's factory gives
        // each new source the request properties set on the factory.
        OkHttpDataSource dataSource = new OkHttpDataSource(callFactory, userAgent);
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
