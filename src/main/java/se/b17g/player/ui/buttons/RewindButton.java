package se.b17g.player.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.ui.BitFlags;

/**
 * A button that rewinds playback.
 */
public class RewindButton extends BaseImageButton {
	/**
	 * Cleared by flag 4. Once cleared, content start no longer shows the button.
	 */
	private boolean enabled = true;

	/**
	 * Constructs a new button.
	 */
	public RewindButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Constructs a new button.
	 */
	public RewindButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	
	/**
	 * Constructs a new button.
	 */
	public RewindButton(Context context) {
		super(context);
	}

	@Override
	public final void onAdStateChanged(boolean isLive, boolean seekDisabled, boolean startover, String descriptor) {
		// Hide if live and seeking is disabled.
		if (isLive && seekDisabled) {
			setVisibility(View.GONE);
		}
	}

	@Override
	public final void onPositionUpdate(boolean isPlaying, long position, long duration, long curDate) {
		// Hide if the duration of the program
		// is too short to seek.
		if (isPlaying && duration < 180000) {
			setVisibility(View.GONE);
		}
	}

	@Override
	public final void onAdChanged(AdBreak adBreak) {
		// Every ad change hides the button, even a null one. Only onVideoContentStart shows it
		// again.
		setVisibility(View.GONE);
	}

	@Override 
	public void onVideoContentStart() {
		if (enabled) {
			setVisibility(View.VISIBLE);
		}
	}
	

	@Override
	public void onClick(View v) {
		if (controller != null) {
			controller.clearSurfaceCallbacks().dispatchRewind();
		}
	}

	@Override
	public final void onPlaybackState(int flags) {
		// Nothing here shows the button. It reappears only at the next content start.
		enabled = !BitFlags.hasFlag(flags, 4);
		if (!enabled) {
			setVisibility(View.GONE);
		}
	}

}
