// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): decoder.DecoderCounters, counts kept by a renderer's decoder.
package com.google.android.exoplayer2.decoder;

/** Counters of a renderer's decoder. The stand-in decodes nothing, so only init/release are counted. */
public final class DecoderCounters {

    public int decoderInitCount;
    public int decoderReleaseCount;
    public int inputBufferCount;
    public int skippedInputBufferCount;
    public int renderedOutputBufferCount;
    public int skippedOutputBufferCount;
    public int droppedBufferCount;
    public int maxConsecutiveDroppedBufferCount;
    public int droppedToKeyframeCount;

    /** Makes the counts visible to other threads. */
    public synchronized void ensureUpdated() {
    }

    public void merge(DecoderCounters other) {
        decoderInitCount += other.decoderInitCount;
        decoderReleaseCount += other.decoderReleaseCount;
        inputBufferCount += other.inputBufferCount;
        skippedInputBufferCount += other.skippedInputBufferCount;
        renderedOutputBufferCount += other.renderedOutputBufferCount;
        skippedOutputBufferCount += other.skippedOutputBufferCount;
        droppedBufferCount += other.droppedBufferCount;
        maxConsecutiveDroppedBufferCount = Math.max(maxConsecutiveDroppedBufferCount,
                other.maxConsecutiveDroppedBufferCount);
        droppedToKeyframeCount += other.droppedToKeyframeCount;
    }
}
