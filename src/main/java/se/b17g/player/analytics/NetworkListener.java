/*
 * Callbacks that deliver HTTP response headers and bitrate estimates to a tracker.
 */
package se.b17g.player.analytics;

import java.util.List;
import java.util.Map;

public interface NetworkListener {
    void onResponseHeaders(Map<String, List<String>> responseHeaders);

    void onBitrateEstimate(long bitrateEstimate);
}
