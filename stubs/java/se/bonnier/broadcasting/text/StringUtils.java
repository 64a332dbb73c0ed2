// Stand-in for the maker's helper library se.bonnier.broadcasting (absent): text helpers.
package se.bonnier.broadcasting.text;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Joins the string forms of the parts with the separator between them. Null and empty parts
     * are skipped, so no separator is doubled.
     */
    public static String join(String separator, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part == null || part.toString().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /** The same join over the items of a collection. */
    public static String join(String separator, Iterable<?> parts) {
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (Object part : parts) {
            list.add(part);
        }
        return join(separator, list.toArray());
    }

    /** The value's string form, or the fallback for null. */
    public static String asString(Object value, String fallback) {
        return value == null ? fallback : String.valueOf(value);
    }

    /** The text with its first character in upper case; null and empty text come back as given. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
