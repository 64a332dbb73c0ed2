/*
 * Image button that opens the language menu and adds an extra drawable state when a language
 * string has been reported. It follows the controls' visibility through
 * onControlsVisibilityChanged, hides during ads, and restores the remembered visibility when
 * content starts or a title changes outside an ad. Each refreshDrawableState call makes
 * onCreateDrawableState rebuild the state from hasLanguage.
 */
package se.b17g.player.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.ui.AppResources;

/**
 * A button that toggles the language menu.
 */
public class LanguageButton extends BaseImageButton {


	/*************************************************************************************************
	  PROPERTIES
	 *************************************************************************************************/

	private static final int[] languageIcon = {
		AppResources.Attr.state_has_language
	};

	/**
	 * True when the last onTitleChanged value was non-null and non-empty, for example "en"; "" or
	 * null clears it.
	 */
	private boolean hasLanguage;
	/**
	 * Remembers the last controls visibility so it can be restored after an ad hid the button.
	 */
	private boolean visibleFlag;
	
	/*************************************************************************************************
	  CONSTRUCTORS
	 *************************************************************************************************/
	
	/**
	 * Constructs a new button.
	 */
	public LanguageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Constructs a new button.
	 */
	public LanguageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Constructs a new button.
	 */
	public LanguageButton(Context context) {
		super(context);
	}

	/*************************************************************************************************
	  PLAYBACK LISTENER
	 *************************************************************************************************/

	
	@Override
	public final void onControlsVisibilityChanged(boolean visible) {
		this.visibleFlag = visible;
		setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onAdChanged(AdBreak adInfo) {
		setVisibility(View.GONE);
	}

	@Override 
	public void onVideoContentStart() {
		setVisibility(visibleFlag ? View.VISIBLE : View.GONE);
		refreshDrawableState();
	}

	@Override
	public final void onTitleChanged(String selectedAudioFormat) {
		hasLanguage = (selectedAudioFormat != null && selectedAudioFormat.length() > 0);
		// Reads the controller's media source, so a controller must already be set when this is
		// called.
		if (controller.getMediaSource().isPlayingAd() || !visibleFlag) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			refreshDrawableState();
		}
	}
	
	
	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved for the single entry in languageIcon.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (hasLanguage) {
			mergeDrawableStates(drawableState, languageIcon);
		}
		return drawableState;
	}

	@Override
	public void onClick(View v) {
		if (controller != null) {
			controller.clearSurfaceCallbacks().dispatchLanguageMenu();
		}
	}


}
