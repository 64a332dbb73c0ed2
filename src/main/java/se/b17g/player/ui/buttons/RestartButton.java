package se.b17g.player.ui.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;

import se.b17g.player.ui.AppResources;
import se.b17g.player.ui.BitFlags;
import se.b17g.player.util.DebugLog;

/**
 * A button that restarts playback or retries at the last position.
 */
public class RestartButton extends BaseImageButton {

	/*************************************************************************************************
	  PROPERTIES
	 *************************************************************************************************/
	
	/**
	 * Whether we should show the button because of restart flag
	 */
	private boolean restartPending = false;

	/**
	 * The current state.
	 */
	private int lastState = 1;

	/**
	 * Whether the button restarts playback; otherwise it retries at the last position.
	 */
	private boolean restartMode = true;

	/**
	 * -1 until the first non-live progress update, so a retry before that sends -1.
	 */
	private long lastPosition = -1;

	/*************************************************************************************************
	  CONSTRUCTORS
	 *************************************************************************************************/
	
	/**
	 * Constructs a new button.
	 */
	public RestartButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppResources.Styleable.RestartButton, 0, 0);

		try {
			// Mode "0" restarts playback, mode "1" retries at the last position
			final String mode = typedArray.getString(AppResources.Styleable.RestartButton_mode);
			// A missing attribute, or any value other than "1", keeps restart mode.
			if (mode != null) {
				switch (mode) {
				case "0":
					this.restartMode = true;
					break;
				case "1":
					this.restartMode = false;
					break;
				default:
					this.restartMode = true;
				}
			}
		} finally {
			// Recycling in finally returns the TypedArray even if reading the attribute throws.
			typedArray.recycle();
		}

		// Hide by default
		setVisibility(View.GONE);
	}

	/**
	 * Constructs a new button.
	 */
	public RestartButton(Context context) {
		this(context, null);
	}

	/**
	 * Constructs a new button.
	 */
	public RestartButton(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	/*************************************************************************************************
	  PLAYBACK LISTENER
	 *************************************************************************************************/
	@Override
	public final void onPositionUpdate(boolean isLive, long playTime, long streamStart, long curDate) {
		if (!isLive) {
			this.lastPosition = playTime;
		}
	}

	@Override
	public final void onPlaybackStateChanged(int state, boolean isPlayingState, boolean visible) {
		// In retry mode, state changes never change visibility. The button keeps the GONE set in
		// the constructor unless other code shows it.
		if (this.restartMode) {
			if (!visible) {
				this.lastState = state;
			}

			// Shown only for state 4 with visible false and flag 16 set. Any other combination
			// hides it.
			if (!visible && state == 4 && this.restartPending) {
				setVisibility(View.VISIBLE);
			} else {
				setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		new StringBuilder("onClick ").append(this.controller);
		DebugLog.debug("RestartButton");
		if (this.controller != null) {
			if (this.restartMode) {
				this.controller.clearSurfaceCallbacks().dispatchRestart();
			} else {
				this.controller.clearSurfaceCallbacks().dispatchRetry(this.lastPosition);
			}
		}
	}

	@Override
	public final void onError(ExoPlaybackException error) {
		setVisibility(View.GONE);
	}

	@Override
	public final void onPlaybackState(int flags) {
		if (this.restartMode) {
			this.restartPending = BitFlags.hasFlag(flags, 16);

			// Hide if restart is no longer allowed
			if (!this.restartPending) {
				setVisibility(View.GONE);
			} else if (this.restartPending && this.lastState == 4) {
				setVisibility(View.VISIBLE);				
			}
		}
	}
}
