/*
 * Draws a horizontal playback bar with unplayed, buffered and played segments, optional ad markers
 * and a scrubber (a circle or a themed thumb drawable), and turns touch drags, D-pad keys and
 * accessibility scroll actions into scrubs. onLayout sets barBounds (the touch area) and
 * progressBounds (the drawn track). updateProgress maps position, bufferedPosition and duration
 * onto bufferedBounds and playedBounds, and onDraw paints from those rectangles. While scrubbing,
 * input moves playedBounds.right directly, getScrubPosition turns it back into a time, and
 * listeners get start, move and stop calls. Callers that change the public fields must call
 * updateProgress themselves; setPosition does it for them.
 */
package se.b17g.player.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import se.b17g.player.ui.AppResources;
import se.b17g.player.ui.common.ScrubControl;

/**
 * A view for displaying time data, for example a video's position and duration.
 */
public class TimeBarView extends View implements ScrubControl {

  private static final int DEFAULT_AD_MARKER_COLOR = 0xB2FFFF00;
  private static final int DEFAULT_AD_MARKER_WIDTH_DP = 4;
  /**
   * Negative because touchY is measured from the view's top edge, so fine scrubbing applies only
   * while the finger is more than this distance above the view.
   */
  private static final int FINE_SCRUB_Y_THRESHOLD_DP = -50;
  private static final int DEFAULT_BAR_HEIGHT_DP = 4;
  private static final int DEFAULT_PLAYED_COLOR = 0xFFFFFFFF;
  private static final int DEFAULT_SCRUBBER_COLOR = 0xFFFFFFFF;
  private static final int DEFAULT_SCRUBBER_ENABLED_SIZE_DP = 12;
  private static final int DEFAULT_SCRUBBER_DISABLED_SIZE_DP = 0;
  private static final int DEFAULT_SCRUBBER_DRAGGED_SIZE_DP = 16;
  private static final int DEFAULT_TOUCH_TARGET_HEIGHT_DP = 26;

  /**
   * During fine scrubbing, horizontal travel past lastX is divided by this; e.g. lastX 300 and
   * touchX 330 put the scrubber at 310.
   */
  private static final int FINE_SCRUB_RATIO = 3;
  /**
   * Key-driven scrubs end this long after the last D-pad step that moved the position, through
   * stopScrubRunnable.
   */
  private static final long STOP_SCRUB_DELAY_MS = 1000;

  private final StringBuilder formatBuilder;
  private final Formatter formatter;
  private final Rect barBounds;
  private final Rect progressBounds;
  private final Rect bufferedBounds;
  private final Rect playedBounds;
  private final Paint playedPaint;
  private final Paint bufferedPaint;
  private final Paint unplayedPaint;
  private final Paint adMarkerPaint;
  private final Paint playedAdMarkerPaint;
  private final Paint scrubberPaint;
  /**
   * Notified from onTouchEvent, seekBy, startScrubbing and stopScrubbing; the copy-on-write set
   * lets a callback add or remove listeners without disturbing the loop, and it ignores duplicate
   * adds.
   */
  public final CopyOnWriteArraySet<ScrubListener> listeners;
  private final Drawable thumb;
  private final int barHeight;
  private final int touchTargetHeight;
  private final int adMarkerWidth;
  private final int scrubberSize;
  private final int scrubberDisabledSize;
  private final int scrubberDraggedSize;
  private final int touchYThreshold;
  /**
   * Horizontal inset of progressBounds inside barBounds, so a thumb centered on either end of the
   * track still fits in the view; 0 when centerThumb is false.
   */
  private final int thumbHalfWidth;
  private final Runnable stopScrubRunnable;

  private Point touchPoint;
  /**
   * Number of key steps across the whole duration when keyIncrement is unset; the constructor sets
   * 20, so each D-pad press moves duration/20.
   */
  public int keyCount;
  /**
   * While true, updateProgress draws scrubPosition instead of position, so playback updates do not
   * move the bar away from the user's input.
   */
  public boolean scrubbing;
  private boolean centerThumb;
  private long position;
  /**
   * Read by updateProgress and onDraw, so a change shows only after updateProgress runs. A
   * duration of zero or less, including the negative C.TIME_UNSET, hides the scrubber and turns
   * off touch, key and accessibility seeking.
   */
  public long bufferedPosition;
  public long duration;
  /**
   * Time the scrub points at; set from playedBounds on touch or by clamping in seekBy.
   */
  private long scrubPosition;
  /**
   * Step in ms for keys and accessibility scrolls; C.TIME_UNSET makes getKeyIncrement derive it
   * from duration and keyCount.
   */
  public long keyIncrement;

  private int[] screenLocation;
  /**
   * onDraw reads the first adGroupCount entries of both arrays on every draw, so each array must
   * hold at least that many; times are clamped into 0..duration before a marker is placed.
   */
  public long[] adGroupTimesMs;
  public boolean[] playedAdGroups;
  public int adGroupCount;

  public TimeBarView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Assign fields.
    barBounds = new Rect();
    progressBounds = new Rect();
    bufferedBounds = new Rect();
    playedBounds = new Rect();
    playedPaint = new Paint();
    bufferedPaint = new Paint();
    unplayedPaint = new Paint();
    adMarkerPaint = new Paint();
    playedAdMarkerPaint = new Paint();
    scrubberPaint = new Paint();
    scrubberPaint.setAntiAlias(true);
    listeners = new CopyOnWriteArraySet<>();

    // Calculate the dimensions and paints for drawn elements.
    Resources res = context.getResources();
    DisplayMetrics displayMetrics = res.getDisplayMetrics();
    touchYThreshold = dpToPx(displayMetrics, FINE_SCRUB_Y_THRESHOLD_DP);
    int defaultBarHeight = dpToPx(displayMetrics, DEFAULT_BAR_HEIGHT_DP);
    int defaultTouchTargetHeight = dpToPx(displayMetrics, DEFAULT_TOUCH_TARGET_HEIGHT_DP);
    int defaultAdMarkerWidth = dpToPx(displayMetrics, DEFAULT_AD_MARKER_WIDTH_DP);
    int defaultScrubberEnabledSize = dpToPx(displayMetrics, DEFAULT_SCRUBBER_ENABLED_SIZE_DP);
    int defaultScrubberDisabledSize = dpToPx(displayMetrics, DEFAULT_SCRUBBER_DISABLED_SIZE_DP);
    int defaultScrubberDraggedSize = dpToPx(displayMetrics, DEFAULT_SCRUBBER_DRAGGED_SIZE_DP);
    // Without attributes every size and color comes from the defaults and no thumb is used.
    if (attrs != null) {
      TypedArray typedArray =
              context
                      .getTheme()
                      .obtainStyledAttributes(attrs, AppResources.Styleable.TimeBarView, 0, 0);
      try {
        thumb = typedArray.getDrawable(AppResources.Styleable.TimeBarView_thumb);
        if (thumb != null) {
          if (Util.SDK_INT >= 23) {
            applyLayoutDirection(thumb, getLayoutDirection());
          }
          // A thumb taller than the default touch target raises the default, so the touch target
          // is at least the drawable's minimum height.
          defaultTouchTargetHeight =
                  Math.max(thumb.getMinimumHeight(), defaultTouchTargetHeight);
        }
        barHeight = typedArray.getDimensionPixelSize(AppResources.Styleable.TimeBarView_barHeight, defaultBarHeight);
        touchTargetHeight = typedArray.getDimensionPixelSize(AppResources.Styleable.TimeBarView_touchTargetHeight, defaultTouchTargetHeight);

        adMarkerWidth =
                typedArray.getDimensionPixelSize(AppResources.Styleable.TimeBarView_adMarkerWidth, defaultAdMarkerWidth);
        scrubberSize =
                typedArray.getDimensionPixelSize(AppResources.Styleable.TimeBarView_scrubberEnabledSize, defaultScrubberEnabledSize);

        scrubberDisabledSize = typedArray.getDimensionPixelSize(AppResources.Styleable.TimeBarView_scrubberDisabledSize, defaultScrubberDisabledSize);
        scrubberDraggedSize =
                typedArray.getDimensionPixelSize(AppResources.Styleable.TimeBarView_scrubberDraggedSize, defaultScrubberDraggedSize);
        centerThumb = typedArray.getBoolean(AppResources.Styleable.TimeBarView_centerThumb, true);
        int defaultPlayedColor = typedArray.getInt(AppResources.Styleable.TimeBarView_playedColor, DEFAULT_PLAYED_COLOR);
        int defaultScrubberColor = typedArray.getInt(AppResources.Styleable.TimeBarView_scrubberColor, defaultPlayedColor |
                0xFF000000); // ensure no transparency
        // Buffered and unplayed defaults reuse the played color's RGB with alpha 0xCC and 0x33;
        // for the default white that gives 0xCCFFFFFF and 0x33FFFFFF.
        int defaultBufferedColor = typedArray.getInt(AppResources.Styleable.TimeBarView_bufferedColor, getBufferedColor(defaultPlayedColor));
        int defaultUnplayedColor = typedArray.getInt(AppResources.Styleable.TimeBarView_unplayedColor, getUnplayedColor(defaultPlayedColor));
        int defaultAdMarkerColor = typedArray.getInt(AppResources.Styleable.TimeBarView_adMarkerColor, DEFAULT_AD_MARKER_COLOR);
        // Played ad markers keep the marker's RGB at alpha 0x33, so the default 0xB2FFFF00 becomes
        // 0x33FFFF00.
        int defaultPlayedAdMarkerColor = typedArray.getInt(AppResources.Styleable.TimeBarView_playedAdMarkerColor,
                0x33000000 | (defaultAdMarkerColor & 0x00FFFFFF));
        playedPaint.setColor(defaultPlayedColor);
        scrubberPaint.setColor(defaultScrubberColor);
        bufferedPaint.setColor(defaultBufferedColor);
        unplayedPaint.setColor(defaultUnplayedColor);
        adMarkerPaint.setColor(defaultAdMarkerColor);
        playedAdMarkerPaint.setColor(defaultPlayedAdMarkerColor);
      } finally {
        // Recycled in finally so the TypedArray is returned even if reading an attribute throws.
        typedArray.recycle();
      }
    } else {
      barHeight = defaultBarHeight;
      touchTargetHeight = defaultTouchTargetHeight;
      adMarkerWidth = defaultAdMarkerWidth;
      scrubberSize = defaultScrubberEnabledSize;
      scrubberDisabledSize = defaultScrubberDisabledSize;
      scrubberDraggedSize = defaultScrubberDraggedSize;
      playedPaint.setColor(DEFAULT_PLAYED_COLOR);
      scrubberPaint.setColor(DEFAULT_SCRUBBER_COLOR);
      bufferedPaint.setColor(getBufferedColor(DEFAULT_PLAYED_COLOR));
      unplayedPaint.setColor(getUnplayedColor(DEFAULT_PLAYED_COLOR));
      adMarkerPaint.setColor(DEFAULT_AD_MARKER_COLOR);
      playedAdMarkerPaint.setColor(0x33000000 | (DEFAULT_AD_MARKER_COLOR & 0x00FFFFFF));
      thumb = null;
    }

    formatBuilder = new StringBuilder();
    formatter = new Formatter(formatBuilder, Locale.getDefault());
    // Posted by onKeyDown to end key scrubbing later; startScrubbing and stopScrubbing remove it
    // so an old post does not fire after the scrub has changed.
    stopScrubRunnable =
            new Runnable() {
              @Override
              public void run() {
                stopScrubbingAfterDelay();
              }
            };
    if (centerThumb) {
      if (thumb != null) {
        // (w + 1) / 2 rounds up, e.g. a 33 px thumb gives 17. Without a thumb the largest scrubber
        // size is used, so the inset stays fixed while the circle grows during a drag.
        thumbHalfWidth = (thumb.getMinimumWidth() + 1) / 2;
      } else {
        thumbHalfWidth = (Math.max(scrubberDisabledSize, Math.max(scrubberSize, scrubberDraggedSize)) + 1) / 2;
      }
    } else {
      thumbHalfWidth = 0;
    }
    keyIncrement = C.TIME_UNSET;
    duration = C.TIME_UNSET;
    keyCount = 20;
    // Focusable so D-pad events reach onKeyDown; an AUTO accessibility setting is raised to YES so
    // the bar is exposed to accessibility services, while an explicit setting is kept.
    setFocusable(true);
    if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
      setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }
  }

  /**
   * Commits the scrub rather than canceling it.
   */
  private void stopScrubbingAfterDelay() {
    stopScrubbing(false);
  }

  /**
   * Inverse of updateProgress: played width over track width, times duration. A 1000 px track with
   * 250 px played and a 600000 ms duration gives 150000. Returns 0 before layout or while duration
   * is unset.
   */
  private long getScrubPosition() {
    return progressBounds.width() > 0 ?
            duration != C.TIME_UNSET ? playedBounds.width() * duration / progressBounds.width() : 0 : 0;
  }

  /**
   * With centerThumb the center is the played edge, clamped to the track. Otherwise the center
   * slides from thumbWidth/2 at x 0 to progressBounds.right - thumbWidth/2 at the right end,
   * keeping the thumb inside: with a 16 px thumb and a right edge of 400, x 0 gives 8 and x 400
   * gives 392.
   */
  private int getThumbCenterX(int thumbWidth) {
    return centerThumb ? Util.constrainValue(playedBounds.right, playedBounds.left, progressBounds.right)
            : (int) (playedBounds.right + (thumbWidth / 2 - ((float) thumbWidth / progressBounds.right) * playedBounds.right));
  }

  @Override
  public final void setPosition(long position) {
    // While scrubbing the new position is stored and announced but not drawn, because
    // updateProgress uses scrubPosition then.
    this.position = position;
    setContentDescription(formatPosition());
    updateProgress();
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Disabling mid-scrub reports the scrub to listeners as canceled.
    if (scrubbing && !enabled)
      stopScrubbing(true);
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.save();
    int barHeight = progressBounds.height();
    int barTop = progressBounds.centerY() - (barHeight / 2);
    int barBottom = barTop + barHeight;
    // With no usable duration only the empty track is drawn: no segments, ad markers or scrubber.
    if (duration <= 0) {
      canvas.drawRect(progressBounds.left, barTop, progressBounds.right, barBottom, unplayedPaint);
    } else {
      int bufferedLeft = bufferedBounds.left;
      int bufferedRight = bufferedBounds.right;
      // Each segment starts where the one painted over it ends, so none overlap: unplayed begins
      // at the furthest of the buffered and played edges, buffered at the played edge.
      int progressLeft = Math.max(Math.max(progressBounds.left, bufferedRight), playedBounds.right);
      if (progressLeft < progressBounds.right) {
        canvas.drawRect(progressLeft, barTop, progressBounds.right, barBottom, unplayedPaint);
      }
      bufferedLeft = Math.max(bufferedLeft, playedBounds.right);
      if (bufferedRight > bufferedLeft) {
        canvas.drawRect(bufferedLeft, barTop, bufferedRight, barBottom, bufferedPaint);
      }
      if (playedBounds.width() > 0) {
        canvas.drawRect(playedBounds.left, barTop, playedBounds.right, barBottom, playedPaint);
      }
      int adMarkerOffset = adMarkerWidth / 2;
      for (int i = 0; i < adGroupCount; i++) {
        long adGroupTimeMs = adGroupTimesMs[i];
        adGroupTimeMs = Util.constrainValue(adGroupTimeMs, 0, duration);
        // The marker is centered on its time, then clamped to stay inside the track: a 1000 px
        // track, 100000 ms duration, an ad at 50000 ms and 8 px markers give offset 500 - 4 = 496.
        int markerOffset = (int) ((progressBounds.width() * adGroupTimeMs) / duration) - adMarkerOffset;
        int markerLeft = progressBounds.left + Math.min(progressBounds.width() - adMarkerWidth, Math.max(0, markerOffset));
        Paint paint = playedAdGroups[i] ? playedAdMarkerPaint : adMarkerPaint;
        canvas.drawRect(markerLeft, barTop, markerLeft + adMarkerWidth, barBottom, paint);
      }
    }
    if (duration > 0) {
      int playedCenterY = playedBounds.centerY();
      if (thumb == null) {
        // The circle uses the dragged size while scrubbing or focused, otherwise the enabled or
        // disabled size; the disabled default is 0 dp, so by default it is not visible.
        int scrubberSize = scrubbing || isFocused() ? scrubberDraggedSize : isEnabled() ? this.scrubberSize : scrubberDisabledSize;
        canvas.drawCircle(getThumbCenterX(scrubberSize), playedCenterY, scrubberSize / 2, scrubberPaint);
      } else {
        int thumbWidth = thumb.getIntrinsicWidth();
        int thumbHeight = thumb.getIntrinsicHeight();
        int thumbCenterX = getThumbCenterX(thumbWidth);
        thumb.setBounds(thumbCenterX - thumbWidth / 2, playedCenterY - thumbHeight / 2,
                thumbCenterX + thumbWidth / 2, playedCenterY + thumbHeight / 2);
        thumb.draw(canvas);
      }
    }
    canvas.restore();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled() || duration <= 0) {
      return false;
    }
    if (screenLocation == null) {
      screenLocation = new int[2];
      touchPoint = new Point();
    }
    getLocationOnScreen(screenLocation);
    // Raw screen coordinates minus the view's screen location give view-relative values that go
    // negative above the view, which the fine-scrub threshold compares against.
    touchPoint.set(((int) event.getRawX()) - screenLocation[0],
            ((int) event.getRawY()) - screenLocation[1]);
    int touchX = touchPoint.x;
    int touchY = touchPoint.y;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A press counts only inside barBounds, which spans the full touch-target height;
        // returning false means this view gets no further events of that gesture.
        if (barBounds.contains(touchX, touchY)) {
          // The scrubber moves before startScrubbing, so onScrubStart already reports the touched
          // time.
          setScrubberPosition(touchX);
          startScrubbing();
          scrubPosition = getScrubPosition();
          updateProgress();
          invalidate();
          return true;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (scrubbing) {
          // Past the threshold the scrubber moves a third of the distance from lastX; lastX
          // changes only in normal drags, so fine movement stays anchored where it began.
          if (touchY < touchYThreshold) {
            int extraX = touchX - lastX;
            setScrubberPosition(lastX + extraX / (float) FINE_SCRUB_RATIO);
          } else {
            lastX = touchX;
            setScrubberPosition(touchX);
          }
          scrubPosition = getScrubPosition();
          for (ScrubControl.ScrubListener listener : listeners) {
            listener.onScrubMove(scrubPosition);
          }
          updateProgress();
          invalidate();
          return true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (scrubbing) {
          // UP commits the scrub, CANCEL reports it as canceled.
          stopScrubbing(event.getAction() == MotionEvent.ACTION_CANCEL);
          return true;
        }
        break;
      default:
        break;
    }
    return false;
  }

  /**
   * X of the last normal-speed drag event, the anchor for fine scrubbing.
   */
  private int lastX;

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (isEnabled()) {
      long positionIncrement = getKeyIncrement();
      switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_LEFT:
          // No break: LEFT negates the step, then falls through to the RIGHT handling.
          positionIncrement = -positionIncrement;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
          if (seekBy(positionIncrement)) {
            removeCallbacks(stopScrubRunnable);
            // Each step re-arms the delayed stop, so scrubbing ends STOP_SCRUB_DELAY_MS after the
            // last press.
            postDelayed(stopScrubRunnable, STOP_SCRUB_DELAY_MS);
            return true;
          }
          break;
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER:
          // Center or Enter commits a key scrub at once instead of waiting for the delay.
          if (scrubbing) {
            removeCallbacks(stopScrubRunnable);
            stopScrubRunnable.run();
            return true;
          }
          break;
        default:
          break;
      }
    }
    // Unhandled keys, and every key while disabled, go to View's default handling.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    updateThumbState();
  }

  @Override
  public void jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState();
    if (thumb != null) {
      thumb.jumpToCurrentState();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // AT_MOST caps the height at touchTargetHeight, UNSPECIFIED uses it outright and EXACTLY keeps
    // the parent's value; width always takes the spec size.
    int mode = MeasureSpec.getMode(heightMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    switch (mode) {
      case MeasureSpec.AT_MOST:
        height = Math.min(touchTargetHeight, height);
        break;
      case MeasureSpec.UNSPECIFIED:
        height = touchTargetHeight;
        break;
      case MeasureSpec.EXACTLY:
      default:
        break;
    }
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    updateThumbState();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int height = bottom - top;
    // The touch target is centered in the view and the bar in the touch target: height 60, target
    // 26 and bar 4 give verticalPadding 17 and barY 28.
    int verticalPadding = (height - touchTargetHeight) / 2;
    int barY = verticalPadding + (touchTargetHeight - barHeight) / 2;
    int paddingLeft = getPaddingLeft();
    barBounds.set(paddingLeft, verticalPadding, right - left - getPaddingRight(),
            verticalPadding + touchTargetHeight);
    progressBounds.set(barBounds.left + thumbHalfWidth, barY, barBounds.right -
            thumbHalfWidth, barY + barHeight);
    // Bounds changed, so the played and buffered rectangles are recomputed.
    updateProgress();
  }

  @Override
  public void onRtlPropertiesChanged(int layoutDirection) {
    // Redraws only when the drawable reports a change, which never happens before API 23.
    if (thumb != null && applyLayoutDirection(thumb, layoutDirection)) {
      invalidate();
    }
  }

  @Override
  public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    // The current position is announced on selection, which performAccessibilityAction triggers.
    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SELECTED) {
      event.getText().add(formatPosition());
    }
    event.setClassName(TimeBarView.class.getName());
  }

  @Override
  @TargetApi(21)
  public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    info.setClassName(TimeBarView.class.getCanonicalName());
    info.setContentDescription(formatPosition());
    // Scroll actions are offered only when there is a duration to seek in.
    if (duration <= 0) {
      return;
    }
    // API 21 and later take the AccessibilityAction objects; older releases take the int
    // constants.
    if (Util.SDK_INT >= 21) {
      info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
      info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
    } else {
      info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
      info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
    }
  }

  @Override
  @TargetApi(16)
  public boolean performAccessibilityAction(int action, Bundle args) {
    // Standard View actions are handled first.
    if (super.performAccessibilityAction(action, args)) {
      return true;
    }
    if (duration <= 0) {
      return false;
    }
    if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      // A scroll is a whole scrub at once: seekBy starts and moves it, then stopScrubbing commits
      // it. The selection event is sent even when the position did not change.
      if (seekBy(action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ? getKeyIncrement() : -getKeyIncrement())) {
        stopScrubbing(false);
      }
      sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
      return true;
    }
    return false;
  }

  private static int dpToPx(DisplayMetrics displayMetrics, int dps) {
    // Rounds positive values to the nearest pixel: 4 dp at density 2.75 is 11.0 + 0.5, cast to 11.
    return (int) (dps * displayMetrics.density + 0.5f);
  }

  private static int getUnplayedColor(int playedColor) {
    return 0x33000000 | (playedColor & 0x00FFFFFF);
  }

  private static int getBufferedColor(int playedColor) {
    return 0xCC000000 | (playedColor & 0x00FFFFFF);
  }

  /**
   * Returns whether the drawable reported a change; false before API 23.
   */
  private static boolean applyLayoutDirection(Drawable drawable, int layoutDirection) {
    return Util.SDK_INT >= 23 && drawable.setLayoutDirection(layoutDirection);
  }

  /**
   * Removes any pending delayed stop, shows the pressed state and stops the parent from
   * intercepting touches so a scrolling container cannot take over the drag. Listeners get the
   * time at the current played edge.
   */
  private void startScrubbing() {
    removeCallbacks(stopScrubRunnable);
    scrubbing = true;
    setPressed(true);
    ViewParent parent = getParent();
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(true);
    }
    for (ScrubControl.ScrubListener listener : listeners) {
      listener.onScrubStart(getScrubPosition());
    }
  }

  /**
   * Listeners receive the time at playedBounds, which keeps the scrubbed width until the next
   * updateProgress.
   */
  public final void stopScrubbing(boolean canceled) {
    removeCallbacks(stopScrubRunnable);
    scrubbing = false;
    setPressed(false);
    ViewParent parent = getParent();
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(false);
    }
    invalidate();
    for (ScrubControl.ScrubListener listener : listeners) {
      listener.onScrubStop(this, getScrubPosition(), canceled);
    }
  }

  /**
   * Uses scrubPosition while scrubbing. Widths are track width times time over duration, capped at
   * the right edge: a 1000 px track, 600000 ms duration and 150000 ms position give 250 px played.
   * Only barBounds is invalidated.
   */
  public final void updateProgress() {
    bufferedBounds.set(progressBounds);
    playedBounds.set(progressBounds);
    long position = scrubbing ? scrubPosition : this.position;
    if (duration > 0) {
      long bufferedPosition = this.bufferedPosition;
      int bufferedPixelWidth = (int) ((progressBounds.width() * bufferedPosition) / duration);
      bufferedBounds.right = Math.min(progressBounds.left + bufferedPixelWidth, progressBounds.right);
      int playedPixelWidth = (int) ((progressBounds.width() * position) / duration);
      playedBounds.right = Math.min(progressBounds.left + playedPixelWidth, progressBounds.right);
    } else {
      bufferedBounds.right = progressBounds.left;
      playedBounds.right = progressBounds.left;
    }
    invalidate(barBounds);
  }

  private void setScrubberPosition(float position) {
    // Clamped into the track; getScrubPosition turns this edge back into a time.
    playedBounds.right = Util.constrainValue((int) position, progressBounds.left, progressBounds.right);
  }

  private void updateThumbState() {
    if (thumb != null && thumb.isStateful() && thumb.setState(getDrawableState())) {
      invalidate();
    }
  }

  private String formatPosition() {
    // Every call reuses formatBuilder and formatter, and formats position, not scrubPosition.
    return Util.getStringForTime(formatBuilder, formatter, position);
  }

  private long getKeyIncrement() {
    // An explicit keyIncrement wins; otherwise duration/keyCount, e.g. 600000 / 20 = 30000 ms, and
    // 0 while duration is unset.
    return keyIncrement == C.TIME_UNSET ? duration == C.TIME_UNSET ? 0 : duration / keyCount : keyIncrement;
  }

  /**
   * Steps from the time at the current played edge, so repeated presses add up during a scrub.
   * Returns false without notifying when duration is unknown or clamping to 0..duration leaves the
   * time unchanged; otherwise starts scrubbing if needed, with onScrubStart seeing the old time,
   * then reports the move and redraws.
   */
  private boolean seekBy(long offset) {
    if (duration <= 0) {
      return false;
    }
    long lastPosition = getScrubPosition();
    scrubPosition = Util.constrainValue(lastPosition + offset, 0, duration);
    if (scrubPosition == lastPosition) {
      return false;
    }
    if (!scrubbing) {
      startScrubbing();
    }
    for (ScrubControl.ScrubListener listener : listeners) {
      listener.onScrubMove(scrubPosition);
    }
    updateProgress();
    return true;
  }
}
