// Stand-in for the Cast MediaTrack (the Cast framework is not on the build): one text, audio or
// video track of a media item.
package com.google.android.gms.cast;

public final class MediaTrack {

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;

    private final long mId;
    private final int mType;
    private final String mName;
    private final String mLanguage;

    MediaTrack(long id, int type, String name, String language) {
        mId = id;
        mType = type;
        mName = name;
        mLanguage = language;
    }

    public long getId() {
        return mId;
    }

    public int getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public String getLanguage() {
        return mLanguage;
    }
}
