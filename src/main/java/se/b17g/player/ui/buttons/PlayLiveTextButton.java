package se.b17g.player.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A button that plays the live stream.
 */
public class PlayLiveTextButton extends BaseButton {
	
	/**
	 * Constructs a new button.
	 */
	public PlayLiveTextButton(Context context) {
		super(context);
	}

	/**
	 * Constructs a new button.
	 */
	public PlayLiveTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Constructs a new button.
	 */
	public PlayLiveTextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onClick(View v) {
		if (controller != null) {
			// false asks for the live stream without start-over. StartoverButton sends true.
			controller.clearSurfaceCallbacks().dispatchPlayLive(false);
		}
	}
}
