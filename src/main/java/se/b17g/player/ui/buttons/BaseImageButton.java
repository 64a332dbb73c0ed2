/*
 * Image-button counterpart of BaseButton with the same controller wiring: it registers itself for
 * clicks and keys, passes key events to the controller, and unregisters from the controller when
 * detached from the window or when another controller replaces it.
 */
package se.b17g.player.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;

public class BaseImageButton extends ImageButton implements
		View.OnClickListener, View.OnKeyListener, PlaybackListener {
	protected PlaybackController controller;
	
	public BaseImageButton(Context context) {
		this(context, null);
	}

	public BaseImageButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseImageButton(Context context, AttributeSet attrs, int defStyle) {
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
		// Clearing the old registration before storing the new controller keeps the button
		// registered with at most one controller.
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
		return false;
	}

	@Override
	public void onClick(View v) {
	}
}
