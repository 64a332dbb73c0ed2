// Stand-in for the Cast MediaStatus (the Cast framework is not on the build): a snapshot of the
// receiver's player.
package com.google.android.gms.cast;

import org.json.JSONObject;

public class MediaStatus {

    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;

    private final MediaInfo mMediaInfo;
    private final int mPlayerState;
    private final long mStreamPosition;
    private final long[] mActiveTrackIds;
    private final JSONObject mCustomData;

    public MediaStatus(MediaInfo mediaInfo, int playerState, long streamPosition, long[] activeTrackIds,
                       JSONObject customData) {
        mMediaInfo = mediaInfo;
        mPlayerState = playerState;
        mStreamPosition = streamPosition;
        mActiveTrackIds = activeTrackIds;
        mCustomData = customData;
    }

    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    /** The position in milliseconds when the snapshot was taken. */
    public long getStreamPosition() {
        return mStreamPosition;
    }

    public long[] getActiveTrackIds() {
        return mActiveTrackIds;
    }

    public JSONObject getCustomData() {
        return mCustomData;
    }
}
