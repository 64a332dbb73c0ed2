/*
 * Extends the ads loader with a player hook: attachPlayer stores the player that refresh later
 * notifies through onAdsUpdated.
 */
package se.b17g.player.adstate.loader;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdsLoader;

public interface ManagedAdsLoader extends AdsLoader {
  interface AdAwarePlayer extends Player {
    void onAdsUpdated();

  }

  void attachPlayer(AdAwarePlayer adAwareExoPlayer);
  void refresh();
}
