/*
 * Shows an up-next panel for the item that follows playback, with a circular animation and a
 * seconds counter; unless cancelled, they end by clicking the next-play view automatically. The
 * host calls showNextEpisode after the view exists. That call binds the view model and starts both
 * the animation and the text timer, which share the mShowCountdown flag. Cancelling, pausing or a
 * click on the next-play view clears the flag, so a later animation end does not autoplay. The
 * flag is saved and restored with the instance state.
 */
package se.pelviren.bonnier.fragment.pnc;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import se.bonnier.broadcasting.text.StringUtils;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBinding;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.pushnext.AutoPlay;
import se.pelviren.bonnier.player.LocalPlayerActivity;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.viewmodel.NextContentAssetViewModel;
import se.pelviren.bonnier.views.CircleViewAnimation;

public class PushNextEpisodeFragment extends BaseFragment {

	public static final String TAG = PushNextEpisodeFragment.class.getName();

	/**
	 * Used by both the animation and the text timer; 11001 / 1000 = 11, so a tick taken a moment
	 * after start still shows 11 where 11000 would already show 10.
	 */
	private static final int COUNTDOWN_TIME_IN_MILLIS = 11001;
	private static final int MILLI = 1000;

	private static final String NEXT_CONTENT_BUNDLE = "next_content_bundle";
	private static final String SHOW_COUNTDOWN = "show_countdown";

	private Target mNextTargetToPlay;
	private Target mCurrentlyPlayingTarget;

	private CircleViewAnimation mAnimation;

	private CountDownTimer mCountDownTimer;

	/**
	 * Set in onCreateView and used by nearly every method here, so showNextEpisode must not run
	 * before the view has been created.
	 */
	FragmentPushNextEpisodeBinding mDataBinding;

	/**
	 * Gates autoplay at animation end and the creation of the text timer; cleared by cancel, by
	 * onPause through stopCountdown, and by a click on the next-play view.
	 */
	private boolean mShowCountdown = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mDataBinding = FragmentPushNextEpisodeBinding.inflate(inflater, container, false);

		mDataBinding.cancelCountdownTextContainer.setOnClickListener((v) -> {
			stopCountdown();
			// Focus goes to the next-play view because stopCountdown has just made the cancel text
			// invisible.
			mDataBinding.nextPlayView.requestFocus(View.FOCUS_FORWARD);
			GtmAnalytics.sendCancelledAutoplay(PelvirenApplication.getDataLayer());
		});
		mDataBinding.nextPlayView.setOnClickListener((v) -> {
			// Runs for manual clicks and also for the performClick issued at animation end, so in
			// both cases a click event is recorded and the flag is cleared.
			mShowCountdown = false;
			GtmAnalytics.sendClickOnNextEpisode(PelvirenApplication.getDataLayer());
		});
		GtmAnalytics.sendPNCShown(PelvirenApplication.getDataLayer());
		return mDataBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only a recreated fragment restores the flag; a saved state without the nested bundle
		// resets it to true, and a fresh fragment keeps the field default.
		if (savedInstanceState != null) {
			Bundle nextContentBundle = savedInstanceState.getBundle(NEXT_CONTENT_BUNDLE);
			if (nextContentBundle != null) {
				mShowCountdown = nextContentBundle.getBoolean(SHOW_COUNTDOWN);
				return;
			}
			mShowCountdown = true;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundle nextContentBundle = new Bundle();
		nextContentBundle.putBoolean(SHOW_COUNTDOWN, mShowCountdown);
		outState.putBundle(NEXT_CONTENT_BUNDLE, nextContentBundle);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Nothing in this class restarts the countdown except showNextEpisode, so coming back from
		// a pause does not resume autoplay on its own.
		stopCountdown();
	}

	/**
	 * Casts the host to LocalPlayerActivity, so the fragment must be attached to that activity
	 * when showNextEpisode runs; bringToFront raises the toolbar above its sibling views.
	 */
	private void initToolbar() {
		final Toolbar contentDetailToolbar = mDataBinding.contentDetailToolbar;
		((LocalPlayerActivity) getActivity()).initToolbar(contentDetailToolbar);
		((LocalPlayerActivity) getActivity()).showRegularBackButton();
		contentDetailToolbar.setVisibility(View.VISIBLE);
		contentDetailToolbar.bringToFront();
	}

	public void showNextEpisode(Target definedTarget, AutoPlay autoPlay, Target currentlyPlaying) {
		initToolbar();
		mNextTargetToPlay = definedTarget;
		mCurrentlyPlayingTarget = currentlyPlaying;
		// Without autoplay data the view model comes from the target alone. Otherwise it takes
		// title, landscape image (an empty string when images are missing), series title and
		// season joined by three tabs, and description.
		if (autoPlay == null) {
			mDataBinding.setItem(new NextContentAssetViewModel(mNextTargetToPlay, mNextTargetToPlay.getPercentage()));
		} else {
			mDataBinding.setItem(new NextContentAssetViewModel(mNextTargetToPlay, mNextTargetToPlay.getPercentage(), autoPlay.getTitle(),
			                                                   autoPlay.getImages() == null ? "" : autoPlay.getImages().getLandscape(),
			                                                   autoPlay.getSeriesTitle() + "\t\t\t" + autoPlay.getSeason(), autoPlay.getDescription()
			));
		}
		// Reset to true on every call, so each new target starts a fresh countdown even after an
		// earlier cancel.
		mShowCountdown = true;
		//set to false to remove countdown

		if (mShowCountdown) {
			startCountDown();
		}
	}

	private void startCountDown() {
		// The counter text, cancel text and circle are shown only if the fragment is visible right
		// now; the animation and timer start either way.
		setCountdownVisibility(isVisible());
		mAnimation = new CircleViewAnimation(mDataBinding.circleView, 360);
		mAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Advances only if nothing cleared the flag during the 11001 ms run; the click
				// listener then clears it and records a click before the autoplay event is sent.
				if (mShowCountdown) {
					mDataBinding.nextPlayView.performClick();
					GtmAnalytics.sendAutoplayNextEpisode(PelvirenApplication.getDataLayer(), mCurrentlyPlayingTarget);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		mAnimation.setDuration(COUNTDOWN_TIME_IN_MILLIS);
		mDataBinding.circleView.startAnimation(mAnimation);
		updateTextCounter();
	}

	private void updateTextCounter() {
		// Skips scheduling while the fragment is leaving, since each tick reads resources and the
		// binding.
		if (isDetached() || isRemoving()) {
			return;
		}
		Handler handler = new Handler(Looper.getMainLooper());
		// The timer is created on the main looper, and any earlier timer is cancelled first, so
		// repeated starts leave only one counter running.
		handler.post(() -> {
			if (mCountDownTimer != null) {
				mCountDownTimer.cancel();
			}
			if (!mShowCountdown) {
				return;
			}
			mCountDownTimer = new CountDownTimer(COUNTDOWN_TIME_IN_MILLIS, MILLI) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (getActivity() != null) {
					Resources res = getResources();
					// Integer division floors the value, e.g. 4999 ms shows 4; the plural form is
					// chosen from that same count.
					int remaining = (int) (millisUntilFinished / MILLI);
					String secStr = res.getQuantityString(R.plurals.seconds_long, remaining, remaining);
					mDataBinding.nextEpisodeTimeInfoText.setText(StringUtils.join(getString(R.string.endscreen_next_episode_countdown),
					                                                              new String[]{secStr, " "}
					));
				}
			}

			@Override
			public void onFinish() {
			}
		}.start();
		});
	}

	public void stopCountdown() {
		// Has no effect until startCountDown has created an animation, so a call before
		// showNextEpisode leaves the flag unchanged.
		if (mAnimation != null) {
			mAnimation.cancel();
			if (mCountDownTimer != null) {
				mCountDownTimer.cancel();
			}
			setCountdownVisibility(false);
			mShowCountdown = false;
		}
	}

	private void setCountdownVisibility(boolean isVisible) {
		// The texts become INVISIBLE and keep their layout space, while the circle becomes GONE
		// and frees it.
		mDataBinding.nextEpisodeTimeInfoText.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
		mDataBinding.cancelCountdownTextView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
		mDataBinding.circleView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
}
