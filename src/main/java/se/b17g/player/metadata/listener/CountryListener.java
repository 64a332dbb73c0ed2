package se.b17g.player.metadata.listener;

import se.b17g.player.api.callbacks.CountryCheckListener;

/**
 * The country check callback as the metadata loader's callers name it.
 */
public interface CountryListener extends CountryCheckListener {
}
