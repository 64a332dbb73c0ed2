// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): upstream.Allocator, hands out media buffer memory.
package com.google.android.exoplayer2.upstream;

/** Hands out and takes back allocations of media buffer memory. */
public interface Allocator {

    Allocation allocate();

    void release(Allocation allocation);

    void release(Allocation[] allocations);

    void trim();

    int getTotalBytesAllocated();

    int getIndividualAllocationLength();
}
