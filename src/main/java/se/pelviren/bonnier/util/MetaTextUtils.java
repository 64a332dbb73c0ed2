/*
 * Builds display text for playback metadata: share links, remaining or total running time as
 * localized hour and minute plurals, progress percentages, release-date labels and purchase button
 * text. Durations are turned into whole minutes with Math.round and then split into hours and
 * leftover minutes, and each duration method repeats this split. Resource strings come from the
 * Context passed in, while share links read the application singleton's DeviceInfo.
 */
package se.pelviren.bonnier.util;

import android.content.Context;
import android.text.TextUtils;

import se.bonnier.broadcasting.text.StringUtils;
import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;

public final class MetaTextUtils {

    public static final int PERCENTAGE_NOT_STARTED = 0;
    public static final int PERCENTAGE_COMPLETE = 100;
    /**
     * Float and int forms of 60. Dividing by the float keeps the fraction so Math.round goes to
     * the nearest minute, and dividing the rounded minutes by the int gives whole hours.
     */
    private static final int TIME_UNITS_INT = 60;
    private static final float TIME_UNITS_FLOAT = 60f;
    /**
     * Target positions are in milliseconds while durations are in seconds, so positions are
     * divided by this before subtracting.
     */
    private static final int MILLISECONDS_IN_SECONDS = 1000;
    private static final String STRING_DOT = ".";
    /**
     * Start of the share host; a dot and the locale country code are appended to finish it.
     */
    private static final String SHARE_BASE_URL = "http://pelviren";
    private static final String SHARE_ASSET_TYPE_SERIES = "/serie/";
    private static final String SHARE_ASSET_TYPE_SPORT= "/sport/spel/";
    private static final String SHARE_ASSET_TYPE_MOVIE = "/film/";

    /**
     * Appends a path segment chosen by a case-insensitive match of assetType against TargetType
     * values, then the slug. Series and episode share one segment, and an unmatched type adds
     * none, so the slug follows the country code directly. A null assetType throws
     * NullPointerException on the first comparison.
     */
    public static String createShareDataLink(final String slug, final String assetType) {
        DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();
        StringBuilder sb = new StringBuilder(SHARE_BASE_URL);
        sb.append(STRING_DOT);
        sb.append(deviceInfo.getCountryCodeFromLocale());
        if (assetType.equalsIgnoreCase(TargetType.MOVIE.getValue())) {
            sb.append(SHARE_ASSET_TYPE_MOVIE);
        } else if (assetType.equalsIgnoreCase(TargetType.SERIES.getValue()) || assetType.equalsIgnoreCase(TargetType.EPISODE.getValue())) {
            sb.append(SHARE_ASSET_TYPE_SERIES);
        } else if (assetType.equalsIgnoreCase(TargetType.LIVE_EVENT.getValue())) {
            sb.append(SHARE_ASSET_TYPE_SPORT);
        }
        sb.append(slug);

        return sb.toString();
    }

    /**
     * Minutes are rounded from the total and hours are taken from the rounded minutes. 3725 seconds gives 1 hour, and
     * round(62.08) - 60 gives 2 minutes.
     */
    public static String getStyledDuration(final Context context, final int duration) {
        // The hours to display (if any).
        int hours = Math.round((duration / TIME_UNITS_FLOAT)) / TIME_UNITS_INT;

        // The minutes to display.
        int minutes = Math.round((duration / TIME_UNITS_FLOAT)) - hours * TIME_UNITS_INT;
        if (hours > 0) {
            return context.getResources().getQuantityString(R.plurals.hours, hours, hours) + " "
                + context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes);
        } else {
            return context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes);
        }
    }

    /**
     * Shows remaining time for a started, unfinished target and total time otherwise. Example: a
     * duration of 3600 s and a position of 1,500,000 ms give 1500 s watched and a diff of 2100.
     * round(35.0) gives 35 minutes and 0 hours, so the result is the minutes plural and the
     * cdp_left string, joined by a space.
     */
    public static String getProgressMeta(final Context context, final Target target) {
        String duration = "";

        float percentage = target.getPercentage();
        // The percentage must lie strictly between 0 and 100 and the position must be positive;
        // finished or unstarted targets fall through to the total-duration branch.
        if (percentage > PERCENTAGE_NOT_STARTED && percentage < PERCENTAGE_COMPLETE && target.getPosition() > 0) {

            int diff = target.getDuration() - (target.getPosition() / MILLISECONDS_IN_SECONDS);

            // A position at or past the end leaves diff at 0 or below, and the method then returns
            // the empty string.
            if (diff > 0) {

                int hours = Math.round((diff / TIME_UNITS_FLOAT)) / TIME_UNITS_INT;

                int minutes = Math.round((diff / TIME_UNITS_FLOAT)) - hours * TIME_UNITS_INT;
                if (hours > 0) {
                    duration = StringUtils.join(" ", context.getResources().getQuantityString(R.plurals.hours, hours, hours),
                                                context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes),
                                                context.getResources().getString(R.string.cdp_left));
                } else if (minutes > 0) {
                    duration = context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes) + " " + context.getResources().getString(R.string.cdp_left);
                } else {
                    // Reached when diff is 1 to 29 seconds, which rounds to 0 minutes, so the
                    // total duration is shown instead.
                    duration = getStyledDuration(context, target.getDuration());
                }
            }
        } else if (target.getDuration() > 0) {
            int hours = Math.round((target.getDuration() / TIME_UNITS_FLOAT)) / TIME_UNITS_INT;
            int minutes = Math.round((target.getDuration() / TIME_UNITS_FLOAT)) - hours * TIME_UNITS_INT;
            if (hours > 0) {
                duration = StringUtils.join(" ", context.getResources().getQuantityString(R.plurals.hours, hours, hours),
                                            context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes));
            } else {
                duration = context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes);
            }
        }
        return duration;
    }

    /**
     * The two arguments are subtracted directly, so they must share a unit. Example: 5400 and 1800
     * leave 3600, and round(60.0) = 60 gives 1 hour and 0 minutes, both plurals plus cdp_left.
     */
    public static String getPercentageMeta(final Context context, final int duration, final long currentPosition) {
        long position = duration - currentPosition;
        // Excludes a currentPosition of 0, where the remainder equals the duration, so an
        // unstarted item shows its total without cdp_left. Negative remainders also go to the
        // total branch.
        if (position > 0 && position != duration) {
            int hours = Math.round((position / TIME_UNITS_FLOAT)) / TIME_UNITS_INT;

            int minutes = Math.round((position / TIME_UNITS_FLOAT)) - hours * TIME_UNITS_INT;
            if (hours > 0) {
                return StringUtils.join(" ", context.getResources().getQuantityString(R.plurals.hours, hours, hours),
                                        context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes),
                                        context.getResources().getString(R.string.cdp_left));
            } else if (minutes > 0) {
                return context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes) + " " + context.getResources().getString(R.string.cdp_left);
            } else {
                return getStyledDuration(context, duration);
            }
        } else if (duration > 0) {
            int hours = Math.round((duration / TIME_UNITS_FLOAT)) / TIME_UNITS_INT;
            int minutes = Math.round((duration / TIME_UNITS_FLOAT)) - hours * TIME_UNITS_INT;
            if (hours > 0) {
                return StringUtils.join(" ", context.getResources().getQuantityString(R.plurals.hours, hours, hours),
                                        context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes));
            } else {
                return context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes);
            }
        }
        return "";
    }

    /**
     * Returns a truncated integer percentage: position 450 of duration 1800 gives 25. A zero on
     * either side returns 0, which avoids division by zero. The result is not clamped, so a
     * position beyond the duration gives more than 100.
     */
    public static int getProgressPositionPercentage(long duration, long position) {
        if (position != 0 && duration != 0) {
            return  (int) (position * 100 / duration);
        }
        return PERCENTAGE_NOT_STARTED;
    }

    /**
     * Both values come from DateTimeUtils for the channel, with the config's reality time
     * difference passed for the position. Only their ratio reaches the result.
     */
    public static int getProgramProgress(final AppConfig appconfig, final String channelId, final String programId) {
        long duration = DateTimeUtils.getDuration(channelId, programId);
        long position = DateTimeUtils.getPosition(appconfig.getRealityTimeDiff(), channelId);
        return getProgressPositionPercentage(duration, position);
    }

    /**
     * Live items dated today or tomorrow get the start_upcoming_episode_today or _tomorrow string,
     * a comma and the hours-and-minutes time; every other case uses the formatted release date.
     * The first character is then upper-cased.
     */
    public static String getReleaseDateText(final Context context, final boolean isLive, final String releaseDate) {
        String timeToDisplay = DateTimeUtils.formatToHoursMinutes(releaseDate);
        String buttonText = "";

        if (isLive && DateTimeUtils.isToday(releaseDate)) {
            buttonText = context.getString(R.string.start_upcoming_episode_today) + ", " + timeToDisplay;
        } else if (isLive && DateTimeUtils.isTomorrow(releaseDate)) {
            buttonText = context.getString(R.string.start_upcoming_episode_tomorrow) + ", " + timeToDisplay;
        } else {
            buttonText = DateTimeUtils.formatToReleaseDate(releaseDate);
        }

        StringBuilder capitalizedString = new StringBuilder(buttonText);
        // An empty label is returned as is, since setCharAt at index 0 of an empty builder would
        // throw.
        if (buttonText.length() > 0) {
            capitalizedString.setCharAt(0, Character.toUpperCase(capitalizedString.charAt(0)));
        }
        return capitalizedString.toString();
    }

    /**
     * The price comes first and the service name follows after a newline. Either may be empty, and
     * with only a service name the result begins with the newline.
     */
    public static String getPurchaseButtonText(final Context context, final String price, final String serviceName) {
        StringBuilder buttonText = new StringBuilder();
        if (!TextUtils.isEmpty(price)) {
            buttonText.append(SpanStrings.getFontString(context, price, R.font.roboto_bold));
        }

        if (!TextUtils.isEmpty(serviceName)) {
            buttonText.append("\n" + SpanStrings.getFontString(context, serviceName, R.font.roboto_medium));
        }
        return buttonText.toString();
    }
}
