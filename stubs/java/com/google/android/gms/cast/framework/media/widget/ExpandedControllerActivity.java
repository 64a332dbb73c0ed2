// Stand-in for the Cast framework's ExpandedControllerActivity (the Cast framework is not on the
// build): a full-screen remote control for the media on the cast receiver, with the title, a seek
// bar, a play/pause button and four button slots that subclasses fill, under a toolbar that is the
// action bar (for the subclass's menu). It closes once no media is loaded on the receiver.
package com.google.android.gms.cast.framework.media.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

/**
 * Only the title, seek bar, play/pause button and empty slots appear here; the library's expanded
 * controller also shows the media's artwork and the position and duration times.
 */
public class ExpandedControllerActivity extends AppCompatActivity {

    private static final int BUTTON_SLOTS = 4;
    private static final long PROGRESS_PERIOD_MS = 1000;

    private UIMediaController mUIMediaController;
    private TextView mTitleView;
    private SeekBar mSeekBar;
    private ImageView mPlayPauseButton;
    private final ImageView[] mButtonSlots = new ImageView[BUTTON_SLOTS];
    private RemoteMediaClient mClient;

    private final RemoteMediaClient.ProgressListener mProgressListener = (progressMs, durationMs) -> updateProgress();

    private final RemoteMediaClient.Callback mClientCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            if (mClient != null && !mClient.hasMediaSession()) {
                finish();
                return;
            }
            updateViews();
        }

        @Override
        public void onMetadataUpdated() {
            updateViews();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUIMediaController = new UIMediaController(this);

        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(Color.BLACK);

        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar);
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        root.addView(toolbar, toolbarParams);

        RelativeLayout controls = new RelativeLayout(this);
        controls.setId(View.generateViewId());
        RelativeLayout.LayoutParams controlsParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        controlsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(controls, controlsParams);

        // Slots 0 and 1, the play/pause button, then slots 2 and 3, each right of the one before.
        int previousId = 0;
        for (int i = 0; i < BUTTON_SLOTS + 1; i++) {
            ImageView button = new ImageView(this);
            button.setId(View.generateViewId());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (previousId != 0) {
                params.addRule(RelativeLayout.RIGHT_OF, previousId);
            }
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            controls.addView(button, params);
            previousId = button.getId();
            if (i == 2) {
                mPlayPauseButton = button;
            } else {
                mButtonSlots[i < 2 ? i : i - 1] = button;
            }
        }
        mPlayPauseButton.setOnClickListener(v -> {
            RemoteMediaClient client = mUIMediaController.getRemoteMediaClient();
            if (client != null) {
                client.togglePlayback();
            }
        });

        mSeekBar = new SeekBar(this);
        mSeekBar.setId(View.generateViewId());
        RelativeLayout.LayoutParams seekParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        seekParams.addRule(RelativeLayout.ABOVE, controls.getId());
        root.addView(mSeekBar, seekParams);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RemoteMediaClient client = mUIMediaController.getRemoteMediaClient();
                if (client != null) {
                    client.seek(seekBar.getProgress());
                }
            }
        });

        mTitleView = new TextView(this);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ABOVE, mSeekBar.getId());
        root.addView(mTitleView, titleParams);

        setContentView(root);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoteMediaClient client = mUIMediaController.getRemoteMediaClient();
        if (client == null) {
            // Nothing is being cast, so there is nothing to control.
            finish();
            return;
        }
        if (client != mClient) {
            detachClient();
            mClient = client;
            mClient.registerCallback(mClientCallback);
            mClient.addProgressListener(mProgressListener, PROGRESS_PERIOD_MS);
        }
        updateViews();
    }

    @Override
    protected void onDestroy() {
        detachClient();
        super.onDestroy();
    }

    public UIMediaController getUIMediaController() {
        return mUIMediaController;
    }

    public SeekBar getSeekBar() {
        return mSeekBar;
    }

    /** The button in slot 0 to 3; slots 0 and 1 sit left of play/pause, 2 and 3 right of it. */
    public final ImageView getButtonImageViewAt(int slotIndex) {
        if (slotIndex < 0 || slotIndex >= BUTTON_SLOTS) {
            throw new IndexOutOfBoundsException("slot " + slotIndex);
        }
        return mButtonSlots[slotIndex];
    }

    private void detachClient() {
        if (mClient != null) {
            mClient.unregisterCallback(mClientCallback);
            mClient.removeProgressListener(mProgressListener);
            mClient = null;
        }
    }

    private void updateViews() {
        RemoteMediaClient client = mClient;
        if (client == null || client.getMediaInfo() == null) {
            mTitleView.setText(null);
            return;
        }
        MediaMetadata metadata = client.getMediaInfo().getMetadata();
        mTitleView.setText(metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : null);
        mPlayPauseButton.setImageResource(client.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mPlayPauseButton.setContentDescription(client.isPlaying() ? "Pause" : "Play");
        updateProgress();
    }

    private void updateProgress() {
        RemoteMediaClient client = mClient;
        if (client == null) {
            return;
        }
        long duration = client.getStreamDuration();
        mSeekBar.setEnabled(!client.isLiveStream() && duration > 0);
        mSeekBar.setMax((int) Math.max(0, Math.min(Integer.MAX_VALUE, duration)));
        mSeekBar.setProgress((int) Math.min(Integer.MAX_VALUE, client.getApproximateStreamPosition()));
    }
}
