/*
 * Command kinds, whose codes equal their ordinals; CoreCommand writes the ordinal into parcels.
 */
package se.b17g.player.ads.metadata;

public enum CommandType {
  MEDIA(0),
  VIDEOAD(1),
  PAUSEAD(2),
  YOSPACEAD(3),
  TIMELINE_EVENT(4),
  UNKNOWN(5);

  private final int code;

  CommandType(final int c) {
      code = c;
  }

}
