// Stand-in for the Cast framework's ImageHints (the Cast framework is not on the build): where an
// image will be shown and at what size.
package com.google.android.gms.cast.framework.media;

public class ImageHints {

    private final int mType;
    private final int mWidthInPixels;
    private final int mHeightInPixels;

    public ImageHints(int type, int widthInPixels, int heightInPixels) {
        mType = type;
        mWidthInPixels = widthInPixels;
        mHeightInPixels = heightInPixels;
    }

    public int getType() {
        return mType;
    }

    public int getWidthInPixels() {
        return mWidthInPixels;
    }

    public int getHeightInPixels() {
        return mHeightInPixels;
    }
}
