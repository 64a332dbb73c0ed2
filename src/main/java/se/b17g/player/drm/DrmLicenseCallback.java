/*
 * Implements ExoPlayer's MediaDrmCallback by turning provisioning and license-key requests into
 * HTTP calls. Provisioning appends the request data to the default URL as a query parameter. Key
 * requests read a token out of the request URL and take a key id from an optional TokenProvider.
 * They then post a JSON body holding the token, the raw DRM request bytes as numbers and that key
 * id. Both paths go through executeRequest, which opens an HttpDataSource from the shared factory
 * and returns the whole response body as bytes.
 */
package se.b17g.player.drm;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import se.b17g.player.util.HttpClientFactory;

/**
 * Handles DRM requests to the DRM license server.
 **/
public final class DrmLicenseCallback implements MediaDrmCallback {

    private final HttpDataSource.Factory dataSourceFactory;
    private final Map<String, String> requestHeaders;
    private final String licenseUrl;
    /**
     * Last token returned by tokenProvider. It is overwritten on every key request when a provider
     * is set, and otherwise keeps its previous value, which may be null.
     */
    private String cachedToken;
    /**
     * Public so callers can assign it after construction; it must be set before a key request for
     * its token to become the key id.
     */
    public TokenProvider tokenProvider;

    public DrmLicenseCallback(String licenseServerUrl, HttpDataSource.Factory dataSourceFactory) {
        this(licenseServerUrl, dataSourceFactory, (byte) 0);
    }

    @Deprecated
    private DrmLicenseCallback(String licenseServerUrl, HttpDataSource.Factory dataSourceFactory,
                               byte unused) {
        this.dataSourceFactory = dataSourceFactory;
        this.licenseUrl = licenseServerUrl;
        requestHeaders = new HashMap<>();
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws IOException {
        // The request data becomes a String in the platform default charset and is appended
        // unencoded, so the default URL must already carry a query string for the leading
        // ampersand to fit.
        String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());
        return executeRequest(dataSourceFactory, url, new byte[0], null);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception {

        String serverUrl = request.getLicenseServerUrl();

        // A URL carried by the key request wins; the configured license URL is only the fallback
        // when that one is null or empty.
        if (TextUtils.isEmpty(serverUrl)) {
            serverUrl = licenseUrl;
        }

        if (tokenProvider != null) {
            cachedToken = tokenProvider.getToken();
        }

        // Everything after the first "token=" up to the end of the URL is taken, so any parameters
        // after it become part of the token; for example "...?token=a%2Bb" decodes to "a+b".
        int tokenStringStart = serverUrl.indexOf("token=") + 6; // url index +6 to get fast to rawToken
        String token = URLDecoder.decode(serverUrl.substring(tokenStringStart), "UTF-8");
        String kid = cachedToken != null ? cachedToken.toUpperCase(HttpClientFactory.getLocale()) : ""; //Key Id is an upper-case version of the provided token

        StringBuilder jsonRequest = new StringBuilder();
        jsonRequest.append("{");
        jsonRequest.append("\"token\":").append("\"").append(token).append("\", ");
        jsonRequest.append("\"drm_info\":[");
        boolean first = true;
        for (byte b : request.getData()) {
            // Masking maps signed bytes to 0..255, so the bytes 0x08 and (byte) 0xFF become the
            // JSON array [8,255].
            int unsignedInt = b & 0xFF;
            if (!first) jsonRequest.append(",");
            jsonRequest.append(unsignedInt);
            first = false;
        }
        jsonRequest.append("],").append("\"kid\":").append("\"").append(kid).append("\"").append("}");

        byte[] jsonRequestBytes = jsonRequest.toString().getBytes(Charset.forName("UTF-8"));

        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Content-Type", "application/octet-stream");
        requestHeaders.put("Cache-Control", "no-cache");

        return executeRequest(dataSourceFactory, serverUrl, jsonRequestBytes, requestHeaders);
    }

    private static byte[] executeRequest(HttpDataSource.Factory dataSourceFactory, String url,
                                         byte[] httpBody, Map<String, String> requestProperties) throws IOException {
        HttpDataSource dataSource = dataSourceFactory.createDataSource();
        if (requestProperties != null) {
            for (Map.Entry<String, String> requestProperty : requestProperties.entrySet()) {
                dataSource.setRequestProperty(requestProperty.getKey(), requestProperty.getValue());
            }
        }

        DataSpec requestSpec = new DataSpec(Uri.parse(url), httpBody, 0 /*absoluteStreamPosition*/, 0 /*position*/, -1 /*length*/, null /*key*/, 1 /*flags*/);
        DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(dataSource, requestSpec);
        // The stream is closed in finally even when reading fails, while IOExceptions still
        // propagate to the DRM session.
        try {
            return Util.toByteArray(dataSourceInputStream);
        } finally {
            Util.closeQuietly(dataSourceInputStream);
        }
    }

    public interface TokenProvider {
        /**
         * Called once per key request; a null result leaves the key id empty.
         */
        String getToken();
    }

}
