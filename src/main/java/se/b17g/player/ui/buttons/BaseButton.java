/*
 * Text button base for player controls: it handles its own clicks and key presses, forwards every
 * key event to the playback controller once one is set, and leaves onClick empty for subclasses to
 * fill. The controller link lives in one place: setController swaps registrations, and detaching
 * from the window unregisters and drops it.
 */
package se.b17g.player.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;

/**
 * A base button for the player.
 */
public class BaseButton extends Button implements View.OnClickListener, View.OnKeyListener, PlaybackListener {
	protected PlaybackController controller;

	/**
	 * Constructs a new button.
	 */
	public BaseButton(Context context) {
		this(context, null);
	}

	/**
	 * Constructs a new button.
	 */
	public BaseButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Constructs a new button.
	 */
	public BaseButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnClickListener(this);
		setOnKeyListener(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		if (controller != null) {
			controller.clearControls(this);
		}

		controller = null;
	}

	@Override
	public final void setController(PlaybackController controller) {
		if (this.controller != null) {
			this.controller.clearControls(this);
		}

		this.controller = controller;

		if (this.controller != null) {
			this.controller.setControls(this);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (this.controller != null) {
			return controller.dispatchKeyEvent(event);
		}
		// Returning false without a controller lets the view's default key handling run.
		return false;
	}

	@Override
	public void onClick(View v) {
	}
}
