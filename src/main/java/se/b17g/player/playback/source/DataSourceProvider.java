package se.b17g.player.playback.source;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Supplies the data source factories the player loads manifests, segments and licenses through.
 */
public interface DataSourceProvider {
    /**
     * Factory for media segments and manifests. The listener, which may be null, hears every
     * transfer.
     */
    DataSource.Factory getDataSourceFactory(Context context, TransferListener listener);

    /**
     * Factory for plain HTTP requests, such as manifests and DRM license requests.
     */
    HttpDataSource.Factory getHttpDataSourceFactory(TransferListener listener);

    /**
     * Factory whose sources are {@link CdnAwareDataSource}s, so the CDN token of a response can be
     * read once the transfer has ended.
     */
    DataSource.Factory getCdnDataSourceFactory(TransferListener listener);
}
