// Stand-in for the Youbora analytics library (not served), under the name its callers use: builds
// the rendition text reported for a video format.
package com.d.a.a;

import java.util.Locale;

public final class e_2 {

    private e_2() {
    }

    /**
     * "WIDTHxHEIGHT@BITRATE" with the parts that are known: 1280, 720 and 2500000 give
     * "1280x720@2.50Mbps", 0, 0 and 800000 give "800Kbps".
     */
    public static String a(int width, int height, double bitrate) {
        StringBuilder sb = new StringBuilder();
        if (width > 0 && height > 0) {
            sb.append(width).append('x').append(height);
        }
        if (bitrate > 0) {
            if (sb.length() > 0) {
                sb.append('@');
            }
            if (bitrate < 1e3) {
                sb.append(String.format(Locale.US, "%.0fbps", bitrate));
            } else if (bitrate < 1e6) {
                sb.append(String.format(Locale.US, "%.0fKbps", bitrate / 1e3));
            } else {
                sb.append(String.format(Locale.US, "%.2fMbps", bitrate / 1e6));
            }
        }
        return sb.toString();
    }
}
