// Stand-in for the Cast MediaLoadOptions (the Cast framework is not on the build).
package com.google.android.gms.cast;

public class MediaLoadOptions {

    private boolean mAutoplay = true;
    private long mPlayPosition;

    MediaLoadOptions() {
    }

    public boolean getAutoplay() {
        return mAutoplay;
    }

    /** The start position in milliseconds. */
    public long getPlayPosition() {
        return mPlayPosition;
    }

    public static class Builder {

        private final MediaLoadOptions mOptions = new MediaLoadOptions();

        public Builder() {
        }

        public Builder setAutoplay(boolean autoplay) {
            mOptions.mAutoplay = autoplay;
            return this;
        }

        public Builder setPlayPosition(long playPosition) {
            mOptions.mPlayPosition = playPosition;
            return this;
        }

        public MediaLoadOptions build() {
            return mOptions;
        }
    }
}
