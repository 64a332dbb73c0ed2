// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): upstream.Allocation, a slice of a byte array handed out by an Allocator.
package com.google.android.exoplayer2.upstream;

/** A block of memory: the data array and the offset of the block in it. */
public final class Allocation {

    public final byte[] data;
    public final int offset;

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
