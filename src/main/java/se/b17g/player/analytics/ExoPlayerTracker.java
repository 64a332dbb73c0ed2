/*
 * Adapts an AnalyticsPlayer to an inherited reporting base by turning ExoPlayer callbacks into
 * calls of the base hooks. Join detection runs through t(), which records the window, resets join
 * state and calls joinTimer.a(). onJoinTimer and the READY branch of onPlayerStateChanged then
 * call u(), which passes on only after setSeeking(false) has been called and no seek is in
 * progress. Playhead, duration and format metrics are read from the player, and a MetricsProvider
 * built in a() supplies bitrate, resolution and frame rate. handlePlaybackError maps playback
 * errors to message and category strings, and the network callbacks store a header value and a
 * bitrate estimate.
 */
package se.b17g.player.analytics;

import android.media.MediaCodec;
import android.os.Build;

import com.d.a.a.d_2;
import com.d.a.a.e_2;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import se.b17g.player.exceptions.AdEngineException;
import se.b17g.player.exceptions.ApiException;
import se.b17g.player.exceptions.CoreException;
import se.b17g.player.playback.AnalyticsPlayer;
import se.b17g.player.playback.PlayerConfig;
import se.b17g.player.playback.SessionPlayer;

public class ExoPlayerTracker extends com.d.a.a.a.c<AnalyticsPlayer> implements Player.EventListener, NetworkListener {

    private static final String TAG = "se.b17g.player.f.c";

    // Join time detection variables
    private boolean joinStarted = false;
    /**
     * joinStarted is set by t() and cleared by B() and a(Map). joinCompleted is set by u() and
     * never cleared, so once it is set, the READY branch calls w() or v() whenever joinStarted
     * holds.
     */
    private boolean joinCompleted = false;
    private boolean seeking = false;
    /**
     * This starts false and becomes true only through setSeeking(false), so u() does nothing
     * before the first seek end is reported.
     */
    private boolean resumePending = false;
    /**
     * stop() clears this, and nothing here sets it back, so t() stays inert afterwards.
     */
    private boolean joinTimerEnabled = true;

    private final com.d.a.a.e.a_2 params;

    private com.d.a.a.c_2 joinTimer;


    /**
     * Latest value from onBitrateEstimate, reset to -1 at each t(). getBitrate uses it when the
     * video Format has no bitrate.
     */
    private double bitrateEstimate;

    /**
     * Playhead in seconds that the current one must exceed by more than 0.1 before onJoinTimer
     * calls u().
     */
    private double joinPlayhead;
    /**
     * Last non-ad playhead from i(), which i() returns while an ad plays.
     */
    private double lastPlayhead;

    private final String adEngineInfo;

    /**
     * Window index recorded by t(). onPositionDiscontinuity compares against it to tell a window
     * change from a jump within the window.
     */
    protected int windowIndex;
    protected WindowChangeListener windowListener;
    protected MetricsProvider metricsProvider;
    protected BandwidthMeter bandwidthMeter;


    /**
     * The base provider answers null for every metric. a() swaps in a Format-reading subclass when
     * the player is a SessionPlayer.
     */
    public static class MetricsProvider<T> {
        // The tracked player
        T player;

        public MetricsProvider(T player) {
            this.player = player;
        }

        public Long getBitrate() {
            return null;
        }

        public String getResolution() {
            return null;
        }

        public Double getFrameRate() {
            return null;
        }
    }

    /**
     * t() notifies this listener with the window index it has just read from the player.
     */
    public interface WindowChangeListener {
        void onExoplayerWindowChanged(ExoPlayerTracker adapter, int newIndex);
    }

    /**
     * params is assigned first. The constructor then registers for network callbacks, and a()
     * attaches the player listener, builds the metrics provider and creates joinTimer.
     */
    public ExoPlayerTracker(final AnalyticsPlayer player, com.d.a.a.e.a_2 params, PlayerConfig config) {
        super(player);
        joinTimerEnabled = true;
        this.params = params;
        player.addNetworkListener(this);
        a();
        // Using .1 sec. to avoid sending a 0 duration join. All joins have some duration.
        joinPlayhead = .1;
        bitrateEstimate = -1;
        lastPlayhead = 0;

        if (config != null) {
            // adEngineInfo becomes the middle part of s(); without a config it stays empty.
            adEngineInfo = config.appVersion + " " + config.userId;
        } else {
            adEngineInfo = "";
        }
    }


    /**
     * Call on seek start, once seek is complete call again with false
     *
     * @param seeking whether a seek is in progress
     */
    public final void setSeeking(boolean seeking) {
        this.seeking = seeking;
        // When e().a is false, t() runs here first, before resumePending changes.
        checkJoinState();
        // Ending a seek arms resumePending so that the next u() can pass, and starting a seek
        // disarms it.
        if (!seeking) {
            resumePending = true;
        } else {
            resumePending = false;
        }
    }


    @Override
    public final void a() {
        super.a();
        // initMetricsProvider keeps any provider that already exists, so only the window index is
        // reset on repeat calls.
        windowIndex = 0;
        initMetricsProvider();

        SessionPlayer player = this.d();
        if (player != null) {
            player.addListener(this);
        }

        // Any earlier joinTimer has b() called on it and is dropped. A new one is then created
        // with onJoinTimer as its callback and 100L.
        if (joinTimer != null) {
            joinTimer.b();
            joinTimer = null;
        }

        joinTimer = new com.d.a.a.c_2(l -> onJoinTimer(l), 100L);

    }

    // Reports the join once the playhead has moved past the join playhead
    private void onJoinTimer(long playhead) {
        if (d() != null && i() != null) {

            // The playhead must pass joinPlayhead by more than 0.1 s. With joinPlayhead 0.1, a
            // playhead of 0.2 is not enough and 0.25 is. The callback's own argument is unused,
            // and i() is read instead.
            if (i() > (joinPlayhead + .1)) {
                // t() runs first when e().a is false, and u() then tries to complete the join.
                // Once e().b holds, joinTimer.b() is called.
                if (!e().a) {
                    t();
                }

                u();

                if (e().b) {
                    d_2.d("Detected join time at playhead: " + i());
                    joinTimer.b();
                }
            }
        }

    }

    /**
     * Unlike b() alone, this also disables t() for the rest of this instance's life.
     */
    public final void stop() {
        b();
        joinTimerEnabled = false;
    }


    @Override
    public final void b() {

        // The player listener is removed and joinTimer.b() is called before the base cleanup. The
        // joinTimer object is kept until the next a() replaces it.
        Player player = this.d();
        if (player != null) {
            player.removeListener(this);
        }

        if (joinTimer != null) {
            joinTimer.b();
        }

        super.b();
    }


    @Override
    public final String s() {
        // Joins a fixed prefix, adEngineInfo and a fixed suffix with hyphens. Without a config the
        // middle is empty, so two hyphens meet.
        return "6.3.8-" + adEngineInfo + "-2.9.6.1924.126";
    }

    @Override
    public final Double i() {
        SessionPlayer player = d();
        if (player != null) {
            // Milliseconds become seconds, so 12345 ms gives 12.345.
            double playhead = player.getCurrentPosition() / 1000.0;

            // When h().t() is true, -1.0 is returned and lastPlayhead is left unchanged.
            if (h() != null && h().t() != null) {
                if (h().t()) {
                    return -1.0;
                }
            }

            // During an ad the player's position belongs to the ad, so the cached content playhead
            // is returned. Outside ads the cache is refreshed.
            if (player.isPlayingAd()) {
                return lastPlayhead;
            } else {
                lastPlayhead = playhead;
            }
            return playhead;
        }
        return super.i();
    }

    @Override
    public final Double l() {
        SessionPlayer player = d();
        if (player != null) {
            long duration = player.getDuration();
            if (duration == C.TIME_UNSET) {
                return super.l();
            } else {
                // Fractional seconds are kept, so 12500 ms gives 12.5.
                return Double.valueOf(duration / 1000.0);
            }
        }
        return super.l();
    }

    @Override
    public final Long n() {

        Long bitrate = super.n();
        if (bandwidthMeter != null && metricsProvider != null) {
            Long providerBitrate = metricsProvider.getBitrate();

            // The bandwidth meter's estimate replaces super.n() only when a meter is set and the
            // provider reports a positive bitrate.
            if (providerBitrate != null && providerBitrate > 0) {
                bitrate = bandwidthMeter.getBitrateEstimate();
            }
        }

        return bitrate;
    }

    @Override
    public final Long m() {
        // m(), o() and k() read from metricsProvider whenever one exists, which is always the case
        // once a() has run.
        return metricsProvider != null ? metricsProvider.getBitrate() : super.m();
    }

    @Override
    public final String o() {
        return metricsProvider == null ? super.o() : metricsProvider.getResolution();
    }

    @Override
    public final Double k() {
        return metricsProvider == null ? super.k() : metricsProvider.getFrameRate();
    }

    public final void setBandwidthMeter(BandwidthMeter bandwidth) {
        bandwidthMeter = bandwidth;
    }

    public final void setWindowListener(WindowChangeListener listener) {
        windowListener = listener;
    }

    /**
     * The Format-reading subclass is used only when d() is a SessionPlayer. Otherwise the base
     * provider answers null for everything.
     */
    private void initMetricsProvider() {

        if (metricsProvider == null) {
            Player player = d();
            if (player instanceof SessionPlayer) {

                metricsProvider = new MetricsProvider<AnalyticsPlayer>(a) {


                    @Override
                    public final Long getBitrate() {
                        Format format = this.player.getPlaybackInfo().getVideoFormat();

                        // Format.NO_VALUE is -1. Without a known bitrate, the cast bitrateEstimate
                        // is returned: an estimate of 2500000.0 gives 2500000, and after a reset
                        // the result is -1.
                        if (format != null && format.bitrate != Format.NO_VALUE) {
                            Long b = Long.valueOf(format.bitrate);
                            return b;
                        }

                        return Long.valueOf((long) bitrateEstimate);
                    }

                    @Override
                    public final String getResolution() {
                        Format format = this.player.getPlaybackInfo().getVideoFormat();
                        int width = 0;
                        int height = 0;
                        int bitrate = 0;
                        if (format != null) {
                            width = format.width;
                            height = format.height;
                            bitrate = format.bitrate;
                        }

                        // Either positive dimensions or a positive bitrate is enough, so width and
                        // height of -1 with bitrate 128000 still go to e_2.a.
                        if ((width > 0 && height > 0) || bitrate > 0) {
                            String s = e_2.a(width, height, bitrate);
                            return s;
                        }
                        return super.getResolution();
                    }

                    @Override
                    public final Double getFrameRate() {
                        Format format = this.player.getPlaybackInfo().getVideoFormat();
                        // An unknown frame rate equals Format.NO_VALUE as a float, and in that
                        // case the base null is returned.
                        if (format != null && format.frameRate != Format.NO_VALUE) {
                            Double d = Double.valueOf(format.frameRate);
                            return d;
                        }
                        return super.getFrameRate();
                    }
                };

            } else {
                metricsProvider = new MetricsProvider<>(a);
            }

        }
    }

    @Override
    public final Boolean p() {
        return d().isCurrentWindowDynamic();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // While an ad plays or a seek is reported through setSeeking, no state change reaches the
        // base hooks.
        if (d() == null || d().isPlayingAd() || seeking) {
            return;
        }

        switch (playbackState) {
            case Player.STATE_IDLE:
                return;

            case Player.STATE_BUFFERING:
                // In BUFFERING, t() runs and returns when e().a is false. Otherwise x() runs
                // unless e().c is set.
                if (!e().a) {
                    t();
                    return;
                }

                if (!e().c) {
                    x();
                }
                return;

            case Player.STATE_READY:

                if (!e().a) {
                    t();
                }

                // When e().d is set, the join threshold moves to the current playhead, so
                // onJoinTimer waits for movement from here.
                if (e().d) {
                    joinPlayhead = i();
                }

                // If e().b holds, A() and y() run. Otherwise u() tries to complete the join, which
                // stays blocked until setSeeking(false) has armed resumePending.
                if (e().b) {
                    A();
                    y();
                } else {
                    u();
                }

                // playWhenReady picks w() or v(), but only after t() and u() have both succeeded
                // and B() has not run since.
                if (joinStarted && joinCompleted) {
                    if (playWhenReady) {
                        w();
                    } else {
                        v();
                    }
                }
                break;

            case Player.STATE_ENDED:
                B();
                return;

            default:
                return;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        handlePlaybackError(error);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        d_2.d("onPositionDiscontinuity");
        // joinPlayhead moves to the new playhead first, so any later join must show movement past
        // this point.
        int newWindowIndex = d().getCurrentWindowIndex();
        joinPlayhead = i();

        // A different window index makes B() run and then t(), which records the new index. The
        // extra joinTimer.a() runs only when the player is not buffering, and a jump within the
        // same window goes to z().
        if (newWindowIndex != windowIndex) {
            B();
            t();

            if (d().getPlaybackState() != Player.STATE_BUFFERING) {
                if (joinTimer != null) {
                    joinTimer.a();
                }
            }
        } else {
            z();
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public final void t() {
        // This does nothing after stop(). Otherwise the window index is recorded and the listener
        // is told before the join state is reset.
        if (joinTimerEnabled) {
            SessionPlayer player = d();

            if (player != null) {

                windowIndex = player.getCurrentWindowIndex();
                if (windowListener != null) {
                    windowListener.onExoplayerWindowChanged(this, windowIndex);
                }
            }
            resetJoinState();

            // A playhead of 0 becomes 0.1. Any other value, such as 42.0 or the -1.0 that i() can
            // return, is used directly.
            double playhead = i().doubleValue();
            joinPlayhead = playhead == 0 ? 0.1 : i().doubleValue();

            if (joinTimer != null) {
                joinTimer.a();
            }

            super.t();
            joinStarted = true;
        }
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public final void u() {
        // resumePending is true only after setSeeking(false), and seeking must also be false at
        // this moment.
        if (resumePending && !seeking) {
            super.u();
            joinCompleted = true;
        }
    }

    @Override
    public final void B() {
        // Clearing joinStarted keeps the READY branch from calling w() or v() until the next t().
        super.B();
        joinStarted = false;
    }

    @Override
    public final void a(Map<String, String> map) {
        // A null map is replaced with an empty one. A caller's map is changed in place, and any
        // playhead entry in it is overwritten with -1.
        if (map == null) {
            map = new HashMap<>();
        }

        map.put("playhead", "-1");
        super.a(map);
        joinStarted = false;
    }

    @Override
    public final void a(String message, String category, String errorCode) {
        // The third argument is replaced by null before it reaches the base, so the response
        // messages that handlePlaybackError passes end here.
        super.a(message, category, null);
    }

    /**
     * Called from setSeeking. It runs t() when e().a is false.
     */
    private void checkJoinState() {
        if (!e().a) {
            t();
        }
    }

    private void resetJoinState() {
        // Using .1 sec. to avoid sending a 0 duration join. All joins have some duration.
        joinPlayhead = 0.1;
        // bitrateEstimate stays -1 until the next onBitrateEstimate, so getBitrate reports -1 when
        // the format has no bitrate.
        bitrateEstimate = -1;
        lastPlayhead = 0;
    }

    @Override
    public final String q() {
        return "2.9.6.1924.126";
    }

    @Override
    public final String r() {
        return "BonnierPlayer";
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public final void onResponseHeaders(Map<String, List<String>> responseHeaders) {
        // Only the first value of the x-cdn-forward header is kept, in params.K. A null map, a
        // missing header or an empty list leaves params.K as it was.
        if (responseHeaders != null) {
            List<String> range = responseHeaders.get("x-cdn-forward");

            if (range != null && range.size() > 0) {
                String s = range.get(0);
                params.K = s;
            }
        }
    }

    /**
     * Returns false for a null error, an unrecoverable CoreException or API error code 8. Every
     * other path returns true, including API codes 4 to 6, which return without reporting.
     */
    public final boolean handlePlaybackError(ExoPlaybackException error) {

        if (error == null) {
            return false;
        }

        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            IOException ioException = error.getSourceException();
            // A recoverable CoreException that is neither an ApiException nor an AdEngineException
            // falls through to the generic IOException checks below.
            if (ioException instanceof CoreException) {
                CoreException coreException = (CoreException) error.getSourceException();
                if (!coreException.isRecoverable()) {
                    return false;
                }

                if (coreException instanceof ApiException) {
                    ApiException apiException = (ApiException) coreException;
                    String message = apiException.getMessage();
                    String code = "api[unknown]";

                    // Codes 1 to 3 map to named categories. Any unlisted code, such as 7, reports
                    // api[unknown].
                    switch (apiException.errorCode) {
                        case 1:
                            code = "api[network]";
                            break;

                        case 2:
                            code = "api[asset_not_found]";
                            break;

                        case 3:
                            code = "api[asset_not_published]";
                            break;

                        case 4:
                        case 5:
                        case 6:
                            return true;

                        case 8:
                            return false;

                        default:
                            break;

                    }

                    a(message, code, null);
                    return true;
                } else if (coreException instanceof AdEngineException) {
                    String message = coreException.getMessage();
                    // The ad engine message is used as both the message and the category.
                    a(message, message, null);
                    return true;
                }

            }

            // When the cause has a message, it is appended after a space to each source message
            // below.
            String code = "";
            if (ioException.getCause() != null) {
                code = " " + ioException.getCause().getMessage();
            }

            String message;
            String error_code = "";

            // This check comes before the HttpDataSourceException branch because
            // InvalidResponseCodeException is its subclass. For example, a 404 gives the category
            // network[InvalidResponseCode 404].
            if (ioException instanceof HttpDataSource.InvalidResponseCodeException) {

                HttpDataSource.InvalidResponseCodeException e = (HttpDataSource.InvalidResponseCodeException) error.getSourceException();
                error_code = "network[InvalidResponseCode " + e.responseCode + "]";
                message = "InvalidResponseCode HTTP " + e.responseCode + code;
                a(message, error_code, e.responseMessage);
                return true;
            }

            if (ioException instanceof SSLHandshakeException) {
                message = "SSLHandshakeException " + code;
                error_code = "network[SSLHandshake]";
                a(message, error_code, null);
                return true;
            } else if (ioException instanceof java.net.MalformedURLException) {
                message = "MalformedURLException" + code;
                error_code = "network[MalformedUrl]";
                a(message, error_code, null);
                return true;
            } else if (ioException instanceof ConnectException) {
                message = "ConnectException" + code;
                error_code = "network[Connect]";
                a(message, error_code, null);
                return true;
            }

            if (ioException instanceof HttpDataSource.HttpDataSourceException) {

                HttpDataSource.HttpDataSourceException e = (HttpDataSource.HttpDataSourceException) ioException;
                message = "HttpDataSourceException" + code;

                // The category names the data source operation that failed: open, read or close.
                switch (e.type) {
                    case HttpDataSource.HttpDataSourceException.TYPE_CLOSE:
                        error_code = "network[Datasource CLOSE]";
                        break;
                    case HttpDataSource.HttpDataSourceException.TYPE_OPEN:
                        error_code = "network[Datasource OPEN]";
                        break;
                    case HttpDataSource.HttpDataSourceException.TYPE_READ:
                        error_code = "network[Datasource READ]";
                        break;
                    default:
                        error_code = "network[Datasource]";
                        break;
                }

                a(message, error_code, null);
                return true;

            } else if (ioException instanceof UnknownHostException) {
                message = "UnknownHostException" + code;
                error_code = "network[UnknownHost]";
                a(message, error_code, null);
                return true;

            } else if (ioException instanceof SocketException) {
                message = "SocketException" + code;
                error_code = "network[Socket]";
                a(message, error_code, null);
                return true;

            } else if (ioException instanceof Loader.UnexpectedLoaderException) {
                message = "UnexpectedLoaderException " + ioException.getMessage() + code;
                error_code = "source[UnexpectedLoaderException]";
                a(message, error_code, null);
                return true;

            } else if (ioException instanceof ParserException) {
                message = "ParserException " + ioException.getMessage() + code;
                error_code = "source[ParserException]";
                a(message, error_code, null);
                return true;
            }

        }

        // Renderer errors are classified by exception type, and an unmatched type falls through to
        // the generic report at the end.
        if (error.type == ExoPlaybackException.TYPE_RENDERER) {
            Exception exception = error.getRendererException();

            String code = "";
            if (exception.getCause() != null) {
                code = " " + exception.getCause().getMessage();
            }

            String message;

            // CodecException exists from API 21 and getErrorCode from API 23, hence the two
            // version checks. On API 21 and 22 every codec error reports renderer[Codec].
            if (Build.VERSION.SDK_INT >= 21 && exception instanceof MediaCodec.CodecException) {
                MediaCodec.CodecException e = (MediaCodec.CodecException) exception;
                message = "CodecException " + e.getMessage() + code;
                String error_code = "renderer[Codec]";

                if (Build.VERSION.SDK_INT >= 23) {
                    if (e.getErrorCode() == MediaCodec.CodecException.ERROR_INSUFFICIENT_RESOURCE) {
                        message = "InsufficientResource " + e.getDiagnosticInfo() + code;
                        error_code = "renderer[Codec Insuff Resource]";
                    } else if (e.getErrorCode() == MediaCodec.CodecException.ERROR_RECLAIMED) {
                        message = "Reclaimed " + e.getDiagnosticInfo() + code;
                        error_code = "player[Codec Reclaimed]";
                    }
                }

                a(message, error_code, null);
                return true;

            } else if (exception instanceof com.google.android.exoplayer2.drm.DrmSession.DrmSessionException) {
                message = "DrmSessionException " + exception.getMessage() + code;
                String error_code = "renderer[DrmSessionException]";

                a(message, error_code, null);
                return true;
            } else if (exception instanceof IllegalStateException) {
                message = "IllegalStateException " + exception.getMessage() + code;
                String error_code = "renderer[IllegalState]";

                a(message, error_code, null);
                return true;
            } else if (exception instanceof NullPointerException) {
                message = "NullPointer " + exception.getMessage() + code;
                String error_code = "renderer[NullPointer]";

                a(message, error_code, null);
                return true;
            } else if (exception instanceof IllegalArgumentException) {
                message = "IllegalArgument " + exception.getMessage() + code;
                String error_code = "renderer[IllegalArgument]";

                a(message, error_code, null);
                return true;
            } else if (exception instanceof com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) {
                com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException e =
                        (com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) exception;
                message = "DecoderInitializationException secure:" + e.secureDecoderRequired + " " + e.decoderName + " " + e.diagnosticInfo + code;
                // The category carries the MIME type, for example renderer[decoder video/avc].
                String error_code = "renderer[decoder " + e.mimeType + "]";

                a(message, error_code, null);
                return true;
            } else if (exception instanceof com.google.android.exoplayer2.audio.AudioSink.InitializationException) {
                message = "AudioSink.InitializationException " + exception.getMessage() + code;
                String error_code = "renderer[AudioSink.InitializationException]";

                a(message, error_code, null);
                return true;
            } else if (exception instanceof com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
                message = "DecoderQueryException " + exception.getMessage() + code;
                String error_code = "renderer[DecoderQueryException]";

                a(message, error_code, null);
                return true;
            }

        }

        // Among unexpected errors, only IllegalStateException gets its own category.
        if (error.type == ExoPlaybackException.TYPE_UNEXPECTED) {
            Exception exception = error.getUnexpectedException();
            if (exception instanceof IllegalStateException) {
                String message = "IllegalStateException " + exception.getMessage();

                String error_code = "unexpected[IllegalStateException]";

                a(message, error_code, null);
                return true;
            }
        }

        // As a fallback, the code is the numeric error type plus the cause's simple class name.
        // For example, a CryptoException cause under type 1 gives 1 CryptoException, which is used
        // as both message and category.
        String code = error.type + " " + error.getCause().getClass().getSimpleName();

        String message = error.type + " " + error.getMessage();
        if (message != null && message.length() != 0) {
            a(code, code, message);
        } else {
            a(code, code, null);
        }
        return true;
    }


    @Override
    public final void onBitrateEstimate(long bitrateEstimate) {
        // Stored for getBitrate's fallback, and overwritten with -1 at each t().
        this.bitrateEstimate = bitrateEstimate;
    }

}
