package se.b17g.player.util;

import se.b17g.player.metadata.listener.CountryListener;

/**
 * Adapters from the simple callbacks to MetadataLoader.Listener.
 */
public final class ListenerAdapter {

    private ListenerAdapter() {
    }

    /**
     * Passes the loader's service country, or "unknown" twice on error, to a CountryListener.
     */
    public static final class CountryCallback extends ServiceCountryListener {
        public CountryCallback(CountryListener listener) {
            super(listener);
        }
    }
}
