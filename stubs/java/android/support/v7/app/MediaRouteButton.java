// Stand-in for mediarouter-v7's MediaRouteButton (not served), for the stand-in cast receiver. A
// click offers the one stand-in receiver and starts a cast session with it; while a session runs,
// a click offers to stop casting. It shows its content description as a word beside the icon, in
// its style's text colour and size.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.mediarouter.R;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

public class MediaRouteButton extends View {

    private static final String TAG = "MediaRouteButton";
    private static final int DEFAULT_MIN_SIZE_DP = 48;

    private Drawable mRemoteIndicator;
    private final int mMinWidth;
    private final int mMinHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextGap;
    private final boolean mAllCaps;

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.mediaRouteButtonStyle);
    }

    public MediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int defaultMinSize = (int) (DEFAULT_MIN_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MediaRouteButton, defStyleAttr, 0);
        mMinWidth = a.getDimensionPixelSize(R.styleable.MediaRouteButton_android_minWidth, defaultMinSize);
        mMinHeight = a.getDimensionPixelSize(R.styleable.MediaRouteButton_android_minHeight, defaultMinSize);
        Drawable indicator = a.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
        a.recycle();
        // in ascending id order, as obtainStyledAttributes needs
        TypedArray t = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize,
                android.R.attr.textColor, android.R.attr.textAllCaps, android.R.attr.fontFamily}, defStyleAttr, 0);
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(t.getDimension(0, 14 * density));
        mTextPaint.setColor(t.getColor(1, 0xFF000000));
        mAllCaps = t.getBoolean(2, false);
        String fontFamily = t.getString(3);
        if (fontFamily != null) mTextPaint.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        t.recycle();
        mTextGap = (int) (4 * density + 0.5f);
        setRemoteIndicatorDrawable(indicator);
        setClickable(true);
        setFocusable(true);
        // The description is fixed here. The real button changes its content description as the
        // cast connection state changes.
        setContentDescription("Cast");
    }

    /** The icon the button shows. */
    public void setRemoteIndicatorDrawable(Drawable drawable) {
        if (mRemoteIndicator != null) {
            mRemoteIndicator.setCallback(null);
            unscheduleDrawable(mRemoteIndicator);
        }
        mRemoteIndicator = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            drawable.setState(getDrawableState());
            drawable.setVisible(getVisibility() == VISIBLE, false);
        }
        requestLayout();
        invalidate();
    }

    Drawable getRemoteIndicatorDrawable() {
        return mRemoteIndicator;
    }

    @Override
    public boolean performClick() {
        // Unlike the library, which plays the click sound effect when super.performClick reports
        // nothing handled, this stub plays no sound.
        boolean handled = super.performClick();
        return showDialog() || handled;
    }

    /**
     * The real button shows the media-router chooser or controller dialog, built from its route
     * selector. This stub offers only a fixed receiver through CastContext in a plain AlertDialog.
     */
    private boolean showDialog() {
        final SessionManager sessionManager;
        try {
            sessionManager = CastContext.getSharedInstance(getContext()).getSessionManager();
        } catch (RuntimeException e) {
            Log.w(TAG, "No cast context", e);
            return false;
        }
        CastSession session = sessionManager.getCurrentCastSession();
        if (session != null && session.isConnected()) {
            new AlertDialog.Builder(getContext())
                    .setTitle(session.getReceiverName())
                    .setPositiveButton("Stop casting", (dialog, which) -> sessionManager.endCurrentSession(true))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            new AlertDialog.Builder(getContext())
                    .setTitle("Cast to")
                    .setItems(new CharSequence[]{CastContext.STAND_IN_RECEIVER_NAME},
                            (dialog, which) -> sessionManager.startSession(CastContext.STAND_IN_RECEIVER_NAME))
                    .show();
        }
        return true;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == mRemoteIndicator;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mRemoteIndicator != null) {
            mRemoteIndicator.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (mRemoteIndicator != null) {
            mRemoteIndicator.jumpToCurrentState();
        }
    }

    private String label() {
        CharSequence d = getContentDescription();
        String label = d != null ? d.toString() : "";
        return mAllCaps ? label.toUpperCase(java.util.Locale.ROOT) : label;
    }

    private int labelWidth() {
        String label = label();
        return label.isEmpty() ? 0 : (int) Math.ceil(mTextPaint.measureText(label));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mRemoteIndicator != null ? mRemoteIndicator.getIntrinsicWidth() : 0;
        if (labelWidth() > 0) width += (width > 0 ? mTextGap : 0) + labelWidth();
        int height = mRemoteIndicator != null ? mRemoteIndicator.getIntrinsicHeight() : 0;
        width = Math.max(mMinWidth, width + getPaddingLeft() + getPaddingRight());
        height = Math.max(mMinHeight, height + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String label = label();
        int labelWidth = labelWidth();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int w = 0;
        int h = 0;
        if (mRemoteIndicator != null) {
            w = Math.min(right - left, Math.max(0, mRemoteIndicator.getIntrinsicWidth()));
            h = Math.min(bottom - top, Math.max(0, mRemoteIndicator.getIntrinsicHeight()));
            if ((w <= 0 || h <= 0) && labelWidth == 0) {
                w = right - left;
                h = bottom - top;
            }
        }
        int gap = w > 0 && h > 0 && labelWidth > 0 ? mTextGap : 0;
        int l = left + (right - left - w - gap - labelWidth) / 2;
        if (w > 0 && h > 0) {
            int t = top + (bottom - top - h) / 2;
            mRemoteIndicator.setBounds(l, t, l + w, t + h);
            mRemoteIndicator.draw(canvas);
        }
        // The real button draws only its remote indicator. The text label drawn beside the icon
        // here, and the room onMeasure keeps for it, exist only in this stub.
        if (labelWidth > 0) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = top + (bottom - top - (fm.descent - fm.ascent)) / 2f - fm.ascent;
            canvas.drawText(label, l + w + gap, baseline, mTextPaint);
        }
    }
}
