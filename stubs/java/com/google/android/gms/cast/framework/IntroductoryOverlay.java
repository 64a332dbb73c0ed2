// Stand-in for the Cast framework's IntroductoryOverlay (the Cast framework is not on the build):
// the first-use hint on the cast button is shown as a toast with the title text.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.Toast;

public class IntroductoryOverlay {

    private static final String PREFS = "googlecast-introOverlay";
    private static final String KEY_SHOWN = "shown";

    private final Activity mActivity;
    private final String mTitleText;
    private final boolean mSingleTime;
    private final OnOverlayDismissedListener mListener;
    private Toast mToast;

    IntroductoryOverlay(Builder builder) {
        mActivity = builder.mActivity;
        mTitleText = builder.mTitleText;
        mSingleTime = builder.mSingleTime;
        mListener = builder.mListener;
    }

    /** Shows the hint, unless it is a single-time hint that was shown before. */
    public void show() {
        SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (mSingleTime && prefs.getBoolean(KEY_SHOWN, false)) {
            return;
        }
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
        mToast = Toast.makeText(mActivity, mTitleText != null ? mTitleText : "", Toast.LENGTH_LONG);
        mToast.show();
    }

    /** Takes the hint away and tells the dismissed listener. */
    public void remove() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
            if (mListener != null) {
                mListener.onOverlayDismissed();
            }
        }
    }

    public interface OnOverlayDismissedListener {

        void onOverlayDismissed();
    }

    public static class Builder {

        private final Activity mActivity;
        private String mTitleText;
        private boolean mSingleTime;
        private OnOverlayDismissedListener mListener;

        public Builder(Activity activity, MenuItem menuItem) {
            mActivity = activity;
        }

        public Builder setTitleText(String titleText) {
            mTitleText = titleText;
            return this;
        }

        /** The real overlay is tinted with this color resource; the toast stand-in is not. */
        public Builder setOverlayColor(int colorRes) {
            return this;
        }

        public Builder setSingleTime() {
            mSingleTime = true;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            mListener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay(this);
        }
    }
}
