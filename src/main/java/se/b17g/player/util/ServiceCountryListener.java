/*
 * Adapts metadata loader callbacks to a CountryCheckListener: the service country is forwarded as
 * received, an error reports "unknown" for both type and country, and a null listener turns both
 * callbacks into no-ops.
 */
package se.b17g.player.util;

import se.b17g.player.api.callbacks.CountryCheckListener;
import se.b17g.player.metadata.MetadataLoader;
import se.b17g.player.exceptions.ApiException;

public class ServiceCountryListener implements MetadataLoader.Listener {
    final CountryCheckListener listener;

    public ServiceCountryListener(CountryCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onServiceCountry(String type, String country) {
        if (listener != null) {
            listener.onCountryCheck(type, country);
        }
    }

    @Override
    public final void onError2(ApiException e) {
        if (listener != null) {
            listener.onCountryCheck("unknown", "unknown");
        }
    }
}
