/*
 * Implements a minimal ads loader that reports one fixed AdPlaybackState with no ad groups and
 * forwards refreshes to the attached player. start stores the listener and publishes the state.
 * setPlayer moves this object's event registration to the new player and publishes again, and
 * every player state change and ad prepare error republishes the same state. stop and release
 * clear the listener, after which publishing does nothing; release also unregisters from the
 * player. refresh only calls onAdsUpdated on the attached player, and does nothing before
 * attachPlayer.
 */
package se.b17g.player.adstate.loader;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;

import java.io.IOException;

public final class AdsLoaderImpl implements Player.EventListener, ManagedAdsLoader {
  private final AdPlaybackState playbackState = new AdPlaybackState();
  private AdsLoader.EventListener eventListener;
  private Player player;
  private AdAwarePlayer adPlayer;

  @Override
  public final void attachPlayer(AdAwarePlayer adAwareExoPlayer) {
    this.adPlayer = adAwareExoPlayer;
  }
  @Override
  public final void refresh() {
    if (this.adPlayer != null) {
      this.adPlayer.onAdsUpdated();
    }
  }

  @Override
  public final void setSupportedContentTypes(final int... types) {

  }

  @Override
  public final void stop() {
    this.eventListener = null;
  }

  @Override
  public final void start(final EventListener listener, final AdViewProvider adViewProvider) {
    this.eventListener = listener;
    this.publishState();
  }

  private void publishState() {
    if (this.eventListener != null) {
      this.eventListener.onAdPlaybackState(this.playbackState);
    }
  }

  @Override
  public final void setPlayer(@Nullable final Player player) {
    if (this.player != null) {
      this.player.removeListener(this);
    }

    this.player = player;
    if (this.player != null) {
      this.player.addListener(this);
      publishState();
    }
  }

  @Override
  public final void release() {
    this.eventListener = null;
    if (this.player != null) {
      this.player.removeListener(this);
    }
    this.player = null;
  }

  @Override
  public final void handlePrepareError(final int adGroupIndex, final int adIndexInAdGroup, final IOException exception) {
    publishState();
  }

  @Override
  public final void onPlayerStateChanged(final boolean playWhenReady, final int state) {
    publishState();
  }

}
