/*
 * Listens to Cast session lifecycle events: it asks the supplied callback to refresh playback when
 * a session starts, resumes or ends, and sends connect and disconnect analytics events. Just
 * before a session ends it reads the receiver's media status and stores the language of each
 * active text or audio track as the user's subtitle or audio preference; ExpandedControlsActivity
 * also calls that same method from a progress listener while media plays. The callbacks for
 * starting, resuming, suspension and start or resume failure do nothing.
 */
package se.pelviren.bonnier.cast;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.List;

import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.util.GtmAnalytics;

public class CastSessionListener implements SessionManagerListener<CastSession> {

    public static final String TAG = "b";
    /**
     * May be null; every use below is guarded, so a listener built with null still sends analytics
     * and saves track preferences.
     */
    private CastCallbacks mCastCallback;

    public CastSessionListener(CastCallbacks castPlaybackCallback) {
        mCastCallback = castPlaybackCallback;
    }

    @Override
    public void onSessionStarting(CastSession session) {

    }


    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        if (mCastCallback != null) {
            // Passes false as the disconnected flag because the session is active again.
            mCastCallback.updatePlayback(false);
        }
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        if (mCastCallback != null) {
            mCastCallback.updatePlayback(false);
        }
        GtmAnalytics.sendConnectedToCastEvent(PelvirenApplication.getDataLayer());
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {

    }

    @Override
    public void onSessionEnding(CastSession session) {
        // Saving here, while the session still exists, lets the remote media client report the
        // tracks that are active right now.
        saveUserSelectedMediaTrack(session);

    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {

    }

    @Override
    public void onSessionSuspended(CastSession session, int i) {

    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        String reason;
        if (error > 0) {
            reason = "  error: " + error;
        }

        if (mCastCallback != null) {
            // Passes true as the disconnected flag, then asks the host to rebuild its options
            // menu.
            mCastCallback.updatePlayback(true);
            mCastCallback.invalidateActivityOptionMenu();
        }

        GtmAnalytics.sendDisconnectedFromCastEvent(PelvirenApplication.getDataLayer());
    }

    @Override
    public void onSessionStartFailed(CastSession session, int i) {
        // unused yet
    }

    public void saveUserSelectedMediaTrack(@NonNull CastSession castSession) {
        // The client, its media status and its media info must all be present; otherwise nothing
        // is saved.
        if (castSession != null
                && castSession.getRemoteMediaClient() != null
                && castSession.getRemoteMediaClient().getMediaStatus() != null
                && castSession.getRemoteMediaClient().getMediaInfo() != null) {

            UserSettings userSettings = PelvirenApplication.getInstance().getUserSettings();
            MediaStatus mediaStatus = castSession.getRemoteMediaClient().getMediaStatus();

            // Live streams leave both preferences unchanged.
            if (mediaStatus.getMediaInfo().getStreamType() == MediaInfo.STREAM_TYPE_LIVE) {
                return;
            }
            long[] selectedMediaTrackIds = mediaStatus.getActiveTrackIds();
            List<MediaTrack> mediaTracks = mediaStatus.getMediaInfo().getMediaTracks();

            // Each active id is compared with every track: text tracks set the subtitle language,
            // audio tracks set the audio language, and other types are ignored. When two active
            // ids match text tracks, the later id in the array wins. For example, active ids [2,
            // 5], with track 2 as Swedish text and track 5 as English text, end with English
            // saved.
            if (selectedMediaTrackIds != null && selectedMediaTrackIds.length > 0) {

                for (long trackId : selectedMediaTrackIds) {
                    if (mediaTracks != null && !mediaTracks.isEmpty()) {
                        for (MediaTrack track : mediaTracks) {
                            if (trackId == track.getId()) {
                                if (MediaTrack.TYPE_TEXT == track.getType()) {
                                    userSettings.setPreferredSubtitlesLanguage(track.getLanguage());
                                    Log.e(TAG, "Saved subtitle as user preference: " + track.getLanguage() + " " + track.getName());
                                } else if (MediaTrack.TYPE_AUDIO == track.getType()) {
                                    Log.e(TAG, "Saved audio as user preference: " + track.getLanguage() + " " + track.getName());
                                    userSettings.setPreferredAudioLanguage(track.getLanguage());
                                }
                            }
                        }
                    }
                }
            } else if (mediaTracks != null && !mediaTracks.isEmpty()) {
                // if user haven't selected subtitle track and video has subtitle we except that user don't want subtitles.
                if (MediaTrack.TYPE_TEXT == mediaTracks.get(0).getType()) {
                    // Only the first track's type is checked, so if the first track is audio or
                    // video, nothing is saved even when a later text track exists.
                    userSettings.setPreferredSubtitlesLanguage("");
                    Log.e(TAG, "Saved subtitle as user preference: NONE");
                }
            }
        }
    }
}
