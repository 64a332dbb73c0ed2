/*
 * Holds one ad break's data as public fields. It defaults to a midroll with a DefaultAdController,
 * and hasUrl is true only for a non-empty url.
 */
package se.b17g.player.ads;

public final class AdBreak {

  public AdBreak() {
  }

  public AdController controller = new DefaultAdController();
  public int pendingCount = 0;
  public AdPosition position = AdPosition.MIDROLL;
  public String adId;
  public String url;
  public int index;
  public String title;
  private float timeoutMs = 4000;
  private long lastUpdateTime = 0;

  public final boolean hasUrl() {
    return url != null && url.length() > 0;
  }

}
