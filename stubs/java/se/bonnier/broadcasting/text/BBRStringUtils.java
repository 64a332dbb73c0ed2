// Stand-in for the maker's helper library se.bonnier.broadcasting (absent): text helpers.
package se.bonnier.broadcasting.text;

public final class BBRStringUtils {

    private BBRStringUtils() {
    }

    /** The value's string form; null gives the empty string. */
    public static String toString(Object value) {
        return StringUtils.asString(value, "");
    }

    /** The text with its first character in upper case; null and empty text come back as given. */
    public static String capitalize(String text) {
        return StringUtils.capitalize(text);
    }
}
