package se.b17g.player.playback.source;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import se.b17g.player.util.TimeUtils;

/**
 * An OkHttp data source that keeps the CDN token sent with the response headers.
 */
public class CdnAwareDataSource extends OkHttpDataSource {

    /** Response header carrying the CDN token. */
    public static final String CDN_TOKEN_HEADER = "x-cdn-token";

    public CdnAwareDataSource(Call.Factory callFactory, @Nullable String userAgent) {
        super(callFactory, userAgent);
    }

    /**
     * The token of the last opened response, or null when the response had none.
     */
    public final String getCdnToken() {
        Map<String, List<String>> headers = getResponseHeaders();
        return headers != null ? TimeUtils.getHeaderValue(CDN_TOKEN_HEADER, headers) : null;
    }
}
