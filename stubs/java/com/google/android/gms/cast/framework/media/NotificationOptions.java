// Stand-in for the Cast framework's NotificationOptions (the Cast framework is not on the build).
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * build() returns the builder's own instance, so later setters still change options already built,
 * unlike the library's build(), which makes a new object.
 */
public class NotificationOptions {

    private List<String> mActions = new ArrayList<>();
    private int[] mCompatActionIndices = new int[0];
    /**
     * The default here is 30 seconds; the library's default skip step is 10 seconds.
     */
    private long mSkipStepMs = 30000;
    private String mTargetActivityClassName;

    NotificationOptions() {
    }

    public List<String> getActions() {
        return mActions;
    }

    public int[] getCompatActionIndices() {
        return mCompatActionIndices;
    }

    public long getSkipStepMs() {
        return mSkipStepMs;
    }

    public String getTargetActivityClassName() {
        return mTargetActivityClassName;
    }

    public static final class Builder {

        private final NotificationOptions mOptions = new NotificationOptions();

        public Builder() {
        }

        /** The compact-view indices must point into the action list. */
        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            for (int index : compatActionIndices) {
                if (index < 0 || index >= actions.size()) {
                    throw new IllegalArgumentException("Compat action index " + index + " is out of range");
                }
            }
            mOptions.mActions = new ArrayList<>(actions);
            mOptions.mCompatActionIndices = Arrays.copyOf(compatActionIndices, compatActionIndices.length);
            return this;
        }

        public Builder setSkipStepMs(long skipStepMs) {
            mOptions.mSkipStepMs = skipStepMs;
            return this;
        }

        public Builder setTargetActivityClassName(String className) {
            mOptions.mTargetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return mOptions;
        }
    }
}
