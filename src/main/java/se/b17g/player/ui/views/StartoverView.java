/*
 * Shows a start-over countdown over the player and reports the viewer's outcome to a playback
 * controller. onAdStateChanged starts the countdown when start-over is offered but not yet
 * playing. A main-thread Handler then runs countdownTask once a second until the countdown runs
 * out or is stopped. hide reports accepted or declined, fades the countdown out while a prompt
 * fades in, and then fades the prompt out and resets the view. The flags countingDown, hiding and
 * startoverAllowed gate each of these steps, and they survive a state save and restore together
 * with the remaining seconds.
 */
package se.b17g.player.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import se.b17g.player.ui.AppResources;
import se.b17g.player.ui.BitFlags;
import se.b17g.player.ui.buttons.PlayLiveTextButton;
import se.b17g.player.ui.buttons.StartoverButton;
import se.b17g.player.ui.control.Playback;
import se.b17g.player.util.DebugLog;

public class StartoverView extends ConstraintLayout implements Playback.PlaybackListener {

    // Selects the prompt text shown after the countdown.
    static final class StartoverMode {

        /**
         * hide picks START when playback was accepted and RESUME when it was declined, and each
         * one selects its own prompt string.
         */
        public static final int START = 1;
        public static final int RESUME = 2;

        private static final int[] VALUES = {
                START, RESUME
        };

        protected StartoverMode() {
        }
    }

    /**
     * Carries the remaining seconds and the countdown flags across a view state save and restore;
     * the field names do not match what they hold, so see onSaveInstanceState for the mapping.
     */
    static class StartoverSavedState extends BaseSavedState {

        /**
         * Required by the Parcelable contract so the framework can rebuild this state from a
         * Parcel.
         */
        public static final Parcelable.Creator<StartoverSavedState> CREATOR =
                new Parcelable.Creator<StartoverSavedState>() {
                    @Override
                    public StartoverView.StartoverSavedState createFromParcel(Parcel in) {
                        return new StartoverView.StartoverSavedState(in);
                    }

                    @Override
                    public StartoverView.StartoverSavedState[] newArray(int size) {
                        return new StartoverView.StartoverSavedState[size];
                    }
                };

        /**
         * Holds countdownSeconds, not a StartoverMode value.
         */
        int mode;
        /**
         * Holds the view's hiding flag.
         */
        boolean playing;
        boolean counting;
        boolean active;

        StartoverSavedState(Parcelable superState) {
            super(superState);
        }

        // restore
        private StartoverSavedState(Parcel in) {
            super(in);
            mode = in.readInt();
            // Each boolean is stored as an int where 0 means true, matching writeToParcel; these
            // reads must stay in the same order as the writes that follow the superclass data.
            playing = in.readInt() == 0 ? true : false;
            counting = in.readInt() == 0 ? true : false;
            active = in.readInt() == 0 ? true : false;
        }

        // save
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(mode);
            // Writes 0 for true and 1 for false, so any change here must be mirrored in the Parcel
            // constructor.
            out.writeInt(!playing ? 1 : 0);
            out.writeInt(!counting ? 1 : 0);
            out.writeInt(!active ? 1 : 0);
        }
    }

    private StartoverButton startoverButton;
    private PlayLiveTextButton playLiveButton;

    private ViewGroup startoverContainer;
    private ViewGroup promptContainer;
    private TextView messageText;
    private TextView countdownText;

    /**
     * Remaining seconds, -1 until the countdownSeconds attribute sets it; a value of 0 or less
     * ends the countdown on its first tick.
     */
    private int countdownSeconds = -1;
    /**
     * True while a countdown is requested or running; startCountdown refuses to run unless a
     * caller has set it first.
     */
    private boolean countingDown = false;
    /**
     * Set once hide begins, so later hide and startCountdown calls return early.
     */
    private boolean hiding = false;
    /**
     * Mirrors flag 256 of the last playback state; while it is false no countdown starts or ticks.
     */
    private boolean startoverAllowed;

    private String countdownFormat;
    /**
     * Bound to the main looper so countdownTask always updates views on the UI thread;
     * stopCountdown clears its whole queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Receives the prompt-shown, accepted and declined events; it is null while no controller is
     * set or after detach.
     */
    private Playback.PlaybackController listener;

    public StartoverView(Context context) {
        this(context, null);
    }

    public StartoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets onSaveInstanceState and onRestoreInstanceState run; the framework still saves state
        // only for views that have an id.
        setSaveEnabled(true);
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // lookups below search this view.
        View screen = LayoutInflater.from(context).inflate(AppResources.Layout2.startoverView, this);
        startoverContainer = (ViewGroup) screen.findViewById(AppResources.Id.startoverContainer);
        promptContainer = (ViewGroup) screen.findViewById(AppResources.Id.startoverPromptContainer);
        messageText = (TextView) screen.findViewById(AppResources.Id.startoverMessage);
        countdownText = (TextView) screen.findViewById(AppResources.Id.startoverCountdown);
        startoverButton = screen.findViewById(AppResources.Id.startoverButton);
        playLiveButton = screen.findViewById(AppResources.Id.playLiveButton);
        countdownFormat = context.getString(AppResources.Strings.startoverCountdownFormat);
        if (attrs != null) {
            // Load styled attributes.
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                    AppResources.Styleable.StartoverView, 0, 0);
            try {
                // A missing attribute leaves -1, which makes the first tick hide the view at once
                // as declined.
                countdownSeconds = a.getInt(AppResources.Styleable.StartoverView_countdownSeconds, -1);
                // With dismissOnClick, a tap anywhere on the view stops the countdown and hides
                // the view without reporting accept or decline.
                if (a.getBoolean(AppResources.Styleable.StartoverView_dismissOnClick, false)) {
                    screen.setOnClickListener(v -> onViewClicked(v));
                }
            } finally {
                // The TypedArray must be recycled even if reading fails, hence the finally block.
                a.recycle();
            }
        }
        // Stays hidden until a countdown starts.
        setVisibility(View.GONE); // hide
    }

    private void onViewClicked(View v) {
        hideAndReset();
    }

    /**
     * Each run shows the current second and reschedules itself one second later. Example with
     * countdownSeconds 3: it shows 3, 2 and 1, and on the fourth run it finds 0 and hides as
     * declined. If countingDown or startoverAllowed has been cleared, it drops every pending
     * callback instead.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countingDown && startoverAllowed) {
                if (countdownSeconds > 0) {
                    final String text = String.format(countdownFormat, countdownSeconds);
                    final SpannableString str = new SpannableString(text);
                    // Bolds the text from the first place the number appears in the formatted
                    // string through to its end.
                    str.setSpan(new StyleSpan(Typeface.BOLD),
                            text.indexOf(String.valueOf(countdownSeconds)), text.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    countdownText.setText(str);
                    countdownSeconds--;
                    handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
                } else {
                    // Running out of seconds counts as declined: hide(false) reports it and shows
                    // the not-playing prompt.
                    stopCountdown();
                    hide(false);
                }
            } else {
                handler.removeCallbacksAndMessages(null);
            }
        }
    };

    private void startCountdown() {
        // countingDown must already be true, so callers set it before calling; once the view has
        // started hiding, the countdown does not restart.
        if (hiding || !countingDown || !startoverAllowed) {
            return;
        }
        if (listener != null) {
            // The controller is told before the view becomes visible.
            listener.clearSurfaceCallbacks().onStartoverPromptShown();
        }
        setVisibility(View.VISIBLE);
        startoverContainer.setVisibility(View.VISIBLE);
        // The prompt appears only during hide, so it stays gone while counting.
        promptContainer.setVisibility(View.GONE);
        // Gives initial focus to the play-live button.
        playLiveButton.requestFocus();
        countingDown = true;
        // Uses post rather than postDelayed so the first number shows immediately.
        handler.post(countdownTask);
    }

    /**
     * Reports the outcome once, then runs the fade sequence; playing picks both the accepted or
     * declined event and the prompt text.
     */
    private void hide(final boolean playing) {
        if (hiding) {
            return;
        }

        hiding = true;
        if (listener != null) {
            if (playing) {
                listener.clearSurfaceCallbacks().onStartoverAccepted();
            } else {
                listener.clearSurfaceCallbacks().onStartoverDeclined();
            }
        }

        // The sequence lasts about three seconds: the two-second prompt fade-in runs alongside the
        // one-second countdown fade-out, and then the prompt fades out over one second.
        final long shortAnimationDuration = TimeUnit.SECONDS.toMillis(1);
        final long longAnimationDuration = TimeUnit.SECONDS.toMillis(2);

        ObjectAnimator fadeStartoverOut = ObjectAnimator.ofFloat(startoverContainer, View.ALPHA, 0)
                .setDuration(shortAnimationDuration);
        fadeStartoverOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                startoverContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Set to GONE after reaching alpha 0 so the container stops taking layout space.
                startoverContainer.setVisibility(View.GONE);
            }
        });

        ObjectAnimator fadePromptIn = ObjectAnimator.ofFloat(promptContainer, View.ALPHA, 0, 1)
                .setDuration(longAnimationDuration);
        fadePromptIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                final TextView promptText = promptContainer.findViewById(AppResources.Id.startoverPromptText);
                // true maps to START and the playing prompt; false maps to RESUME and the
                // not-playing prompt.
                final int mode = playing ? StartoverMode.START : StartoverMode.RESUME;
                promptText.setText(mode ==
                        StartoverMode.RESUME ? getResources().getString(AppResources.Strings.startoverPromptNotPlaying) :
                        getResources().getString(AppResources.Strings.startoverPromptPlaying));

                promptContainer.setVisibility(View.VISIBLE);
            }
        });

        // Given one value, the animator starts from the current alpha, which is 1 after
        // fadePromptIn.
        ObjectAnimator fadePromptOut = ObjectAnimator.ofFloat(promptContainer, View.ALPHA, 0)
                .setDuration(shortAnimationDuration);
        fadePromptOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                promptContainer.setVisibility(View.GONE);
                // Ends the sequence by stopping any countdown and hiding the whole view.
                hideAndReset();
            }
        });

        AnimatorSet set = new AnimatorSet();
        // The countdown fade-out and the prompt fade-in run together, and the prompt fade-out
        // starts when the fade-in ends.
        set.play(fadeStartoverOut).with(fadePromptIn);
        set.play(fadePromptIn).before(fadePromptOut);

        set.start();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final StartoverSavedState savedState = new StartoverSavedState(superState);
        // mode carries countdownSeconds and playing carries hiding, so a restore resumes from the
        // seconds left.
        savedState.mode = countdownSeconds;
        savedState.playing = hiding;
        savedState.counting = countingDown;
        savedState.active = startoverAllowed;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast requires that the state came from onSaveInstanceState above.
        final StartoverSavedState savedState = (StartoverSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.countdownSeconds = savedState.mode;
        this.hiding = savedState.playing;
        this.countingDown = savedState.counting;
        this.startoverAllowed = savedState.active;
        // Restarts the countdown from the saved seconds only if it was running, allowed and not
        // hiding; otherwise the view stays hidden.
        if (hiding || !countingDown || !startoverAllowed) {
            setVisibility(View.GONE);
        } else {
            startCountdown();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            // Unregisters so the controller stops calling back into a detached view, then drops
            // the reference.
            listener.clearControls(this);
        }
        listener = null;
        // Also removes pending ticks so the Handler stops running countdownTask after detach.
        hideAndReset();
    }

    @Override
    public final void setController(Playback.PlaybackController listener) {
        // Unregisters from the old controller before registering with the new one; passing null
        // only unregisters.
        if (this.listener != null) {
            this.listener.clearControls(this);
        }
        this.listener = listener;
        if (startoverButton != null) {
            // The child buttons get the same controller so their presses reach it directly.
            startoverButton.setController(listener);
        }
        if (playLiveButton != null) {
            playLiveButton.setController(listener);
        }
        if (this.listener != null) {
            this.listener.setControls(this);
        }
    }

    @Override
    public final void onAdStateChanged(boolean isStartover, boolean isStartoverPlaying,
                                      boolean isDialogVisible, String dialogMessage) {
        new StringBuilder("startOver isStartover:").append(isStartover).append(" isStartoverPlaying:")
                .append(isStartoverPlaying).append(" isDialogVisible:").append(isDialogVisible);
        DebugLog.debug("startOverView");

        // A visible start-over dialog that is not yet playing starts or keeps the countdown; any
        // other combination ends it.
        if (isStartover && !isStartoverPlaying && isDialogVisible) {
            // Prevents posting countdownTask again while a countdown is already on screen; two
            // posts would make two chains tick, and the countdown would drop two seconds each
            // second.
            final boolean alreadyCounting = countingDown && getVisibility() == VISIBLE;
            countingDown = true;
            // A null or empty message hides the message line.
            if (!TextUtils.isEmpty(dialogMessage)) {
                messageText.setText(dialogMessage);
                messageText.setVisibility(VISIBLE);
            } else {
                messageText.setVisibility(GONE);
            }
            if (!alreadyCounting) {
                startCountdown();
            }
        } else {
            stopCountdown();
            // isStartoverPlaying decides whether the outcome is reported as accepted or declined;
            // hide ignores the call if it has already run.
            hide(isStartoverPlaying);
        }
    }

    @Override
    public final void onPlaybackState(int state) {
        // Only flag 256 of the state matters here; clearing it hides the view at once, and any
        // pending tick then finds countingDown false.
        startoverAllowed = BitFlags.hasFlag(state, 256);
        if (!startoverAllowed) {
            hideAndReset();
        }
    }

    /**
     * Called from clicks, detach, a disallowed state and the end of the fade sequence; it reports
     * nothing to the controller.
     */
    private void hideAndReset() {
        stopCountdown();
        setVisibility(View.GONE);
    }

    private void stopCountdown() {
        countingDown = false;
        // Removing every callback on this Handler cancels the pending tick of countdownTask.
        handler.removeCallbacksAndMessages(null);
    }
}
