package se.pelviren.bonnier.util;

/**
 * General exception type. Wrapper of {@link Exception}.
 */

public class PelvirenException extends Exception {
  /**
   * Only a message can be given, so any underlying cause has to be folded into the text.
   */
  public PelvirenException(String detailMessage) {
    super(detailMessage);
  }
}
