/*
 * Static helpers that format playback durations and wall-clock times, and that estimate the gap
 * between server time and device time from an HTTP Date header.
 */
package se.b17g.player.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TimeUtils {
    /**
     * Rounds to the nearest second and shows hours only when they are non-zero. For example,
     * 3,725,499 ms gives 3725 seconds, printed as "01:02:05", and 59,600 ms rounds to 60 seconds,
     * printed as "01:00". The builder is cleared first, so that when formatter writes into it the
     * result holds only this value.
     */
    public static String formatDuration(StringBuilder formatBuilder, Formatter formatter,
            long timeMs) {
        // unset time
        if (timeMs == -9223372036854775807L) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Produces 24-hour HH:mm in the default time zone and uses the default locale when none is
     * given.
     */
    public static String formatClock(Locale deviceLocale, long timeMs) {
        // unset time
        if (timeMs == -9223372036854775807L) {
            timeMs = 0;
        }

        Date in = new Date(timeMs);

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm",
                deviceLocale != null ? deviceLocale : Locale.getDefault());

        return dateFormat.format(in);
    }

    /**
     * The result is positive when the server clock is ahead of the device; a missing header or an
     * unparsable date gives 0.
     */
    public static long getServerTimeOffset(Map<String, List<String>> headerFields) {
        long out = 0;

        String incomingTimestamp;
        Date d;

        if ((incomingTimestamp = getHeaderValue("Date", headerFields)) != null) {
            try {
                d = new SimpleDateFormat("EEE, dd MMM yyy HH:mm:ss z", Locale.US)
                        .parse(incomingTimestamp);
                if (d != null) {
                    // diff between server time in millis and current time on the device
                    out = d.getTime() - new Date().getTime();
                }
            } catch (Exception e) {
                out = 0;
            }
        }

        return out;
    }


    /**
     * The key must match exactly, letter case included, and a present key with no values gives
     * null.
     */
    public static String getHeaderValue(String header, Map<String, List<String>> headerFields) {
        String out = null;

        if (headerFields.containsKey(header)) {
            List<String> values = headerFields.get(header);

            // if there are multiple values we will take the first one
            if (values != null && values.size() > 0) {
                out = values.get(0);
            }
        }

        return out;
    }
}
