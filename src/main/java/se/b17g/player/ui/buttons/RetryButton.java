package se.b17g.player.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A button that retries playback at the last position.
 */
public class RetryButton extends BaseButton {

	/**
	 * -1 until the first non-live progress update. A click before that retries at -1.
	 */
	private long lastPosition = -1;
	
	/**
	 * Constructs a new button.
	 */
	public RetryButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Constructs a new button.
	 */
	public RetryButton(Context context) {
		this(context, null);
	}

	/**
	 * Constructs a new button.
	 */
	public RetryButton(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	@Override
	public void onClick(View v) {
		if (controller != null) {
			controller.clearSurfaceCallbacks().dispatchRetry(this.lastPosition);
		}
	}
	

	@Override
	public final void onPositionUpdate(boolean isLive, long playTime, long streamStart, long curDate) {
		// Live progress is ignored, so the last non-live position is kept.
		if (!isLive) {
			this.lastPosition = playTime;
		}
	}

}
