package se.b17g.player.ui;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.ui.buttons.AdReadMoreButton;
import se.b17g.player.ui.buttons.PlayButton;
import se.b17g.player.ui.common.ScrubControl;
import se.b17g.player.ui.common.ToastFactory;
import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;
import se.b17g.player.ui.views.LanguageTracksView;
import se.b17g.player.ui.views.TimeBarView;
import se.b17g.player.ui.views.TimeView;

/**
 * Shows playback controls linked to a {@link PlaybackController} and
 * renders the control UI components according to events from the controller.
 */
public class PlaybackControlsView extends LinearLayout implements View.OnTouchListener,
        PlaybackListener {
    private static final String TAG = "se.b17g.player.ui.a";

    private PlaybackController controller;

    private boolean attachedToWindow = false;
    private boolean scrubbing = false;
    private boolean adPlaying = false;

    /**
     * Uptime in ms at which the controls hide, or C.TIME_UNSET for none. It starts at 0, so the
     * first attach calls hide(), which does nothing while the controls are gone.
     */
    private long hideAtTime;
    private boolean hiddenByFlags = false;
    /**
     * One shared instance, so removeCallbacks cancels exactly the runnable that postDelayed
     * queued.
     */
    private final Runnable hideRunnable = this::hide;

    private Animation showAnimation;
    private Animation hideAnimation;

    private final View controlsRoot;
    @Nullable private final TimeView currentTimeView;
    @Nullable private final TimeView scrubTimeView;
    @Nullable private final TimeView durationView;
    @Nullable private final TimeBarView timeBar;
    @Nullable private final PlayButton playButton;
    @Nullable private final PlaybackListener previousButton;
    @Nullable private final PlaybackListener nextButton;
    @Nullable private final AdReadMoreButton adReadMoreButton;
    @Nullable private final PlaybackListener shuffleButton;
    @Nullable private final PlaybackListener repeatButton;
    @Nullable private final LanguageTracksView languageTracksView;
    @Nullable private final PlaybackListener captionsButton;

    private boolean constraintsApplied = false;

    private final int fastForwardMs = 10000;

    private final int rewindMs = 10000;

    private int hideDelayMs = 5000;

    /**
     * Creates a playback controls view using the given layout.
     *
     * @param context The context.
     * @param layoutId The layout id.
     */
    public PlaybackControlsView(Context context, int layoutId) {
        super(context, null, 0);
        // Load animations
        showAnimation = AnimationUtils.loadAnimation(context, AppResources.Animations.fadeIn);
        // Overrides whatever duration the loaded animation resource declares.
        showAnimation.setDuration(400);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public final void onAnimationStart(Animation animation) {
                // The root must be visible when the fade-in starts, or nothing would be seen
                // animating.
                controlsRoot.setVisibility(VISIBLE);
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                // Do nothing
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
                // Do nothing
            }
        });
        hideAnimation =  AnimationUtils.loadAnimation(context, AppResources.Animations.fadeOut);
        hideAnimation.setDuration(400);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public final void onAnimationStart(Animation animation) {
                // Do nothing
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
                // Do nothing
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                // The root stays VISIBLE until the fade-out ends, so isControlsShown() is still
                // true during the fade.
                controlsRoot.setVisibility(GONE);
            }
        });
        // The layout must be inflated before any findViewById below. The animation listeners read
        // controlsRoot only when an animation runs, after it is assigned.
        LayoutInflater.from(context).inflate(layoutId, this);
        // Let the child views take focus before this view
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        // Forwards scrub events from the time bar to the controller
        ScrubHandler scrubHandler = new ScrubHandler();
        // Set up controls root
        controlsRoot = findViewById(AppResources.Id.controlsRoot);
        // Controls start hidden, to match the disabled time bar.
        controlsRoot.setVisibility(GONE);
        // Touches on the root are consumed by onTouch so they do not reach views underneath.
        controlsRoot.setOnTouchListener(this);
        // Set up controls
        currentTimeView = (TimeView) findViewById(AppResources.Id.currentTime);
        scrubTimeView = (TimeView) findViewById(AppResources.Id.scrubTime);
        durationView = (TimeView) findViewById(AppResources.Id.duration);
        timeBar = (TimeBarView) findViewById(AppResources.Id.timeBar);
        if (timeBar != null) {
            timeBar.listeners.add(scrubHandler);
            // Start disabled
            timeBar.setEnabled(false);
        }
        playButton = (PlayButton) findViewById(AppResources.Id.play);
        // A view found under these ids must implement PlaybackListener or the cast throws. A
        // missing id gives null, which every use checks.
        previousButton = (PlaybackListener) findViewById(AppResources.Id.previous);
        nextButton = (PlaybackListener) findViewById(AppResources.Id.next);
        adReadMoreButton = (AdReadMoreButton) findViewById(AppResources.Id.adReadMore);
        shuffleButton = (PlaybackListener) findViewById(AppResources.Id.shuffle);
        repeatButton = (PlaybackListener) findViewById(AppResources.Id.repeat);
        languageTracksView = (LanguageTracksView) findViewById(AppResources.Id.languageTracks);
        captionsButton = (PlaybackListener) findViewById(AppResources.Id.captions);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        // On reattach, resume a pending hide at its stored deadline. A deadline already passed
        // hides at once.
        if (hideAtTime != C.TIME_UNSET) {
            long delayMs = hideAtTime - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                hide();
            } else {
                postDelayed(hideRunnable, delayMs);
            }
        } else if (isControlsShown()) {
            // Schedule hiding the controls
            long delayMs = hideDelayMs;
            removeCallbacks(hideRunnable);
            if (delayMs > 0) {
                hideAtTime = SystemClock.uptimeMillis() + delayMs;
                if (attachedToWindow) {
                    postDelayed(hideRunnable, delayMs);
                }
            } else {
                hideAtTime = C.TIME_UNSET;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
        // hideAtTime is kept so the next attach can reschedule the hide.
        removeCallbacks(hideRunnable);
        if (controller != null) {
            // After a detach this view has no controller until setController is called again.
            controller.clearControls(this);
        }
        controller = null;
    }

    private boolean isControlsShown() {
        return controlsRoot.getVisibility() == VISIBLE;
    }

    /**
     * Sets the playback controller linked to this controls view.
     *
     * @param controller The playback controller.
     */
    @Override
    public final void setController(PlaybackController controller) {
        // Unlink from the old controller first, so it never keeps a reference to these controls
        // after replacement.
        if (this.controller != null) {
            this.controller.clearControls(this);
        }
        this.controller = controller;
        // A null controller is passed on to the child views as well, unlinking them too.
        if (currentTimeView != null) {
            currentTimeView.setController(controller);
        }
        if (scrubTimeView != null) {
            scrubTimeView.setController(controller);
        }
        if (durationView != null) {
            durationView.setController(controller);
        }
        if (playButton != null) {
            playButton.setController(controller);
        }
        if (previousButton != null) {
            previousButton.setController(controller);
        }
        if (nextButton != null) {
            nextButton.setController(controller);
        }
        if (languageTracksView != null) {
            languageTracksView.setController(controller);
        }
        if (adReadMoreButton != null) {
            adReadMoreButton.setController(controller);
        }
        if (shuffleButton != null) {
            shuffleButton.setController(controller);
        }
        if (repeatButton != null) {
            repeatButton.setController(controller);
        }
        if (captionsButton != null) {
            captionsButton.setController(controller);
        }
        if (controller != null) {
            controller.setControls(this);
            // Tell the new controller the current visibility so both start in agreement.
            controller.clearSurfaceCallbacks().dispatchVisibility(isControlsShown());
        }
    }

    /**
     * Starts the fade-out, and the root goes GONE when it ends. The time bar is disabled at once
     * so it takes no input during the fade.
     */
    private void hide() {
        if (isControlsShown()) {
            controlsRoot.startAnimation(hideAnimation);
            removeCallbacks(hideRunnable);
            timeBar.setEnabled(false);
            if (controller != null) {
                controller.clearSurfaceCallbacks().dispatchVisibility(false);
            }
        }
    }

    @Override
    public final void onHide() {
        if (isControlsShown()) {
            hide();
        }
    }

    /**
     * Called by the controller when the playback state changes. Ignored by this view.
     *
     * @param playbackState The playback state.
     * @param playWhenReady Whether play when ready is true.
     * @param playing Whether playing.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState, boolean playWhenReady, boolean playing) { }

    /**
     * Called by the controller to update the progress.
     *
     * @param live Live content?.
     * @param position Current position.
     * @param duration Total duration.
     * @param bufferedPosition Buffered position.
     */
    @Override
    public final void onPositionUpdate(boolean live, long position, long duration,
            long bufferedPosition) {
        // While the user scrubs, the bar follows the finger. Only the scrub time label is moved.
        if (scrubbing) {
            // C.TIME_UNSET is negative, so an unknown duration fails position <= duration and
            // skips placement.
            if (scrubTimeView != null && position >= 0 && position <= duration) {
                // Position the scrub time element
                float t = (float) position / duration;
                int left = (int) (timeBar.getX() + timeBar.getWidth() * t) -
                        (scrubTimeView.getWidth() / 2);
                // Clamped on the left edge only.
                if (left < 0) {
                    left = 0;
                }
                scrubTimeView.setX(left);
            }
        } else {
            if (timeBar != null) {
                // Live content shorter than 3 minutes (180000 ms) has no time bar. The return
                // skips all progress updates.
                if (live && duration < 3 * 60 * 1000) {
                    timeBar.setVisibility(View.GONE);
                    // Applied once, and never reset in this class. The current time label is
                    // aligned top and bottom with the play button in place of the hidden bar.
                    if (!constraintsApplied) {
                        // controlsRoot must be a ConstraintLayout here or the cast throws.
                        ConstraintLayout root = (ConstraintLayout) controlsRoot;
                        ConstraintSet set = new ConstraintSet();
                        set.clone(root);
                        set.connect(AppResources.Id.currentTime, ConstraintSet.TOP, AppResources.Id.play,
                                ConstraintSet.TOP, 0);
                        set.connect(AppResources.Id.currentTime, ConstraintSet.BOTTOM, AppResources.Id.play,
                                ConstraintSet.BOTTOM, 0);
                        set.applyTo(root);
                        constraintsApplied = true;
                    }
                    return;
                }
                timeBar.duration = duration;
                if (timeBar.scrubbing && duration == C.TIME_UNSET) {
                    // Duration became unknown while scrubbing, stop scrubbing
                    timeBar.stopScrubbing(true);
                }
                timeBar.updateProgress();
                timeBar.setPosition(position);
                timeBar.bufferedPosition = bufferedPosition;
                timeBar.updateProgress();
                if (duration > 0) {
                    // Set fine grained scroll increment to have about 180 positions
                    int keyInc = ((int) (duration / 180000)) * 1000;
                    keyInc = keyInc < 1000 ? 1000 : keyInc;
                    long keyTimeIncrement = keyInc;
                    Assertions.checkArgument(keyTimeIncrement > 0);
                    timeBar.keyCount = -1;
                    timeBar.keyIncrement = keyTimeIncrement;
                }
            }
        }
    }

    /**
     * Called just before entering an ad break.
     *
     * @param adBreak Details of the ad break.
     */
    @Override
    public final void onAdChanged(AdBreak adBreak) {
        // onShow reads this flag to keep the time bar disabled during ads.
        adPlaying = true;
        if (timeBar != null) {
            timeBar.setEnabled(false);
            timeBar.setFocusable(false);
        }
    }

    /**
     * Called just after resuming normal (non-ad) content.
     */
    @Override
    public void onVideoContentStart() {
        adPlaying = false;
        // If the controls are hidden, onShow enables the bar when they next appear.
        if (timeBar != null && isControlsShown()) {
            timeBar.setEnabled(true);
            timeBar.setFocusable(true);
        }
    }

    /**
     * Called with the ad/content markers when they have been updated.
     *
     * @param adGroupTimesMs Array with times of ad groups.
     * @param playedAdGroups Array with flags indicating if the ad groups have been played.
     * @param adGroupCount Number of ad groups.
     */
    @Override
    public final void onTracksSelected(long[] adGroupTimesMs, boolean[] playedAdGroups,
            int adGroupCount) {
        if (timeBar != null) {
            // Null arrays are accepted only with a count of 0. The arrays are stored as given, not
            // copied.
            Assertions.checkArgument(adGroupCount == 0 || (adGroupTimesMs != null &&
                    playedAdGroups != null));
            timeBar.adGroupCount = adGroupCount;
            timeBar.adGroupTimesMs = adGroupTimesMs;
            timeBar.playedAdGroups = playedAdGroups;
            timeBar.updateProgress();
        }
    }

    /**
     * Called by the controller with updated texts. Ignored by this view.
     *
     * @param live Live content?
     * @param currentPosition First text.
     * @param aheadLiveEdge Second text.
     * @param timeBarMode Third text.
     */
    @Override
    public final void onMediaInfo(boolean live, String currentPosition, String aheadLiveEdge,
            String timeBarMode) { }

    /**
     * Shows a Toast with a message indicating if something is enabled or disabled.
     *
     * @param enabled {@code true} for a message indicating something is enabled,
     * else it's disabled.
     */
    @Override
    public final void onFullscreenChanged(boolean enabled) {
        int id = enabled ? AppResources.Strings.enabledMessage : AppResources.Strings.disabledMessage;
        ToastFactory.makeToast(getContext(), id).show();
    }

    /**
     * Sets flags deciding what UI components will be hidden.
     *
     * @param hideFlags Bit field of flags; the controls are hidden unless flag 8 is set.
     */
    @Override
    public final void onPlaybackState(int hideFlags) {
        // Controls are allowed only when bit 8 is set. For example, 8 or 12 allow them, and 0 or 4
        // hide them. Other bits are ignored here.
        hiddenByFlags = !BitFlags.hasFlag(hideFlags, 8);
        if (isControlsShown() && hiddenByFlags) {
            hide();
        }
        if (hiddenByFlags) {
            timeBar.setVisibility(View.GONE);
        } else {
            timeBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handle click/touch on controls.
     *
     * @param view The clicked/touched UI component.
     * @param motionEvent The motion event.
     * @return True if to accept event, else false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Consume touches on the controls root
        return view == controlsRoot;
    }

    /**
     * Shows the controls unless they are hidden by flags.
     */
    @Override
    public final void onShow() {
        // While hidden by flags this does nothing, and a pending hide stays queued.
        if (!hiddenByFlags) {
            // The pending hide is cancelled and no new one is scheduled here.
            removeCallbacks(hideRunnable);
            if (!isControlsShown()) {
                controlsRoot.startAnimation(showAnimation);
                // Set at once so isControlsShown() is true immediately, and a repeat call does not
                // restart the fade-in.
                controlsRoot.setVisibility(View.VISIBLE);
                if (!adPlaying) {
                    timeBar.setEnabled(true);
                    timeBar.setFocusable(true);
                } else {
                    timeBar.setEnabled(false);
                    timeBar.setFocusable(false);
                }
                // Key input starts on the play button after the controls appear.
                playButton.requestFocus();
                controller.clearSurfaceCallbacks().dispatchVisibility(true);
            }
        }
    }

    /**
     * Forwards time bar scrub events to the controller and tracks whether a scrub is in progress.
     */
    final class ScrubHandler implements ScrubControl.ScrubListener {

        @Override
        public final void onScrubStart(long newPosition) {
            scrubbing = true;
            if (controller != null) {
                controller.clearSurfaceCallbacks().dispatchSeekStart(newPosition);
            }
        }

        @Override
        public final void onScrubMove(long newPosition) {
            // Moves are dropped unless a start was seen.
            if (scrubbing && controller != null) {
                controller.clearSurfaceCallbacks().dispatchSeek(newPosition);
            }
        }

        @Override
        public final void onScrubStop(ScrubControl scrubControl, long newPosition, boolean canceled) {
            // Cleared first so onPositionUpdate goes back to driving the bar.
            scrubbing = false;
            // The bar is set to the final position even when canceled. Only completed scrubs reach
            // the controller.
            scrubControl.setPosition(newPosition);
            if (!canceled && controller != null) {
                controller.clearSurfaceCallbacks().dispatchSeekEnd(newPosition);
            }
        }
    }
}
