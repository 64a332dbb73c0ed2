/*
 * Decides for ExoPlayer when to keep loading media and when enough is buffered to start playback.
 * Time thresholds come first: keep loading below 14 s, stop above 90 s, and start playback at 4 s,
 * or at 6 s after a rebuffer. Between those limits a byte budget decides. The budget is computed
 * per selected track, pushed to the allocator on each track selection and cleared by the reset on
 * prepare, stop and release. The public prioritize flags must be set before track selection to
 * affect the budget, and 20 s of played media is kept behind the playhead.
 */
package se.b17g.player.playback2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;

public final class BufferedLoadControl implements LoadControl {

    private final DefaultAllocator allocator;
    private final long minBufferUs, maxBufferUs;
    public final long bufferForPlaybackUs;
    public final long bufferForPlaybackAfterRebufferUs;
    private final int fixedBufferSize;
    private final boolean prioritizeTimeOverSize;
    private final PriorityTaskManager priorityTaskManager;

    public boolean prioritizeVideo = false;
    public boolean prioritizeAudio = false;
    public long positionUs;

    private int targetBufferSize;
    private boolean isLoading;
    private float bufferedSeconds;
    private float bufferedMegabytes;
    private boolean isBuffering = false;

    public BufferedLoadControl() {
        // The allocator trims memory on reset and hands out 131072-byte segments.
        this(new DefaultAllocator(true, 131072));
    }

    private BufferedLoadControl(DefaultAllocator allocator) {
        this(allocator, (byte) 0);
    }

    /**
     * The byte and char arguments only select constructor overloads; every setting comes from the
     * char variant.
     */
    public BufferedLoadControl(DefaultAllocator allocator, byte unused) {
        this(allocator, '\0');
    }

    private BufferedLoadControl(DefaultAllocator allocator, char unused) {
        this.allocator = allocator;
        this.minBufferUs = C.msToUs(14000L);
        this.maxBufferUs = C.msToUs(90000L);
        this.bufferForPlaybackUs = C.msToUs(4000L);
        this.bufferForPlaybackAfterRebufferUs = C.msToUs(6000L);
        // LENGTH_UNSET makes onTracksSelected compute the byte target from the selected tracks
        // instead of using a fixed size.
        this.fixedBufferSize = C.LENGTH_UNSET;
        this.prioritizeTimeOverSize = true;
        this.priorityTaskManager = null;
    }

    @Override
    public void onPrepared() {
        resetState(false);
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        targetBufferSize = fixedBufferSize == C.LENGTH_UNSET ? calculateTargetBufferSize(renderers, trackSelectionArray) : fixedBufferSize;
        allocator.setTargetBufferSize(targetBufferSize);
    }

    @Override
    public void onStopped() {
        resetState(true);
    }

    @Override
    public void onReleased() {
        resetState(true);
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public long getBackBufferDurationUs() {
        return C.msToUs(20000L);
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return true;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering) {
        // Buffered media time is converted to playout time, so at 2x speed 8 s of media counts as
        // 4 s and start waits for more.
        bufferedDurationUs = Util.getPlayoutDurationForMediaDuration(bufferedDurationUs, playbackSpeed);
        long minBufferDurationUs = rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;
        // The byte-count alternative can start playback only when prioritizeTimeOverSize is false.
        return minBufferDurationUs <= 0 || (bufferedDurationUs >= minBufferDurationUs)
                || (!prioritizeTimeOverSize && allocator.getTotalBytesAllocated() >= targetBufferSize);
    }

    @Override
    public boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
        // positionUs receives the buffered duration here, not a playback position.
        this.positionUs = bufferedDurationUs;
        boolean targetBufferSizeReached = allocator.getTotalBytesAllocated() >= targetBufferSize;
        boolean wasLoading = isLoading;
        if (prioritizeTimeOverSize) {
            // With 14 s min and 90 s max: 10 s buffered keeps loading regardless of bytes, 50 s
            // loads only while allocated bytes are under target, and 95 s stops.
            isLoading = bufferedDurationUs < minBufferUs || (bufferedDurationUs <= maxBufferUs && !targetBufferSizeReached);
            isBuffering = bufferedDurationUs > minBufferUs;
        } else {
            // Reaching the byte target always stops loading here, and between min and max loading
            // continues only if it was already on.
            isLoading = !targetBufferSizeReached && (bufferedDurationUs < minBufferUs || (bufferedDurationUs <= maxBufferUs && wasLoading));
            isBuffering = targetBufferSizeReached;
        }
        // Priority is added or removed only when the loading state flips, so add and remove calls
        // stay paired.
        if (priorityTaskManager != null && isLoading != wasLoading) {
            if (isLoading) {
                priorityTaskManager.add(C.PRIORITY_PLAYBACK);
            } else {
                priorityTaskManager.remove(C.PRIORITY_PLAYBACK);
            }
        }
        bufferedSeconds = (float) bufferedDurationUs / 1000000;
        bufferedMegabytes = (float) allocator.getTotalBytesAllocated() / 1000;
        return isLoading;
    }

    private void resetState(boolean resetAllocator) {
        // A zero target counts as reached by any allocation, so until tracks are selected again
        // only the time thresholds drive loading.
        targetBufferSize = 0;
        if (priorityTaskManager != null && isLoading) {
            priorityTaskManager.remove(C.PRIORITY_PLAYBACK);
        }
        isLoading = false;
        // onPrepared keeps the allocator's memory, while stop and release reset it.
        if (resetAllocator) {
            allocator.reset();
        }
    }

    private int calculateTargetBufferSize(Renderer[] renderers, TrackSelectionArray trackSelectionArray) {
        int targetBufferSize = 0;
        for (int i = 0; i < renderers.length; i++) {
            // Renderers without a selected track add nothing to the budget.
            if (trackSelectionArray.get(i) != null) {
                if (prioritizeAudio) {
                    switch (renderers[i].getTrackType()) {
                        case C.TRACK_TYPE_DEFAULT:
                            // With prioritizeAudio, a video, audio and text selection sums
                            // 26,214,400 + 7,077,888 + 262,144 = 33,554,432 bytes.
                            targetBufferSize += 32 * 1024 * 1024;
                            break;
                        case C.TRACK_TYPE_AUDIO:
                            targetBufferSize += 27 * 256 * 1024;
                            break;
                        case C.TRACK_TYPE_VIDEO:
                            targetBufferSize += 100 * 256 * 1024;
                            break;
                        case C.TRACK_TYPE_TEXT:
                        case C.TRACK_TYPE_METADATA:
                            targetBufferSize += 256 * 1024;
                            break;
                        default:
                            // Any other track type with a selected track throws, so such renderers
                            // cannot be used while prioritizeAudio is on.
                            throw new IllegalStateException();
                    }
                } else {
                    // Without prioritizeAudio, ExoPlayer's per-type default buffer sizes are
                    // summed.
                    targetBufferSize += Util.getDefaultBufferSize(renderers[i].getTrackType());
                }
            }
        }
        return targetBufferSize;
    }

}
