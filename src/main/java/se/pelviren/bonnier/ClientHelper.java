package se.pelviren.bonnier;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.base.PelvirenApplication;

/**
 * Helpers for the OkHttp clients: TLS 1.2 on old devices, and the login token refresh that the
 * GraphQL clients run when a request is answered with 401.
 */
public final class ClientHelper {

    private static final String AUTHORIZATION_HEADER = "Authorization";
    private static final String ACCEPT_HEADER = "Accept";
    private static final String TOKEN_KEY = "jwt_token";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * TLS 1.2 exists from API 16 but is only switched on by default from API 20 (Lollipop). On the
     * versions in between the client gets a socket factory that enables it. Other versions get the
     * builder back unchanged.
     */
    public static OkHttpClient.Builder enableTLS12OnPreLollipop(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()), trustManager);

                ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();
                builder.connectionSpecs(Arrays.asList(connectionSpec, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
            } catch (NoSuchAlgorithmException | java.security.KeyStoreException | java.security.KeyManagementException e) {
                // The platform default stays in use.
            }
        }
        return builder;
    }

    /**
     * Asks the account service for a fresh login token: a PUT to the account base URL carrying the
     * current token. A new token is stored on the account and returned as the authorization header
     * value ("Bearer ..."). Returns null when nobody is logged in or no new token comes back. It
     * blocks, so it runs on the OkHttp thread that called the authenticator.
     */
    public String freshTokenToRequest(Context context) {
        LoginTokenStore loginTokenStore = new LoginTokenStore();
        String currentToken = loginTokenStore.retrieveLoginToken(context);
        if (TextUtils.isEmpty(currentToken)) {
            return null;
        }

        String accountBaseUrl = PelvirenApplication.getInstance().getAppConfiguration().getAccountGraphqlBaseUrl();
        Request request = new Request.Builder()
                .url(accountBaseUrl)
                .header(AUTHORIZATION_HEADER, currentToken)
                .header(ACCEPT_HEADER, "application/json")
                .put(RequestBody.create(JSON, "{}"))
                .build();
        OkHttpClient client = enableTLS12OnPreLollipop(new OkHttpClient.Builder()).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            String newToken = new JSONObject(body.string()).optString(TOKEN_KEY, null);
            if (TextUtils.isEmpty(newToken)) {
                return null;
            }
            return loginTokenStore.updateLoginToken(context, newToken);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * Turns TLS 1.2 on for every socket that the wrapped factory creates.
     */
    private static final class Tls12SocketFactory extends SSLSocketFactory {

        private static final String[] TLS_V12_ONLY = {"TLSv1.2"};

        private final SSLSocketFactory mDelegate;

        Tls12SocketFactory(SSLSocketFactory delegate) {
            mDelegate = delegate;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return mDelegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return mDelegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return patch(mDelegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return patch(mDelegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return patch(mDelegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return patch(mDelegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return patch(mDelegate.createSocket(address, port, localAddress, localPort));
        }

        private Socket patch(Socket socket) {
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(TLS_V12_ONLY);
            }
            return socket;
        }
    }
}
