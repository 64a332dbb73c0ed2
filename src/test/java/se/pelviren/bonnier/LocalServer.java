package se.pelviren.bonnier;

import se.pelviren.server.ReplacementServer;

/** Starts the local replacement server once and points the app's fixed base URLs at it. */
public final class LocalServer {

    private static String base;

    private LocalServer() {
    }

    public static synchronized String start() {
        if (base == null) {
            try {
                base = ReplacementServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("pelviren.config.url", base);
            System.setProperty("b17g.player.url", base);
        }
        return base;
    }

    /**
     * Stops the running server (the app's requests then fail as with no network). Works from inside a
     * test too: the runner started the server from the system class loader, and a test runs in
     * Robolectric's sandbox with its own copy of the server's classes.
     */
    public static void stop() {
        server("stop", new Class<?>[0]);
    }

    /** Starts the server again on the same port (the app's URLs stay valid) with a data file (null: stubs/data.json). */
    public static void restart(String dataFile) {
        int port = java.net.URI.create(System.getProperty("pelviren.config.url")).getPort();
        server("start", new Class<?>[]{int.class, String.class}, port, dataFile);
    }

    private static void server(String method, Class<?>[] types, Object... args) {
        try {
            Class<?> c = ClassLoader.getSystemClassLoader().loadClass(ReplacementServer.class.getName());
            c.getMethod(method, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
