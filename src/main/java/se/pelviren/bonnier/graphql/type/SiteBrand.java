/*
 * Site brand values, each carrying its raw string. safeValueOf matches case-sensitively and
 * returns $UNKNOWN for any unmatched or null input instead of throwing.
 */
package se.pelviren.bonnier.graphql.type;

/**
 * Site Brand values
 */
public enum SiteBrand {
  PELVIREN_DK("PELVIREN_DK"),
  PELVIREN_NO("PELVIREN_NO"),
  PELVIREN_SE("PELVIREN_SE"),
  TV4PLAY_SE("TV4PLAY_SE"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SiteBrand(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static SiteBrand safeValueOf(String rawValue) {
    for (SiteBrand enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
