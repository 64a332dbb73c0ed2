/*
 * Lists where an ad break sits relative to content playback.
 */
package se.b17g.player.ads;

public enum AdPosition {
  PREROLL, MIDROLL, POSTROLL, PAUSEAD, YOSPACE
}
