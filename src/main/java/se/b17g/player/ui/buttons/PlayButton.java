/*
 * Image button that plays, pauses or stops depending on two callback flags: whether playback is in
 * a playing state and whether an ad is playing. onCreateDrawableState turns those flags into a
 * PlayState and the matching icon state, and onClick dispatches the action for the PlayState
 * computed there, so a tap does what the shown icon stands for. onPlaybackState sets the selected
 * state and onAdStateChanged the visibility.
 */
package se.b17g.player.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import se.b17g.player.ui.AppResources;
import se.b17g.player.ui.BitFlags;
import se.b17g.player.util.DebugLog;

/**
 * A button that pauses/unpauses playing.
 */
public class PlayButton extends BaseImageButton {

	/*************************************************************************************************
	  PROPERTIES
	 *************************************************************************************************/
	private boolean playing = true;
	/**
	 * Set from flag 4 in onPlaybackState; that method does not refresh the drawable state, so the
	 * new value shows on the next rebuild.
	 */
	private boolean selected = false;
	private boolean enabled = true;
	/**
	 * Starts true, so with playing also true the first computed state is PAUSE.
	 */
	private boolean playingAd = true;

	private static final int[] pauseIcon = {
		AppResources.Attr.state_pause
	};
	private static final int[] noIcon = {
	};
	private static final int[] pauseSelectedIcon = {
		AppResources.Attr.state_pause,
		AppResources.Attr.state_selected
	};
	private static final int[] playIcon = {
		AppResources.Attr.state_selected
	};
	private static final int[] stopIcon = {
		AppResources.Attr.state_stop
	};

	private PlayState state = PlayState.PLAY;
	/*************************************************************************************************
	  CONSTRUCTORS
	 *************************************************************************************************/
	
	/**
	 * Constructs a new button.
	 */
	public PlayButton(Context context) {
		super(context);
	}

	/**
	 * Constructs a new button.
	 */
	public PlayButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Constructs a new button.
	 */
	public PlayButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/*************************************************************************************************
	  PLAYBACK LISTENER
	 *************************************************************************************************/
	
	@Override
	public final void onPlaybackStateChanged(int state, boolean isPlayingState, boolean showNotAirToast) {
		new StringBuilder("stateChanged ").append(state).append(", ").append(isPlayingState);
		DebugLog.debug("PlayButton");

		if (this.playing != isPlayingState) {
			this.playing = isPlayingState;
			refreshDrawableState();
		}
	}

	@Override
	public final void onSeekChanged(long playTime, boolean isPlayingAd) {
		if (this.playingAd != isPlayingAd) {
			this.playingAd = isPlayingAd;
			refreshDrawableState();
		}
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Extra slots match the largest array merged: one for pause, stop or play-selected, two
		// for pause plus selected.
		final int[] drawableState = super.onCreateDrawableState(extraSpace+1 + (selected ? 1 : 0));
		// Mapping: playing with an ad gives PAUSE, playing without an ad gives STOP, not playing
		// gives PLAY. For example playing=true and playingAd=false yields STOP and the stop icon.
		if (playing) {
			if (playingAd) {
				this.state = PlayState.PAUSE;
			} else {
				this.state = PlayState.STOP;
			}
		} else {
			this.state = PlayState.PLAY;
		}
		if (state == PlayState.PLAY) {
			mergeDrawableStates(drawableState, selected ? playIcon : noIcon);
		} if (state == PlayState.PAUSE) {
			mergeDrawableStates(drawableState, selected ? pauseSelectedIcon : pauseIcon);
		} if (state == PlayState.STOP) {
			mergeDrawableStates(drawableState, stopIcon);
		}
		return drawableState;
	}

	@Override
	public void onClick(View v) {
		if (controller != null) {
			new StringBuilder("onClick: ").append(this.state).append(" isPlayingState: ").append(enabled);
			DebugLog.debug("PlayButton");
			// state holds the value from the last onCreateDrawableState, initialized to PLAY.
			switch (state) {
			case PLAY:
				controller.clearSurfaceCallbacks().dispatchPlay();
				break;
			case STOP:
				controller.clearSurfaceCallbacks().dispatchStop();
				break;
			case PAUSE:
				controller.clearSurfaceCallbacks().dispatchPause();
				break;
			}
		}
	}

	@Override
	public final void onPlaybackState(int flags) {
		this.selected = BitFlags.hasFlag(flags, 4);
	}

	@Override
	public final void onAdStateChanged(boolean isLive, boolean seekDisabled, boolean startover, String descriptor) {
		// Hide if live and seeking is disabled.
		if (isLive && seekDisabled) {
			// INVISIBLE hides the button but keeps its layout space, unlike GONE.
			setVisibility(View.INVISIBLE);
			return;
		}
		
		// Any later call that is not live with seeking disabled shows the button again.
		setVisibility(View.VISIBLE);
	}
	
	enum PlayState {
		PLAY, PAUSE, STOP
	};
}
