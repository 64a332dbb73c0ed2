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
}
