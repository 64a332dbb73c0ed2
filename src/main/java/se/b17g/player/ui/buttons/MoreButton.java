package se.b17g.player.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import se.b17g.player.ads.AdBreak;

/**
 * A button with no action of its own.
 */
public class MoreButton extends BaseImageButton {

	/**
	 * Constructs a new button.
	 */
	public MoreButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Constructs a new button.
	 */
	public MoreButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	
	/**
	 * Constructs a new button.
	 */
	public MoreButton(Context context) {
		super(context);
	}

	/**
	 * Empty overrides leave visibility unchanged on ads and content start. A click sends nothing
	 * to the controller.
	 */
	@Override
	public final void onAdChanged(AdBreak adBreak) {
	}

	@Override 
	public void onVideoContentStart() {
	}

	@Override
	public void onClick(View v) {
	}
}
