/*
 * Shows, while the current ad break carries a URL, a button that is hidden by default and that
 * sends the URL to the controller's read-more dispatch when tapped. The controller drives it:
 * onPlaybackState decides whether ads are allowed, onAdChanged captures the URL and shows or hides
 * the button, and onVideoContentStart hides it and drops the URL when regular content begins.
 * While ads are not allowed, onAdChanged changes nothing.
 */
package se.b17g.player.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.ui.BitFlags;
import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;

/**
 * A button that shows the "Read more" button while a
 * read more ad is playing.
 */
public class AdReadMoreButton extends Button implements View.OnClickListener, PlaybackListener {
	protected PlaybackController controller;

	/*************************************************************************************************
	  PROPERTIES
	 *************************************************************************************************/

	// Whether playing ads are allowed.
	boolean adsAllowed = true;

	private AdBreak adInfo;

	/*************************************************************************************************
	  CONSTRUCTOR
	 *************************************************************************************************/
	
	/**
	 * Constructs a new button.
	 */
	public AdReadMoreButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnClickListener(this);

		// Hide by default
		setVisibility(View.GONE);
	}

	/**
	 * Constructs a new button.
	 */
	public AdReadMoreButton(Context context) {
		this(context, null);
	}

	/**
	 * Constructs a new button.
	 */
	public AdReadMoreButton(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	
	/*************************************************************************************************
	  CHILD VIEW LIFE CYCLE
	 *************************************************************************************************/
	/**
	 * Called when the control disappear.  Releases
	 * any resources allocated.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		if (controller != null) {
			controller.clearControls(this);
		}

		// Dropping the reference after unregistering stops later clicks from reaching a controller
		// the view no longer belongs to.
		controller = null;
	}

	@Override
	public final void setController(PlaybackController controller) {
		// Unregistering from the previous controller first keeps the button tied to at most one
		// controller; passing null only detaches.
		if (this.controller != null) {
			this.controller.clearControls(this);
		}

		this.controller = controller;

		if (this.controller != null) {
			this.controller.setControls(this);
		}
	}

	
	/*************************************************************************************************
	  PLAYBACK LISTENER
	 *************************************************************************************************/

	@Override
	public final void onPlaybackStateChanged(int state, boolean isPlayingState, boolean allowsAds) {
	}

	@Override
	public final void onPauseAd(AdBreak adInfo) {
	}
	
	/**
	 * Non-null only while the current ad break has a URL, and onClick acts only when it is set.
	 */
	private String adUrl = null;

	@Override
	public final void onAdChanged(AdBreak adInfo) {
		// Leaves adInfo and adUrl at their previous values.
		if (!adsAllowed) {
			return;
		}

		this.adInfo = adInfo;

		if (adInfo != null) {
			if (adInfo.hasUrl()) {
				this.adUrl = adInfo.url;
				setVisibility(View.VISIBLE);
			} else {
				this.adUrl = null;
				setVisibility(View.GONE);
			}
		} else {
			this.adUrl = null;
			setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (controller != null && adUrl != null) {
			controller.clearSurfaceCallbacks().dispatchReadMore(adUrl);
		}
	}

	@Override
	public final void onPlaybackState(int flags) {
		// Flag 128 set in flags turns ads off and hides the button; clearing the flag does not
		// show it again, only a later onAdChanged whose ad has a URL does.
		adsAllowed = !BitFlags.hasFlag(flags, 128);
		if (!adsAllowed) {
			setVisibility(View.GONE);
		}
	}

	@Override
	public void onVideoContentStart() {
		setVisibility(View.GONE);
		// Cleared so that a click after content starts does nothing.
		adUrl = null;
	}

}
