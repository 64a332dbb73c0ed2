/*
 * Parses timestamp strings into Date objects and builds on them: locale-aware display strings,
 * live and future checks against a clock, durations, elapsed positions and progress percentages.
 * Almost every public method sends its input through parseRFC3339DateOrISO8601, which picks a UTC
 * or an offset parser from the string's last character and returns null when parsing fails.
 * Methods that take an offset add it in milliseconds to System.currentTimeMillis to form their
 * "now". timeLeftToLive, getDuration, getPosition and getDateInMillis answer 0 for unparsable
 * input, while the string formatters need input that parses.
 */
package se.pelviren.bonnier.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Utility class for Date operations with formatting, calculating and comparing help.
 */
public class DateTimeUtils {

	public static final String TAG = "c";
	
    /**
     * Formatter instances created once and shared; isLive formats now with the first one, which
     * uses the default time zone and writes the offset without a colon, e.g. +0100.
     */
    private static final SimpleDateFormat[] ISO_DATE_FORMATS = {
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)};
    private static final String ISO_DATE_FORMAT_STR = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String ISO_DATE_FORMAT_WITH_FRACTIONAL_SECONDS_STR = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";
    private static final String DATE_STRING_FORMAT = "dd MMM yyyy";
    private static final String DAY_OF_WEEK_NAME_FORMAT = "EEE";
    private static final String TIME_STRING_FORMAT = "HH:mm";
    private static final String DATE_TIME_STRING_FORMAT = "dd MMMM HH:mm";
    private static final String DAY_STRING_FORMAT = "d MMMM";
    private static final String RELEASE_DATE_STRING_FORMAT = "EEEE d MMMM";
    private static final String ZERO_STRING = "0";
    /**
     * Number of whole days that must have passed before isMoreThanTwoWeeks answers true.
     */
    private static final int TIME_INTERVAL_FOR_USER_RATING = 14;
    /**
     * Seconds added to a start time to get the reminder cut-off; the value is negative, so the
     * cut-off falls five minutes earlier.
     */
    private static final int REMINDER_BEFORE_TIME_INTERVAL = -300;
    private static final String UTC_TIME_ZONE = "UTC";
    /**
     * Both RFC 3339 patterns quote the Z, so it is matched as a literal character and the zone
     * comes only from the UTC setTimeZone call in the parser.
     */
    private static final String RFC3339_DATE_FORMAT_STR = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String RFC3339_DATE_FORMAT_WITH_FRACTIONAL_SECONDS_STR = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";

    /**
     * True only while now is still more than 300 seconds before the start. Example: a start of
     * 20:00:00Z gives a cut-off of 19:55:00Z, so the result is true at 19:54 and false at 19:56.
     * An unparsable start also gives false.
     */
    public static boolean less5MinutesBefore(long offset, String headlineTimestampStart) {
        Date now = new Date();
        now.setTime(System.currentTimeMillis() + offset);
        Date startDate = parseRFC3339DateOrISO8601(headlineTimestampStart);
        if (startDate != null) {
            Date startDateMinus5 = org.apache.commons.lang3.time.DateUtils.addSeconds(startDate, REMINDER_BEFORE_TIME_INTERVAL);
            return now.before(startDateMinus5);
        }
        return false;
    }

    /**
     * The timestamp must parse, since the parsed Date goes straight into Calendar.setTime and the
     * formatter. Output uses the default locale and time zone, e.g. 05 Mar 2021 in an English
     * locale.
     */
    public static String formatDate(String timestamp) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseRFC3339DateOrISO8601(timestamp);
        calendar.setTime(date);

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_STRING_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Same parse-then-format flow as formatDate, with the full month name and a 24-hour time, e.g.
     * 05 March 18:30.
     */
    public static String formatToHoursMinutesAndDate(String timestamp) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseRFC3339DateOrISO8601(timestamp);
        calendar.setTime(date);

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_STRING_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Renders only the 24-hour clock time in the default zone, so an input of 17:30Z shows as
     * 18:30 on a device one hour ahead of UTC.
     */
    public static String formatToHoursMinutes(String timestamp) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseRFC3339DateOrISO8601(timestamp);
        calendar.setTime(date);

        SimpleDateFormat sdf = new SimpleDateFormat(TIME_STRING_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Treats the argument as epoch milliseconds, so 0 shows midnight of 1 January 1970 UTC
     * converted to the device zone, such as 01:00 at UTC+1.
     */
    public static String formatToHoursMinutes(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        date.setTime(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_STRING_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    public static String formatCurrentTimeToHoursMinutes() {
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_STRING_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Day of month without padding plus the full month name, e.g. 5 March.
     */
    public static String formatToDays(String timestamp) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseRFC3339DateOrISO8601(timestamp);
        calendar.setTime(date);

        SimpleDateFormat sdf = new SimpleDateFormat(DAY_STRING_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Live means start before now and end after now, or the start string equal, character for
     * character, to now as formatted by the first shared formatter. An end already before now
     * gives false regardless of the rest, and either date failing to parse also gives false.
     */
    public static boolean isLive(long offset, String headlineTimestampStart,
                                 String headlineTimestampEnd) {
        Date now = new Date();
        now.setTime(System.currentTimeMillis() + offset);
        Date start = parseRFC3339DateOrISO8601(headlineTimestampStart);
        Date end = parseRFC3339DateOrISO8601(headlineTimestampEnd);
        String s = ISO_DATE_FORMATS[0].format(now);
        if (end != null && end.before(now)) {
            return false;
        }
        return start != null && end != null
                && (((start.before(now)) && end.after(now)) || (headlineTimestampStart.equals(s)));
    }

    /**
     * False when the start does not parse or equals now exactly.
     */
    public static boolean isFuture(long offset, String headlineTimestampStart) {
        Date now = new Date();
        now.setTime(System.currentTimeMillis() + offset);
        Date start = parseRFC3339DateOrISO8601(headlineTimestampStart);
        return start != null && start.after(now);
    }

    /**
     * Milliseconds from now to the start, negative once the start has passed. An unparsable start
     * yields 0, the same value as a start exactly at now.
     */
    public static long timeLeftToLive(long offset, String headlineTimestampStart) {
        Date now = new Date();
        now.setTime(System.currentTimeMillis() + offset);
        Date start = parseRFC3339DateOrISO8601(headlineTimestampStart);
        if (start != null) {
            return start.getTime() - now.getTime();
        }
        return 0;
    }

    /**
     * End minus start in milliseconds, negative if the end comes first; 0 when either fails to
     * parse.
     */
    public static long getDuration(String headlineTimestampStart, String headlineTimestampEnd) {
        Date start = parseRFC3339DateOrISO8601(headlineTimestampStart);
        Date end = parseRFC3339DateOrISO8601(headlineTimestampEnd);
        if (start != null && end != null) {
            return end.getTime() - start.getTime();
        }
        return 0;
    }

    /**
     * Milliseconds elapsed since the start: a start of 20:00 and a now of 20:15 give 900000.
     * Before the start, or for an unparsable start, the result is 0 rather than negative.
     */
    public static long getPosition(long offset, String headlineTimestampStart) {
        Date now = new Date();
        now.setTime(System.currentTimeMillis() + offset);
        Date start = parseRFC3339DateOrISO8601(headlineTimestampStart);

        if (start != null && start.before(now)) {
            return now.getTime() - start.getTime();
        }

        return 0;
    }

    /**
     * Pads only 0 to 9 with a leading zero: 7 gives 07, 12 stays 12, and -3 stays -3.
     */
    public static String getTwoDigitNumber(long number) {
        if (number >= 0 && number < 10) {
            return (new StringBuilder()).append(ZERO_STRING).append(String.valueOf(number))
                    .toString();
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * Whole days since the given epoch-millisecond time, truncated by toDays, so 13 days and 23
     * hours counts as 13 and gives false.
     */
    public static boolean isMoreThanTwoWeeks(long date) {
        long difference = System.currentTimeMillis() - date;
        int days = (int) TimeUnit.MILLISECONDS.toDays(difference);
        return days >= TIME_INTERVAL_FOR_USER_RATING;
    }

    /**
     * Epoch milliseconds of the parsed time, or 0 when parsing fails, which callers cannot tell
     * apart from the epoch itself.
     */
    public static long getDateInMillis(String headlineTimestampStart) {
        Date start = parseRFC3339DateOrISO8601(headlineTimestampStart);
        return start != null ? start.getTime() : 0;
    }

    /**
     * Full weekday, day and full month in the default locale, e.g. Friday 5 March; the input must
     * parse.
     */
    public static String formatToReleaseDate(String timestamp) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseRFC3339DateOrISO8601(timestamp);
        calendar.setTime(date);

        SimpleDateFormat sdf = new SimpleDateFormat(RELEASE_DATE_STRING_FORMAT,
                Locale.getDefault());
        return sdf.format(date);
    }
    
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
          cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
          cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Moves the current calendar one day ahead and compares year, month and day of month in the
     * default zone, so the time of day in the timestamp is ignored. The timestamp must parse for
     * Calendar.setTime.
     */
    public static boolean isTomorrow(String timestamp) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        Date date = parseRFC3339DateOrISO8601(timestamp);
        calendar.setTime(date);
        
        now.add(Calendar.DATE, 1);
        return (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                now.get(Calendar.DATE) == calendar.get(Calendar.DATE));
    }

    /**
     * Only the last character decides the branch in parseRFC3339DateOrISO8601; a string ending in
     * Z takes the UTC path.
     */
    private static boolean isUTCDate(String headlineTimestampStart) {
        return headlineTimestampStart.endsWith("Z");
    }

    /**
     * Parses an RFC 3339 (UTC) or ISO 8601 (with zone offset) date string.
     * @param headlineTimestampStart date string.
     * @return date object, or null if it could not be parsed.
     */
    public static synchronized Date parseRFC3339DateOrISO8601(String headlineTimestampStart) {
        // Stays null for empty input and for any ParseException, which is logged rather than
        // thrown.
        Date start = null;
        if (!TextUtils.isEmpty(headlineTimestampStart)) {
            try {
                if (isUTCDate(headlineTimestampStart)) {
                    final TimeZone timeZone = TimeZone.getTimeZone(UTC_TIME_ZONE);
                    try {
                        // configure the date formatter for UTC time
                        SimpleDateFormat dateFormat = new SimpleDateFormat(RFC3339_DATE_FORMAT_STR, Locale.getDefault());
                        dateFormat.setTimeZone(timeZone);

                        // parse the UTC date string
                        start = dateFormat.parse(headlineTimestampStart);

                    } catch (ParseException pe) {
                        // configure the date formatter for UTC time
                        SimpleDateFormat dateFormat = new SimpleDateFormat(RFC3339_DATE_FORMAT_WITH_FRACTIONAL_SECONDS_STR, Locale.getDefault());
                        dateFormat.setTimeZone(timeZone);
                        // Lenient mode, with the fraction first cut or padded to three digits by
                        // toMillisFraction so that the S field reads milliseconds. If this parse
                        // fails as well, the outer catch logs the error and null is returned.
                        dateFormat.setLenient(true);

                        // parse the UTC date string with fractional seconds
                        start = dateFormat.parse(toMillisFraction(headlineTimestampStart));
                    }
                    return start;

                } else {
                    // Check +hh:mm zone
                    int positionOfPlus = headlineTimestampStart.lastIndexOf('+');
                    String datepartStr;
                    String zonepart;
                    // With no '+', the last '-' is taken as the offset sign, which works because
                    // the offset follows the date's own hyphens.
                    if (positionOfPlus == -1) {
                        datepartStr = headlineTimestampStart.substring(0, headlineTimestampStart.lastIndexOf('-'));
                        zonepart = headlineTimestampStart.substring(headlineTimestampStart.lastIndexOf('-'));

                    } else {
                        datepartStr = headlineTimestampStart.substring(0, headlineTimestampStart.lastIndexOf('+'));
                        zonepart = headlineTimestampStart.substring(headlineTimestampStart.lastIndexOf('+'));

                    }
                    // Drops the colon from the offset so the Z pattern letter accepts it:
                    // 2021-03-05T18:30:00+01:00 becomes 2021-03-05T18:30:00+0100.
                    String zonepartWithoutColon = zonepart.replaceFirst(":", "");
                    String dateAndZone = datepartStr + zonepartWithoutColon;
                    final SimpleDateFormat dateFormatter = new SimpleDateFormat(ISO_DATE_FORMAT_STR, Locale.getDefault());
                    try {
                        start = dateFormatter.parse(dateAndZone);

                    } catch (ParseException pe) {
                        // Retries with the fractional-seconds pattern, turning
                        // 18:30:00.123456+0100 into 18:30:00.123+0100 before parsing; a failure
                        // here reaches the outer catch.
                        final SimpleDateFormat fractionalDateFormatter = new SimpleDateFormat(ISO_DATE_FORMAT_WITH_FRACTIONAL_SECONDS_STR, Locale.getDefault());
                        fractionalDateFormatter.setLenient(true);
                        start = fractionalDateFormatter.parse(toMillisFraction(dateAndZone));
                    }
                }

            } catch (ParseException pe) {
                Log.e(TAG, Log.getStackTraceString(pe));

            }
        }
        return start;
    }

    /**
     * Rewrites the fractional seconds as exactly three digits, so they are read as milliseconds.
     */
    private static String toMillisFraction(String s) {
        // Only the first dot is considered; a string without one, or with no digit right after it,
        // comes back unchanged.
        int dot = s.indexOf('.');
        if (dot == -1) {
            return s;
        }
        int end = dot + 1;
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        if (end == dot + 1) {
            return s;
        }
        // Appending 000 and then keeping three characters pads or cuts the fraction: .5 becomes
        // .500 (500 ms rather than 5), .123456 becomes .123, and whatever follows the digits, such
        // as Z or +0100, is kept.
        String fraction = (s.substring(dot + 1, end) + "000").substring(0, 3);
        return s.substring(0, dot + 1) + fraction + s.substring(end);
    }

    /**
     * Current time minus the parsed date, in whole days truncated toward zero: 36 hours ago gives
     * 1, and 36 hours ahead gives -1. The string must parse, because getUnitBetweenDates reads
     * both dates directly.
     */
    public static long getDaysBetweenDates(@NonNull String dateString, long currentTimeInMS) {
        Date currentTime = new Date();
        currentTime.setTime(currentTimeInMS);
        return getUnitBetweenDates(parseRFC3339DateOrISO8601(dateString), currentTime, TimeUnit.DAYS);
    }

    /**
     * TimeUnit.convert truncates toward zero, so 1 day and 23 hours converted to DAYS is 1.
     */
    private static long getUnitBetweenDates(@NonNull Date startDate, @NonNull Date endDate, @NonNull TimeUnit unit) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }

    /**
     * Integer percentage of currentTime over durationTime: 2700000 of 5400000 ms gives 50. If
     * either value is 0 the result is 0, which also avoids a division by zero. The result is not
     * clamped, so a position past the end exceeds 100 and one before the start is negative.
     */
    public static int getProgressPositionPercentage(long durationTime, long currentTime) {
        if (currentTime != 0 && durationTime != 0) {
            return (int) (currentTime * 100 / durationTime);
        }
        return 0;
    }

    /**
     * Converts an epoch-millisecond time into a percentage of the start-to-end span: with a start
     * of 20:00, an end of 21:30 and a time of 20:45, this is 2700000 of 5400000 ms, so 50. Both
     * timestamps must parse.
     */
    public static int getPositionPercentageFromDate(final String headlineTimestampStart, final String headlineTimestampEnd, final long time) {
        Date timeDate = new Date();
        timeDate.setTime(time);
        Date start = parseRFC3339DateOrISO8601(headlineTimestampStart);
        Date end = parseRFC3339DateOrISO8601(headlineTimestampEnd);

        long currentTimeInMilis = getUnitBetweenDates(start, timeDate, TimeUnit.MILLISECONDS);
        long durationTimeInMilis = getUnitBetweenDates(start, end, TimeUnit.MILLISECONDS);
        return getProgressPositionPercentage(durationTimeInMilis, currentTimeInMilis);

    }

    /**
     * Compares against the current day in the default time zone; the date must parse.
     */
    public static boolean isToday(final String date) {
        return DateUtils.isToday(parseRFC3339DateOrISO8601(date).getTime());
    }

    /**
     * Abbreviated weekday name in the default locale, e.g. Fri; the timestamp must parse.
     */
    public static String formatToNameOfDayOfTheWeek(String timestamp) {
        Date date = parseRFC3339DateOrISO8601(timestamp);

        SimpleDateFormat sdf = new SimpleDateFormat(DAY_OF_WEEK_NAME_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }
}
