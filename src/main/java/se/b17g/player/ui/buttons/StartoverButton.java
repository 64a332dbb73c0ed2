/*
 * Text button that, when tapped with a controller set, dispatches playLive with startOver true,
 * where PlayLiveTextButton sends false.
 */
package se.b17g.player.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StartoverButton extends BaseButton {
	public StartoverButton(Context context) {
		this(context, null);
	}

	public StartoverButton(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public StartoverButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onClick(View v) {
		if (controller != null) {
			controller.clearSurfaceCallbacks().dispatchPlayLive(true);
		}
	}

}
