/*
 * Lists the GraphQL broadcast-time values, each with its exact wire string, and $UNKNOWN as the
 * fallback.
 */
package se.pelviren.bonnier.graphql.type2;

public enum BroadcastTime {
  DAY("DAY"),

  EARLIER_TODAY("EARLIER_TODAY"),

  LATER_TODAY("LATER_TODAY"),

  LIVE("LIVE"),

  TOMORROW("TOMORROW"),

  UPCOMING("UPCOMING"),

  YESTERDAY("YESTERDAY"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BroadcastTime(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matches the raw string exactly and case-sensitively. Null, or an unrecognised value such as
   * "live", returns $UNKNOWN rather than throwing as valueOf would.
   */
  public static BroadcastTime safeValueOf(String rawValue) {
    for (BroadcastTime enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
