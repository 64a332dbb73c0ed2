// Stand-in for the Cast framework's CastOptions (the Cast framework is not on the build).
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * build hands back the builder's one instance, so later setters still change it; Cast's build
 * returns a new object.
 */
public class CastOptions {

    private String mReceiverApplicationId;
    private CastMediaOptions mCastMediaOptions;
    private boolean mEnableReconnectionService;

    CastOptions() {
    }

    public String getReceiverApplicationId() {
        return mReceiverApplicationId;
    }

    public CastMediaOptions getCastMediaOptions() {
        return mCastMediaOptions;
    }

    public boolean getEnableReconnectionService() {
        return mEnableReconnectionService;
    }

    public static final class Builder {

        private final CastOptions mOptions = new CastOptions();

        public Builder() {
        }

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            mOptions.mReceiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            mOptions.mCastMediaOptions = castMediaOptions;
            return this;
        }

        public Builder setEnableReconnectionService(boolean enabled) {
            mOptions.mEnableReconnectionService = enabled;
            return this;
        }

        public CastOptions build() {
            return mOptions;
        }
    }
}
