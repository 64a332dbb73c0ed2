/*
 * Builds one shared OkHttp client, lazily on the first getClient call, and reuses it afterwards.
 * Host lookups go through resolveHost, which remembers the last non-empty address list for each
 * host and falls back to it when a fresh lookup fails. Below API 22 the builder gets a socket
 * factory that forces TLS 1.2, plus matching connection specs. Below API 23 the dispatcher and the
 * connection pool get smaller limits.
 */
package se.b17g.player.util;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public final class HttpClientFactory {
    /**
     * Fixed Swedish locale that getLocale hands out; nothing else in this class uses it.
     */
    private static final Locale locale = new Locale("sv", "SE");

    private static OkHttpClient client;


    // last successful lookups, used when a lookup fails
    private static Map<String, InetAddress[]> addressCache = Collections.synchronizedMap(new HashMap<String, InetAddress[]>());

    public static Locale getLocale() {
        return locale;
    }

    /**
     * A non-null fresh result is returned, and it is cached when it is non-empty. On
     * UnknownHostException the cached list for the host is returned if there is one; otherwise a
     * second lookup is tried. Any exception that escapes, including one from that second lookup,
     * is rethrown as UnknownHostException. A SecurityException skips ahead to the final cache
     * check, and a host with no cached entry ends in UnknownHostException.
     */
    private static List resolveHost(String hostname) throws UnknownHostException {
        try {
            try {
                InetAddress[] addresses = InetAddress.getAllByName(hostname);

                if (addresses != null) {
                    try {
                        // Empty arrays are not cached, so an earlier non-empty result stays
                        // available for fallback.
                        if (addresses.length > 0) {
                            addressCache.put(hostname, addresses);
                        }

                    } catch (Exception ignored) {

                    }

                    return Arrays.asList(addresses);
                }

                // Reached only when the lookup returned null; the cache is checked before a second
                // lookup.
                DebugLog.debug("SaltyHelper");

                try {
                    if (addressCache.containsKey(hostname)) {
                        return Arrays.asList(addressCache.get(hostname));
                    }
                } catch (Exception ignored) {

                }

                return Arrays.asList(InetAddress.getAllByName(hostname));

            } catch (UnknownHostException e) {
                DebugLog.debug("SaltyHelper");

                try {
                    if (addressCache.containsKey(hostname)) {
                        return Arrays.asList(addressCache.get(hostname));
                    }
                } catch (Exception ignored) {

                }

                return Arrays.asList(InetAddress.getAllByName(hostname));

            } catch (SecurityException e1) {

            }
        } catch (Exception e) {

            throw new UnknownHostException(hostname);
        }

        DebugLog.debug("SaltyHelper");

        try {
            if (addressCache.containsKey(hostname)) {
                return Arrays.asList(addressCache.get(hostname));
            }
        } catch (Exception e) {

        }

        throw new UnknownHostException(hostname);
    }

    /**
     * On API 22 and above the builder is returned unchanged. Otherwise the TLS 1.2 context uses
     * the default key and trust material, and the platform's X509 trust manager is passed along
     * with the wrapped factory. Any failure is logged and leaves the builder with its defaults.
     */
    private static OkHttpClient.Builder enableTls12(OkHttpClient.Builder client) {
        if (Build.VERSION.SDK_INT < 22) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // More than one trust manager, or one that is not X509, is rejected, and the
                // exception is caught and logged below.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:"
                            + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()), trustManager);
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                // Specs are offered in this order: TLS 1.2 only with modern suites, then the
                // compatible TLS set, then cleartext, so plain HTTP URLs still work.
                List<ConnectionSpec> specs = new ArrayList<ConnectionSpec>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (Exception exc) {
                DebugLog.error("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }


        }

        return client;
    }


    /**
     * The client is stored in a static field, so later calls share its pool and dispatcher.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            Dns dns = (s) -> resolveHost(s) ;

            // Below API 23 the client allows 2 requests per host and 5 in total, and the pool
            // keeps 2 idle connections. Newer versions allow 15 per host and 5 idle connections.
            // Idle connections are kept for up to 5 minutes.
            int workersForHost = android.os.Build.VERSION.SDK_INT < 23 ? 2 : 15;

            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequestsPerHost(workersForHost);
            if (android.os.Build.VERSION.SDK_INT < 23) {
                dispatcher.setMaxRequests(5);
            }

            int poolCount = android.os.Build.VERSION.SDK_INT < 23 ? 2 : 5;

            ConnectionPool pool = new ConnectionPool(poolCount, 5, TimeUnit.MINUTES);

            // All three timeouts are 16 seconds, failed connections are retried, redirects
            // including HTTP/HTTPS switches are followed, and no response cache is set.
            OkHttpClient.Builder b = enableTls12(new OkHttpClient.Builder()
                    .connectTimeout(16, TimeUnit.SECONDS)
                            .writeTimeout(16, TimeUnit.SECONDS)
                            .readTimeout(16, TimeUnit.SECONDS)

                            .dns(dns)
                            .dispatcher(dispatcher)

                            .followRedirects(true)
                            .followSslRedirects(true)

                            .retryOnConnectionFailure(true)

                            .cache(null)
                            .connectionPool(pool)
            );



            client = b.build();
        }

        return client;
    }

    /**
     * Passes every call to the wrapped factory and limits each returned SSLSocket to TLS 1.2 only;
     * sockets that are not SSL pass through unchanged.
     */
    static final class Tls12SocketFactory extends SSLSocketFactory {
        private static final String[] TLS_PROTOCOLS = { "TLSv1.2" };

        final SSLSocketFactory delegate;

        public Tls12SocketFactory(SSLSocketFactory base) {
            this.delegate = base;
        }

        @Override
        public final String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public final String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return enableTls12Protocols(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public final Socket createSocket(String host, int port) throws IOException {
            return enableTls12Protocols(delegate.createSocket(host, port));
        }

        @Override
        public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return enableTls12Protocols(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public final Socket createSocket(InetAddress host, int port) throws IOException {
            return enableTls12Protocols(delegate.createSocket(host, port));
        }

        @Override
        public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return enableTls12Protocols(delegate.createSocket(address, port, localAddress, localPort));
        }

        private static Socket enableTls12Protocols(Socket socket) {
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
            }

            return socket;
        }
    };
}
