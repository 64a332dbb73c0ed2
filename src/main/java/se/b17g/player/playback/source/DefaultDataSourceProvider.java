/*
 * Builds every data source factory on the shared client from HttpClientFactory, with one fixed
 * user agent. The general factory and the HTTP factory are the same OkHttp factory type. The CDN
 * factory creates CdnAwareDataSource instances itself, so their response headers can be read
 * later.
 */
package se.b17g.player.playback.source;

import android.content.Context;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.OkHttpClient;
import se.b17g.player.util.HttpClientFactory;

/**
 * Default provider: every factory loads over the library's shared OkHttp client.
 */
public class DefaultDataSourceProvider implements DataSourceProvider {

    private static final String USER_AGENT = "se.b17g.player";

    @Override
    public DataSource.Factory getDataSourceFactory(Context context, TransferListener listener) {
        // Segments and manifests load through the same HTTP factory that serves plain requests.
        return getHttpDataSourceFactory(listener);
    }

    @Override
    public HttpDataSource.Factory getHttpDataSourceFactory(TransferListener listener) {
        return new OkHttpDataSourceFactory(HttpClientFactory.getClient(), USER_AGENT, listener);
    }

    @Override
    public DataSource.Factory getCdnDataSourceFactory(TransferListener listener) {
        // The client is read once, when the factory is made, so every source this factory creates
        // shares that one client.
        final OkHttpClient client = HttpClientFactory.getClient();
        return () -> {
            CdnAwareDataSource dataSource = new CdnAwareDataSource(client, USER_AGENT);
            // The listener is optional; a null one is simply not added, and the source works
            // without it.
            if (listener != null) {
                dataSource.addTransferListener(listener);
            }
            return dataSource;
        };
    }
}
