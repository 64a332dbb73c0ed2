// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.MediaSourceEventListener, events of a media source's loads.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listener of media source events: periods created and released, loads started, completed and failed. */
public interface MediaSourceEventListener {

    /** What was loaded. */
    final class LoadEventInfo {

        public final DataSpec dataSpec;
        public final Uri uri;
        public final Map<String, List<String>> responseHeaders;
        public final long elapsedRealtimeMs;
        public final long loadDurationMs;
        public final long bytesLoaded;

        public LoadEventInfo(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders,
                long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
            this.dataSpec = dataSpec;
            this.uri = uri;
            this.responseHeaders = responseHeaders;
            this.elapsedRealtimeMs = elapsedRealtimeMs;
            this.loadDurationMs = loadDurationMs;
            this.bytesLoaded = bytesLoaded;
        }
    }

    /** The media a load was for. */
    final class MediaLoadData {

        public final int dataType;
        public final int trackType;
        @Nullable
        public final Format trackFormat;
        public final int trackSelectionReason;
        @Nullable
        public final Object trackSelectionData;
        public final long mediaStartTimeMs;
        public final long mediaEndTimeMs;

        public MediaLoadData(int dataType, int trackType, @Nullable Format trackFormat, int trackSelectionReason,
                @Nullable Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
            this.dataType = dataType;
            this.trackType = trackType;
            this.trackFormat = trackFormat;
            this.trackSelectionReason = trackSelectionReason;
            this.trackSelectionData = trackSelectionData;
            this.mediaStartTimeMs = mediaStartTimeMs;
            this.mediaEndTimeMs = mediaEndTimeMs;
        }
    }

    /**
     * The interface has only these six callbacks; ExoPlayer's also declares onReadingStarted,
     * onUpstreamDiscarded and onDownstreamFormatChanged, so a listener here need not implement
     * them.
     */
    void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);

    void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);

    void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    /** Posts media source events to listeners on their handlers. */
    final class EventDispatcher {

        public final int windowIndex;
        @Nullable
        public final MediaSource.MediaPeriodId mediaPeriodId;

        private final CopyOnWriteArrayList<ListenerAndHandler> listenerAndHandlers;

        public EventDispatcher() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        private EventDispatcher(CopyOnWriteArrayList<ListenerAndHandler> listenerAndHandlers, int windowIndex,
                @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            this.listenerAndHandlers = listenerAndHandlers;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /** A dispatcher sharing the listeners, for the given window and period. */
        public EventDispatcher withParameters(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            // Takes only a window and a period; ExoPlayer's version also takes a media time
            // offset, which it adds to the media start and end times it reports.
            return new EventDispatcher(listenerAndHandlers, windowIndex, mediaPeriodId);
        }

        public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
            Assertions.checkArgument(handler != null && eventListener != null);
            listenerAndHandlers.add(new ListenerAndHandler(handler, eventListener));
        }

        public void removeEventListener(MediaSourceEventListener eventListener) {
            for (ListenerAndHandler listenerAndHandler : listenerAndHandlers) {
                if (listenerAndHandler.listener == eventListener) {
                    listenerAndHandlers.remove(listenerAndHandler);
                }
            }
        }

        public void mediaPeriodCreated() {
            final MediaSource.MediaPeriodId id = Assertions.checkNotNull(mediaPeriodId);
            // Each event here is always posted to the listener's handler, even when called on that
            // handler's own thread; ExoPlayer runs the callback at once in that case and posts
            // only from other threads, so here the callback always comes after the current
            // message.
            for (ListenerAndHandler lh : listenerAndHandlers) {
                lh.handler.post(() -> lh.listener.onMediaPeriodCreated(windowIndex, id));
            }
        }

        public void mediaPeriodReleased() {
            final MediaSource.MediaPeriodId id = Assertions.checkNotNull(mediaPeriodId);
            for (ListenerAndHandler lh : listenerAndHandlers) {
                lh.handler.post(() -> lh.listener.onMediaPeriodReleased(windowIndex, id));
            }
        }

        public void loadStarted(DataSpec dataSpec, int dataType, long elapsedRealtimeMs) {
            LoadEventInfo info = new LoadEventInfo(dataSpec, dataSpec.uri,
                    java.util.Collections.<String, List<String>>emptyMap(), elapsedRealtimeMs, 0, 0);
            MediaLoadData data = manifestLoadData(dataType);
            for (ListenerAndHandler lh : listenerAndHandlers) {
                lh.handler.post(() -> lh.listener.onLoadStarted(windowIndex, mediaPeriodId, info, data));
            }
        }

        public void loadCompleted(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders,
                int dataType, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
            LoadEventInfo info = new LoadEventInfo(dataSpec, uri, responseHeaders, elapsedRealtimeMs,
                    loadDurationMs, bytesLoaded);
            MediaLoadData data = manifestLoadData(dataType);
            for (ListenerAndHandler lh : listenerAndHandlers) {
                lh.handler.post(() -> lh.listener.onLoadCompleted(windowIndex, mediaPeriodId, info, data));
            }
        }

        public void loadCanceled(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders,
                int dataType, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
            LoadEventInfo info = new LoadEventInfo(dataSpec, uri, responseHeaders, elapsedRealtimeMs,
                    loadDurationMs, bytesLoaded);
            MediaLoadData data = manifestLoadData(dataType);
            for (ListenerAndHandler lh : listenerAndHandlers) {
                lh.handler.post(() -> lh.listener.onLoadCanceled(windowIndex, mediaPeriodId, info, data));
            }
        }

        public void loadError(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders,
                int dataType, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded,
                IOException error, boolean wasCanceled) {
            LoadEventInfo info = new LoadEventInfo(dataSpec, uri, responseHeaders, elapsedRealtimeMs,
                    loadDurationMs, bytesLoaded);
            MediaLoadData data = manifestLoadData(dataType);
            for (ListenerAndHandler lh : listenerAndHandlers) {
                lh.handler.post(() -> lh.listener.onLoadError(windowIndex, mediaPeriodId, info, data, error,
                        wasCanceled));
            }
        }

        /**
         * Each load event here carries an unknown track type and selection reason, no format and
         * unset media times, because this dispatcher has none of ExoPlayer's overloads that pass
         * track details.
         */
        private static MediaLoadData manifestLoadData(int dataType) {
            return new MediaLoadData(dataType, C.TRACK_TYPE_UNKNOWN, null, C.SELECTION_REASON_UNKNOWN, null,
                    C.TIME_UNSET, C.TIME_UNSET);
        }

        private static final class ListenerAndHandler {
            final Handler handler;
            final MediaSourceEventListener listener;

            ListenerAndHandler(Handler handler, MediaSourceEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }
}
