/*
 * Adds a listener kind that also receives HTTP response headers, which SlidingBandwidthMeter
 * passes on at each network transfer start.
 */
package se.b17g.player.playback2;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;
import java.util.Map;

public interface HeaderBandwidthMeter extends BandwidthMeter {

    interface HeaderListener extends EventListener {
        void onResponseHeaders(Map<String, List<String>> headers);
    }

}
