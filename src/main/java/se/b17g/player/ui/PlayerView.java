/*
 * Hosts video playback in a FrameLayout: it inflates one of three layouts chosen by a caption-mode
 * attribute, creates a TextureView or SurfaceView for the picture, and gathers subtitle, overlay,
 * control, ad and debug child views. setController hands one Playback.PlaybackController to every
 * child and registers the inner PlayerEventListener on the controller's SessionPlayer. Through
 * that listener the player drives subtitles, aspect ratio, texture rotation and the poster. A
 * controller that is replaced, or one held when the view leaves the window, is first cleared and
 * its player unhooked, so only one player stays bound. Touch, click and key input goes to the
 * controller or to a pinch-zoom detector; playback-state bit flags switch captions, zoom and debug
 * output.
 */
package se.b17g.player.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

import se.b17g.player.playback.SessionPlayer;
import se.b17g.player.ads.AdBreak;
import se.b17g.player.ui.common.TextOnlyCue;
import se.b17g.player.ui.buttons.RestartButton;
import se.b17g.player.ui.control.Playback;
import se.b17g.player.ui.views.AdInfoView;
import se.b17g.player.ui.views.AspectRatioFrameLayout;
import se.b17g.player.ui.views.BufferingView;
import se.b17g.player.ui.views.ClientOverlayView;
import se.b17g.player.ui.views.DebugView;
import se.b17g.player.ui.views.PauseAdImageView;
import se.b17g.player.ui.views.StreamNotStartedView;
import se.b17g.player.ui.views.SubtitleView;
import se.b17g.player.util.DebugLog;

public class PlayerView extends FrameLayout implements View.OnClickListener, View.OnKeyListener, View.OnTouchListener, Playback.AdPlaybackListener {
    private static final String TAG = PlayerView.class.getName();

    private final PauseAdImageView adImageView;
    private final AdInfoView adInfoView;
    private final DebugView debugView;
    private final View controlsView;
    /**
     * Null when the surfaceType attribute is "0" or the layout has no aspect-ratio frame; the
     * instanceof checks in setController and detachPlayer then bind no surface at all.
     */
    private final View videoView;
    private final View posterView;
    private final AspectRatioFrameLayout aspectRatioLayout;
    private final RestartButton restartButton;
    private boolean attachedToWindow = false;
    private Playback.PlaybackController controller;
    private final ImageView artworkView;
    private final PlayerEventListener eventListener;
    /**
     * Last unapplied rotation reported by the player, in degrees; a non-zero value means the
     * layout-change listener is registered on the TextureView.
     */
    private int videoRotation;
    public final ClientOverlayView overlayLayout;
    private final StreamNotStartedView streamNotStartedView;
    private final SubtitleView subtitleView;
    /**
     * Set from the playback-state flags; onCues forwards nothing while this is true, and the true
     * case also clears cues and fades out the controls.
     */
    private boolean captionsEnabled = false;
    private boolean touchZoomEnabled = false;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Cumulative pinch scale within one gesture, clamped to 0.1..10 and reset to 1 when the
     * gesture ends.
     */
    private float zoomScale = 1f;
    private final Playback.PlaybackListener secondaryOverlay;
    private final Playback.PlaybackListener primaryOverlay;
    private final BufferingView bufferingView;
    /**
     * Raised by a scale gesture so the click that follows it is swallowed once instead of reaching
     * the controller.
     */
    private boolean suppressClick = false;
    private String captionMode;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int playerLayoutId;
        int oldControlsViewId;
        String surfaceType;
        // The TypedArray is recycled in the finally block so it is returned even if reading an
        // attribute throws.
        TypedArray a =
                context.getTheme().obtainStyledAttributes(attrs, AppResources.Styleable.PlayerView, 0, 0);

        try {
            surfaceType = a.getString(AppResources.Styleable.surfaceType);

            captionMode = a.getString(AppResources.Styleable.captionModeAttr);

            // Switching on a null String throws NullPointerException, so a missing attribute is
            // mapped to "" and falls to the default layout. "1" picks the embedded layouts, "2"
            // the no-captions player layout, and anything else the standard pair.
            switch (captionMode != null ? captionMode : "") {
                case "1":
                    DebugLog.debug(TAG);
                    playerLayoutId = AppResources.Layout2.playerViewEmbedded;
                    oldControlsViewId = AppResources.Layout2.playbackControlsEmbedded;
                    break;
                case "2":
                    DebugLog.debug(TAG);
                    playerLayoutId = AppResources.Layout2.playerViewNoCaptions;
                    oldControlsViewId = AppResources.Layout2.playbackControls;
                    break;
                case "0":
                default:
                    DebugLog.debug(TAG);
                    playerLayoutId = AppResources.Layout2.playerView;
                    oldControlsViewId = AppResources.Layout2.playbackControls;
                    break;
            }
        } finally {
            a.recycle();
        }

        setOnKeyListener(this);
        setOnClickListener(this);
        setOnTouchListener(this);

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        LayoutInflater.from(context).inflate(playerLayoutId, this);

        eventListener = new PlayerEventListener();

        // Children get the chance to take focus before this view; setFocusable(true) at the end
        // still lets the view itself receive keys for onKey.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        aspectRatioLayout = findViewById(AppResources.Id.aspectRatioFrame);

        if (aspectRatioLayout != null) {
            aspectRatioLayout.setResizeMode(0);
        }

        adImageView = findViewById(AppResources.Id.pauseAdImage);
        adInfoView = findViewById(AppResources.Id.adInfo);
        posterView = findViewById(AppResources.Id.poster);
        controlsView = findViewById(AppResources.Id.controls);
        artworkView = findViewById(AppResources.Id.artwork);
        debugView = findViewById(AppResources.Id.debug);

        streamNotStartedView = findViewById(AppResources.Id.streamNotStarted);

        restartButton = findViewById(AppResources.Id.restart);

        // Any surfaceType other than "0", including a missing attribute (null), creates a view;
        // "2" gives a TextureView and everything else a SurfaceView. Index 0 places the video
        // below the frame's other children.
        if (aspectRatioLayout != null && !"0".equals(surfaceType)) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if ("2".equals(surfaceType)) {
                videoView = new TextureView(context);
            } else {
                videoView = new SurfaceView(context);
            }
            videoView.setLayoutParams(params);
            aspectRatioLayout.addView(videoView, 0);
        } else {
            videoView = null;
        }

        overlayLayout = findViewById(AppResources.Id.clientOverlay);

        subtitleView = findViewById(AppResources.Id.subtitles);

        if (subtitleView != null) {
            CaptionStyleCompat style;
            // On API 19 and later outside the layout editor, the system captioning preferences
            // supply the initial style and font scale; otherwise the library default and scale 1
            // are used.
            if (Util.SDK_INT >= 19 && !subtitleView.isInEditMode()) {
                CaptioningManager captioningManager =
                        (CaptioningManager) subtitleView.getContext().getSystemService(Context.CAPTIONING_SERVICE);
                style = CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());
            } else {
                style = CaptionStyleCompat.DEFAULT;
            }

            subtitleView.setStyle(style);

            float fontScale;
            if (Util.SDK_INT >= 19 && !subtitleView.isInEditMode()) {
                CaptioningManager captioningManager =
                        (CaptioningManager) subtitleView.getContext().getSystemService(Context.CAPTIONING_SERVICE);
                fontScale = captioningManager.getFontScale();
            } else {
                fontScale = 1;
            }

            // The default text size is a fraction of the view height scaled by the user font
            // scale: scale 1 gives 0.0533, scale 1.5 gives about 0.08. The view is only
            // invalidated when type or fraction actually changes.
            float size = fontScale * 0.0533F;
            if (subtitleView.textSizeType != 0
                    || subtitleView.defaultTextSizeFraction != size) {
                subtitleView.textSizeType = 0;
                subtitleView.defaultTextSizeFraction = size;
                subtitleView.invalidate();
            }

            if (!subtitleView.applyEmbeddedWindowColor
                    || !subtitleView.applyEmbeddedTextSize) {
                subtitleView.applyEmbeddedWindowColor = true;
                subtitleView.applyEmbeddedTextSize = true;
                subtitleView.invalidate();
            }

            if (!subtitleView.applyEmbeddedTextSize) {
                subtitleView.applyEmbeddedTextSize = true;
                subtitleView.invalidate();
            }

            // On API 23 and later, the style read from captioning preferences is replaced by one
            // built from the app colour resources with no edge; older versions fall back to the
            // default style.
            if (Build.VERSION.SDK_INT >= 23) {
                int fillColor = getResources().getColor(AppResources.Colors.subtitleText, null);

                int backgroundColor = getResources().getColor(AppResources.Colors.subtitleBackground, null);

                int windowColor = getResources().getColor(AppResources.Colors.subtitleWindow, null);

                int edgeType = CaptionStyleCompat.EDGE_TYPE_NONE;

                int edgeColor = Color.WHITE;

                subtitleView.setStyle(new CaptionStyleCompat(fillColor, backgroundColor, windowColor, edgeType, edgeColor, null));
            } else {
                subtitleView.setStyle(CaptionStyleCompat.DEFAULT);
            }
        }

        bufferingView = findViewById(AppResources.Id.buffering);

        primaryOverlay = findViewById(AppResources.Id.primaryOverlay);
        ((View) primaryOverlay).setVisibility(GONE);

        Playback.PlaybackListener primaryLoaded = findViewById(AppResources.Id.controlsView);

        // Controls come either from a view already in the inflated layout or, failing that, from a
        // PlaybackControlsView built with the layout id picked by the caption mode. The
        // placeholder is replaced with it at the same index and with the same layout params, so
        // position and drawing order are kept.
        View oldControlsView = findViewById(AppResources.Id.controlsPlaceholder);
        Playback.PlaybackListener loadedControls = primaryLoaded != null ? primaryLoaded : null;
        if (loadedControls != null) {
            this.secondaryOverlay = loadedControls;
        } else if (oldControlsView != null) {
            // Replace the placeholder with a controls view inflated from the chosen layout
            PlaybackControlsView controlsView = new PlaybackControlsView(context, oldControlsViewId);
            controlsView.setLayoutParams(oldControlsView.getLayoutParams());
            this.secondaryOverlay = controlsView;
            ViewGroup parent = (ViewGroup) oldControlsView.getParent();
            int oldViewIndex = parent.indexOfChild(oldControlsView);
            parent.removeView(oldControlsView);
            parent.addView(controlsView, oldViewIndex);
        } else {
            this.secondaryOverlay = null;
        }

        setFocusable(true);
    }

    @Override
    public void onVideoContentStart() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        new StringBuilder("dispatchKeyEvent: ").append(event.toString());
        DebugLog.debug(TAG);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        // Calls super first so the framework bookkeeping runs before the flag is set.
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
        // Leaving the window unregisters this view from the controller and unhooks the player's
        // listener and surface, and then forgets the controller. Reattaching needs a new
        // setController call.
        if (controller != null) {
            controller.clearControls(this);
            detachController(controller);
        }
        controller = null;
    }

    @Override
    public final void setController(Playback.PlaybackController controller) {
        // Passing the same controller again is a no-op, which avoids adding duplicate listeners to
        // the player.
        if (this.controller == controller) {
            return;
        }
        // The old controller is cleared and its player detached before the field changes, because
        // detachController reads the media source through that controller.
        if (this.controller != null) {
            this.controller.clearControls(this);
        }

        detachController(this.controller);
        this.controller = controller;
        if (this.controller != null) {
            this.controller.setControls(this);
        }

        // Every child receives the new controller, including null, and stale cues are dropped so
        // subtitles from the previous player do not stay on screen.
        if (secondaryOverlay != null) secondaryOverlay.setController(controller);
        if (subtitleView != null) subtitleView.setCues(null);

        if (bufferingView != null) {
            bufferingView.setController(controller);
        }

        if (adInfoView != null) adInfoView.setController(controller);
        if (primaryOverlay != null) primaryOverlay.setController(controller);
        if (overlayLayout != null) overlayLayout.setController(controller);
        if (debugView != null) debugView.setController(controller);
        if (restartButton != null) restartButton.setController(controller);
        if (adImageView != null) adImageView.setController(controller);
        if (streamNotStartedView != null) streamNotStartedView.setController(controller);

        // The video surface, video listener, text output and player listener are registered only
        // when a controller with a media source exists; detachPlayer undoes each of these
        // registrations.
        if (this.controller != null) {
            final SessionPlayer mediaSource = this.controller.getMediaSource();
            if (mediaSource != null) {
                Player.VideoComponent videoComponent = mediaSource.getVideoComponent();
                if (videoComponent != null) {
                    if (videoView instanceof TextureView) {
                        videoComponent.setVideoTextureView((TextureView) videoView);
                    } else if (videoView instanceof SurfaceView) {
                        videoComponent.setVideoSurfaceView((SurfaceView) videoView);
                    }
                    videoComponent.addVideoListener(eventListener);
                }
                Player.TextComponent textComponent = mediaSource.getTextComponent();
                if (textComponent != null) {
                    textComponent.addTextOutput(eventListener);
                }
                mediaSource.addListener(eventListener);
            }
        }
    }

    private void detachController(Playback.PlaybackController controller) {
        if (controller != null) {
            detachPlayer(controller.getMediaSource());
        }
    }

    /**
     * Undoes setController's registration: removes the event listener from the player, video and
     * text components and releases whichever surface type videoView is.
     */
    private void detachPlayer(SessionPlayer player) {
        if (player != null) {
            player.removeListener(eventListener);
            Player.VideoComponent videoComponent = player.getVideoComponent();
            if (videoComponent != null) {
                videoComponent.removeVideoListener(eventListener);
                if (videoView instanceof TextureView) {
                    videoComponent.clearVideoTextureView((TextureView) videoView);
                } else if (videoView instanceof SurfaceView) {
                    videoComponent.clearVideoSurfaceView((SurfaceView) videoView);
                }
            }
            Player.TextComponent textComponent = player.getTextComponent();
            if (textComponent != null) {
                textComponent.removeTextOutput(eventListener);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // A SurfaceView child gets the same visibility explicitly so the video surface is shown
        // and hidden together with the player.
        if (videoView instanceof SurfaceView) {
            ((SurfaceView) videoView).setVisibility(visibility);
        }
    }

    @Override
    public final void onHide() {
        // Fades out only when the controls are currently visible; fadeOutControls checks again
        // because it is also called from onPlaybackState.
        if (controlsView.getVisibility() == View.VISIBLE) {
            fadeOutControls();
        }
    }

    private void fadeOutControls() {
        if (controlsView.getVisibility() == View.VISIBLE) {
            // The fade animation is set before the view goes GONE so the transition is still
            // drawn.
            Animation anim = AnimationUtils.loadAnimation(getContext(), AppResources.Animations.fadeOut);
            controlsView.setAnimation(anim);
            controlsView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdChanged(AdBreak adBreak) {
    }

    @Override
    public final void onPlaybackState(int flags) {
        // Flag 8 marks captions hidden, flag 64 requests touch zoom and flag 32 enables the debug
        // view.
        boolean captionsHidden = BitFlags.hasFlag(flags, 8);
        captionsEnabled = !captionsHidden;

        boolean touchZoom = BitFlags.hasFlag(flags, 64);

        // Touch zoom is not enabled on Huawei devices
        boolean huaweiDevice = Build.MANUFACTURER != null && Build.MANUFACTURER.toUpperCase().contains("HUAWEI");
        // Zoom stays off when the manufacturer string contains HUAWEI in any letter case, whatever
        // flag 64 says.
        touchZoom = touchZoom && !huaweiDevice;

        touchZoomEnabled = touchZoom;

        // When captions count as enabled, current cues are cleared and the controls are faded out.
        if (subtitleView != null && captionsEnabled) {
            subtitleView.setCues(null);
        }

        if (captionsEnabled) {
            fadeOutControls();
        }

        if (debugView != null) {
            boolean enabled = BitFlags.hasFlag(flags, 32);
            debugView.setEnabled(enabled);
        }
    }

    @Override
    public void onClick(View v) {
        // A click that ends a pinch gesture only resets the flag; the next click goes through
        // normally.
        if (suppressClick) {
            suppressClick = false;
            return;
        }
        if (controller != null) {
            // Calls clearSurfaceCallbacks on the controller and dispatchTouch on its result.
            controller.clearSurfaceCallbacks().dispatchTouch();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector only sees events while zoom is enabled. Returning false leaves the event
        // unconsumed, so normal click handling still runs.
        if (touchZoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Keys are forwarded to the controller; with no controller they are reported unhandled.
        if (controller != null) {
            return controller.dispatchKeyEvent(event);
        }
        return false;
    }

    @Override
    public final void onShow() {
        // Shows the controls with a fade only when they are not already visible, mirroring
        // fadeOutControls.
        if (controlsView.getVisibility() != View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), AppResources.Animations.fadeIn);
            controlsView.setAnimation(anim);
            controlsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pinch zoom scales the aspect-ratio frame live; when the gesture ends the scale is turned
     * into a resize mode and the visual scale is reset.
     */
    final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            zoomScale *= detector.getScaleFactor();
            // Clamping keeps the preview between 0.1x and 10x however many scale events arrive.
            zoomScale = Math.max(0.1f, Math.min(zoomScale, 10.0f));
            if (aspectRatioLayout != null) {
                aspectRatioLayout.setScaleX(zoomScale);
                aspectRatioLayout.setScaleY(zoomScale);
            }
            // Marks the gesture so the click fired when the fingers lift is swallowed in onClick.
            suppressClick = true;
            return true;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector detector) {
            zoomScale *= detector.getScaleFactor();
            zoomScale = Math.max(0.1f, Math.min(zoomScale, 10.0f));
            if (aspectRatioLayout != null) {
                // A final scale of 1 or more chooses resize mode 4 and anything smaller chooses
                // mode 0. For example, pinching out from 1 to 1.5 selects mode 4, and pinching in
                // to 0.8 selects mode 0.
                if (zoomScale >= 1) {
                    aspectRatioLayout.setResizeMode(4);
                } else {
                    aspectRatioLayout.setResizeMode(0);
                }
                // Scale and zoomScale are reset only when the frame exists, so the next gesture
                // starts from 1.
                aspectRatioLayout.setScaleX(1);
                aspectRatioLayout.setScaleY(1);
                zoomScale = 1;
            }
        }
    }

    /**
     * A single instance receives the player, video and text callbacks registered in setController,
     * and also layout changes of a rotated TextureView.
     */
    final class PlayerEventListener implements Player.EventListener, VideoListener, TextOutput, View.OnLayoutChangeListener {

        @Override
        public void onCues(List<Cue> cues) {
            // Each cue is wrapped in a TextOnlyCue before display; a null list is passed on as
            // null so the subtitle view clears.
            if (subtitleView != null && !captionsEnabled) {
                List<Cue> textOnly = null;
                if (cues != null) {
                    textOnly = new ArrayList<>();
                    for (Cue cue : cues) {
                        textOnly.add(new TextOnlyCue(cue));
                    }
                }
                subtitleView.onCues(textOnly);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            if (aspectRatioLayout == null) {
                return;
            }
            // Uses the pixel aspect ratio and falls back to 1 when either dimension is zero,
            // avoiding a division by zero. For example, 1920x1080 with ratio 1 gives about 1.778.
            float videoAspectRatio = (height == 0 || width == 0) ? 1 : (width * pixelWidthHeightRatio) / height;
            if (videoView instanceof TextureView) {
                // Only a TextureView gets rotation handling here: for 90 or 270 degrees the ratio
                // is inverted, so 1.778 becomes 0.5625.
                if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
                    videoAspectRatio = 1 / videoAspectRatio;
                }
                // Any earlier registration is removed before the rotation is updated, so the
                // layout listener is registered at most once and only while the rotation is
                // non-zero.
                if (videoRotation != 0) {
                    videoView.removeOnLayoutChangeListener(this);
                }
                videoRotation = unappliedRotationDegrees;
                if (videoRotation != 0) {
                    videoView.addOnLayoutChangeListener(this);
                }
                TextureView textureView = (TextureView) videoView;
                int textureViewRotation = videoRotation;
                float textureViewWidth = textureView.getWidth();
                float textureViewHeight = textureView.getHeight();
                // Without a measured size or rotation the transform is cleared. Otherwise the
                // content is rotated about the centre and scaled back to the view bounds: for 90
                // degrees on 1600x900, the rotated rect is 900x1600, so x scales by 1600/900 and y
                // by 900/1600.
                if (textureViewWidth == 0 || textureViewHeight == 0 || textureViewRotation == 0) {
                    textureView.setTransform(null);
                } else {
                    Matrix transformMatrix = new Matrix();
                    float pivotX = textureViewWidth / 2;
                    float pivotY = textureViewHeight / 2;
                    transformMatrix.postRotate(textureViewRotation, pivotX, pivotY);

                    // After rotation, scale the rotated texture to fit the TextureView size.
                    RectF originalTextureRect = new RectF(0, 0, textureViewWidth, textureViewHeight);
                    RectF rotatedTextureRect = new RectF();
                    transformMatrix.mapRect(rotatedTextureRect, originalTextureRect);
                    transformMatrix.postScale(textureViewWidth / rotatedTextureRect.width(),
                            textureViewHeight / rotatedTextureRect.height(), pivotX, pivotY);
                    textureView.setTransform(transformMatrix);
                }
            }
            // Requests layout only when the ratio actually changes, which avoids needless layout
            // passes on repeated size reports.
            if (aspectRatioLayout.aspectRatio != videoAspectRatio) {
                aspectRatioLayout.aspectRatio = videoAspectRatio;
                aspectRatioLayout.requestLayout();
            }
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Recomputes the same rotate-then-scale transform as onVideoSizeChanged whenever the
            // TextureView's size changes, because the pivot and scale depend on the current width
            // and height.
            TextureView textureView = (TextureView) v;
            int textureViewRotation = videoRotation;
            float textureViewWidth = textureView.getWidth();
            float textureViewHeight = textureView.getHeight();
            if (textureViewWidth == 0 || textureViewHeight == 0 || textureViewRotation == 0) {
                textureView.setTransform(null);
            } else {
                Matrix transformMatrix = new Matrix();
                float pivotX = textureViewWidth / 2;
                float pivotY = textureViewHeight / 2;
                transformMatrix.postRotate(textureViewRotation, pivotX, pivotY);

                // After rotation, scale the rotated texture to fit the TextureView size.
                RectF originalTextureRect = new RectF(0, 0, textureViewWidth, textureViewHeight);
                RectF rotatedTextureRect = new RectF();
                transformMatrix.mapRect(rotatedTextureRect, originalTextureRect);
                transformMatrix.postScale(textureViewWidth / rotatedTextureRect.width(),
                        textureViewHeight / rotatedTextureRect.height(), pivotX, pivotY);
                textureView.setTransform(transformMatrix);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            // INVISIBLE hides the poster once video is drawn while keeping its space in the
            // layout.
            if (posterView != null) {
                posterView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
