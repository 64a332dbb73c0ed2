package se.pelviren.bonnier.util;

/**
 * General exception type for API. Wrapper of {@link Exception}.
 */

public class PelvirenNullApiException extends Exception {
  /**
   * This is a checked type separate from PelvirenException, so callers can catch API failures apart
   * from general ones.
   */
  public PelvirenNullApiException(String detailMessage) {
    super(detailMessage);
  }
}
