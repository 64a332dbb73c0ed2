package se.b17g.player.api.callbacks;

/**
 * Receives the service and country that the player API reports for this device.
 */
public interface CountryCheckListener {
    /**
     * @param type    the service, "unknown" when the request failed
     * @param country the country code, "unknown" when the request failed
     */
    void onCountryCheck(String type, String country);
}
