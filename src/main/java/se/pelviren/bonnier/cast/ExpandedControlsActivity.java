/*
 * Full-screen expanded Cast controller built on the framework's ExpandedControllerActivity. It
 * restyles and moves the rewind, forward, caption and go-live button slots, and on each resume it
 * chooses a live or on-demand layout from the current remote media client. It keeps the current
 * CastSession and RemoteMediaClient and registers a progress listener that has CastSessionListener
 * save the active track languages as preferences. A local ACTION_CAST_CONNECTED broadcast re-runs
 * the layout choice, and creation sends ACTION_CLOSE_MESSAGE. The button fields are set in
 * onCreate and nulled in onDestroy, so the layout helpers rely on running between those two calls.
 */
package se.pelviren.bonnier.cast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import java.util.List;

import org.json.JSONException;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.PelvirenApplication;

@Keep
public class ExpandedControlsActivity extends ExpandedControllerActivity implements CastCallbacks {
    /**
     * Slot indexes passed to getButtonImageViewAt: go-live uses slot 0, rewind 1, forward 2 and
     * captions 3.
     */
    public static final int REWIND_BUTTON_POSITION = 1;
    public static final int FORWARD_BUTTON_POSITION = 2;
    public static final int CAPTION_BUTTON_POSITION = 3;
    public static final int GO_LIVE_BUTTON_POSITION = 0;
    /**
     * Milliseconds, so each rewind or forward press moves playback by 10000 ms.
     */
    public static final int SKIP_STEPS_MS = 10 * 1000; //10s
    /**
     * Interval in milliseconds between the progress callbacks that save the selected tracks.
     */
    public static final int SAVE_SELECTED_TRACK_INTERVAL = 15000;

    public static final String TAG = ExpandedControlsActivity.class.getSimpleName();

    public static final String ACTION_CAST_CONNECTED = "cast_connected_message";
    public static final String ACTION_CLOSE_MESSAGE = "close_message";
    private RemoteMediaClient mRemoteMediaClient;
    private RemoteMediaClient.ProgressListener mProgressListener;
    private CastSession mCastSession;
    private CastSessionListener mSessionManagerListener;
    private PelviRenChromecastChannel mPelvirenCustomChannel;


    private ImageView mCaptionButton;
    private ImageView mGoLiveButton;
    private ImageView mRewindButton;
    private ImageView mForwardButton;


    /**
     * Reads mRemoteMediaClient as it was last set in onResume; while that is still null, isLive is
     * false and the on-demand layout is applied.
     */
    private BroadcastReceiver castSessionConnectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isLive()) {
                setupViewsForLiveAssets();
            } else {
                setupViewsForVodAssets();
            }
        }
    };

    /**
     * Applied in onCreate and again each time the window regains focus, so the navigation and
     * status bars stay hidden.
     */
    private void hideSystemUI() {
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both are created before super.onCreate. The listener gets this activity as its callback,
        // but updatePlayback and invalidateActivityOptionMenu are empty here, so only its
        // saveUserSelectedMediaTrack has an effect.
        mSessionManagerListener = new CastSessionListener(this);
        mPelvirenCustomChannel = new PelviRenChromecastChannel(this);

        hideSystemUI();
        super.onCreate(savedInstanceState);


        // Unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(castSessionConnectedReceiver,
                new IntentFilter(ACTION_CAST_CONNECTED));

        UIMediaController uiMediaController = getUIMediaController();

        int forwardRewindMargin = (int) getResources().getDimension(R.dimen.margin_24dp);
        int sideMargin = (int) getResources().getDimension(R.dimen.margin_16dp);

        mRewindButton = getButtonImageViewAt(REWIND_BUTTON_POSITION);
        // A position of -1 keeps the existing margin, so rewind gets only a 24dp right margin and
        // forward below gets only a 24dp left margin.
        setupButton(mRewindButton, R.drawable.ic_player_rewind_10_seconds, -1, forwardRewindMargin);
        uiMediaController.bindViewToRewind(mRewindButton, SKIP_STEPS_MS);


        mForwardButton = getButtonImageViewAt(FORWARD_BUTTON_POSITION);
        setupButton(mForwardButton, R.drawable.ic_player_forward_10_seconds, forwardRewindMargin, -1);
        uiMediaController.bindViewToForward(mForwardButton, SKIP_STEPS_MS);


        SeekBar seekBar = getSeekBar();
        seekBar.setThumb(ContextCompat.getDrawable(this, R.drawable.ic_seekbar_thumb));
        seekBar.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_cast_player_seekbar));
        // Horizontal padding of 16dp on both sides, with zero top and bottom padding.
        seekBar.setPadding(sideMargin, 0, sideMargin, 0);

        mCaptionButton = getButtonImageViewAt(CAPTION_BUTTON_POSITION);
        RelativeLayout.LayoutParams captionLayoutParam = (RelativeLayout.LayoutParams) mCaptionButton.getLayoutParams();
        // Pins the caption button to the parent's right edge.
        captionLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        captionLayoutParam.addRule(RelativeLayout.RIGHT_OF, -1);

        mGoLiveButton = getButtonImageViewAt(GO_LIVE_BUTTON_POSITION);
        RelativeLayout.LayoutParams goLiveLayoutParam = (RelativeLayout.LayoutParams) mGoLiveButton.getLayoutParams();
        // Pins the go-live button to the parent's left edge.
        goLiveLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        goLiveLayoutParam.addRule(RelativeLayout.LEFT_OF, -1);

        // The toolbar is restyled only if the inflated layout contains one.
        if ((Toolbar) findViewById(R.id.toolbar) != null) {
            findViewById(R.id.toolbar).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_cast_controlls_toolbar));
        }

        // Sends ACTION_CLOSE_MESSAGE through the local broadcast manager each time this activity
        // is created.
        broadcastClosePlayerMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSharedInstance can throw, so the check goes through isCastContextAvailable, which
        // catches that and returns false.
        if (isCastContextAvailable()) {
            final CastContext castContext = CastContext.getSharedInstance(this);
            try {
                if (castContext != null) {
                    // Re-reads the current session on every resume, because the session may have
                    // changed while the activity was paused.
                    mCastSession = castContext.getSessionManager().getCurrentCastSession();
                }

                // Must run before isBuffering and isLive, because both read the mRemoteMediaClient
                // field that this call sets.
                getUpdatedMediaInfo();

                // Both are hidden first, and the chosen layout shows the ones that apply; for
                // example, a live stream with live subtitles turned off in the app configuration
                // keeps the caption button hidden.
                mCaptionButton.setVisibility(View.INVISIBLE);
                mGoLiveButton.setVisibility(View.INVISIBLE);

                if (isBuffering()) {
                    setControlButtonVisibility(View.INVISIBLE);
                }

                if (isLive()) {
                    setupViewsForLiveAssets();
                } else {
                    setupViewsForVodAssets();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns false rather than throwing when the shared CastContext cannot be obtained.
     */
    protected boolean isCastContextAvailable() {
        try {
            return CastContext.getSharedInstance(this) != null;
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * The idle state counts as buffering as well as the buffering state itself.
     */
    private boolean isBuffering() {
        return mRemoteMediaClient != null && (mRemoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE
                || mRemoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING);
    }

    private void setupViewsForVodAssets() {
        mGoLiveButton.setVisibility(View.INVISIBLE);
        setControlButtonVisibility(View.VISIBLE);
        setupCaptionButton();
    }

    /**
     * Live captions depend on an app configuration flag; rewind and forward are always hidden for
     * live streams.
     */
    private void setupViewsForLiveAssets() {
        if (PelvirenApplication.getInstance().getAppConfiguration().getShowSubtitlesForLiveEvent()) {
            setupCaptionButton();
        }
        setControlButtonVisibility(View.INVISIBLE);
        setupGoLiveButton();
    }

    private void setupGoLiveButton() {
        mGoLiveButton.setVisibility(View.VISIBLE);
        int leftMargin = (int) getResources().getDimension(R.dimen.margin_24dp);
        setupButton(mGoLiveButton, R.drawable.ic_go_live, leftMargin, -1);
        // A JSONException from the channel is caught and ignored, so a failed send has no visible
        // effect.
        mGoLiveButton.setOnClickListener(v -> {
            try {
                mPelvirenCustomChannel.sendGoToLiveMessageIfConnected(mCastSession);
            } catch (JSONException e) {
            }
        });
        mGoLiveButton.setAlpha(1.0f);
    }

    private void setupCaptionButton() {
        mCaptionButton.setVisibility(View.VISIBLE);
        int rightMargin = (int) getResources().getDimension(R.dimen.margin_24dp);
        setupButton(mCaptionButton,
                R.drawable.ic_player_subtitles, -1, rightMargin);

        // Full opacity when tracks exist and 0.4 when they do not; hasMediaTracks returns true
        // when it cannot read the session, so the button then shows at full opacity.
        if (hasMediaTracks()) {
            mCaptionButton.setAlpha(1.0f);
        } else {
            mCaptionButton.setAlpha(0.4f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(castSessionConnectedReceiver);
        mForwardButton = null;
        mRewindButton = null;
        mCaptionButton = null;
        mGoLiveButton = null;
        unregisterListeners();
    }

    /**
     * Live if the client reports a live stream or the media info's stream type is live; false when
     * there is no client.
     */
    private boolean isLive() {
        return mRemoteMediaClient != null && (mRemoteMediaClient.isLiveStream() || (mRemoteMediaClient.getMediaInfo() != null
                && mRemoteMediaClient.getMediaInfo().getStreamType() == MediaInfo.STREAM_TYPE_LIVE));
    }

    /**
     * Returns false only when the media info has a null or empty track list; an unavailable
     * context, session, client or media info all give true.
     */
    private boolean hasMediaTracks() {
        if (isCastContextAvailable()) {
            if (mCastSession != null
                    && mCastSession.getRemoteMediaClient() != null
                    && mCastSession.getRemoteMediaClient().getMediaInfo() != null) {
                List<MediaTrack> tracks = mCastSession.getRemoteMediaClient().getMediaInfo().getMediaTracks();
                return !(tracks == null || tracks.isEmpty());
            }
        }
        return true;
    }

    private void setControlButtonVisibility(int visibility) {
        mRewindButton.setVisibility(visibility);
        mForwardButton.setVisibility(visibility);
    }

    private void getUpdatedMediaInfo() {
        if (isCastContextAvailable()) {
            if (mCastSession != null && mCastSession.isConnected()) {
                // Removes the listener from the previous client before replacing it, so repeated
                // onResume calls do not pile listeners onto an old client.
                if (mRemoteMediaClient != null && mProgressListener != null) {
                    mRemoteMediaClient.removeProgressListener(mProgressListener);
                }
                mRemoteMediaClient = mCastSession.getRemoteMediaClient();
                // The lambda reads mCastSession when it runs, so it uses whatever session the
                // latest resume stored.
                mProgressListener = (progress, duration) -> {
                    if (mSessionManagerListener != null) {
                        mSessionManagerListener.saveUserSelectedMediaTrack(mCastSession);
                    }
                };
                mRemoteMediaClient.addProgressListener(mProgressListener, SAVE_SELECTED_TRACK_INTERVAL);
            }
        }
    }

    private void setupButton(ImageView view, int drawable,
                             int leftPosition, int rightPosition) {
        // Resource ids are positive, so 0 or -1 keeps the current image and background and only
        // updates the margins.
        if (drawable > 0) {
            view.setBackgroundResource(R.color.black);
            view.setImageResource(drawable);
        }
        setUpButtonPosition(view, leftPosition, rightPosition);
    }

    /**
     * Only positive values replace a margin; for example, left -1 and right 63 px keep the old
     * left margin, set the right margin to 63, and keep the top and bottom margins.
     */
    private void setUpButtonPosition(ImageView view, int leftPosition, int rightPosition) {
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int leftMargin = param.leftMargin;
        int rightMargin = param.rightMargin;

        if (rightPosition > 0) {
            rightMargin = rightPosition;
        }

        if (leftPosition > 0) {
            leftMargin = leftPosition;
        }

        param.setMargins(leftMargin, param.topMargin, rightMargin, param.bottomMargin);
        view.setLayoutParams(param);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_new_cast_expanded, menu);
        // Connects the Cast route button to the media_route_menu_item entry in the inflated menu.
        CastButtonFactory.setUpMediaRouteButton(ExpandedControlsActivity.this, menu,
                R.id.media_route_menu_item);
        return true;
    }

    /**
     * Required by CastCallbacks; this activity takes no action on it.
     */
    @Override
    public void invalidateActivityOptionMenu() {
    }

    @Override
    public void updatePlayback(boolean hasCastDisconnected) {
    }

    private void broadcastClosePlayerMessage() {
        Intent intent = new Intent(ACTION_CLOSE_MESSAGE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void unregisterListeners() {
        // Nulls the client, the progress listener and the session listener after removal, so a
        // later call finds nothing left to remove.
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.removeProgressListener(mProgressListener);
        }
        mRemoteMediaClient = null;
        mProgressListener = null;
        mSessionManagerListener = null;
    }
}
