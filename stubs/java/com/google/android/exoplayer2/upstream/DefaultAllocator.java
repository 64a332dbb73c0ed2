// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): upstream.DefaultAllocator, a pool of fixed-size allocations.
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

/** A pool of allocations of one size; released ones are kept for reuse up to the target buffer size. */
public final class DefaultAllocator implements Allocator {

    private final boolean trimOnReset;
    private final int individualAllocationSize;

    private int targetBufferSize;
    private int allocatedCount;
    private int availableCount;
    private Allocation[] availableAllocations;

    /**
     * This stub has only this two-argument constructor. ExoPlayer's DefaultAllocator also has one
     * that takes an initial allocation count and fills the pool up front from a single shared byte
     * block. This stub can never hold such a block, so release and trim here have no special case
     * for it.
     */
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        Assertions.checkArgument(individualAllocationSize > 0);
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
        this.availableAllocations = new Allocation[100];
    }

    /** With trimOnReset the target size goes back to 0, so kept memory is let go. */
    public synchronized void reset() {
        if (trimOnReset) {
            setTargetBufferSize(0);
        }
    }

    public synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean reduced = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (reduced) {
            trim();
        }
    }

    @Override
    public synchronized Allocation allocate() {
        allocatedCount++;
        if (availableCount > 0) {
            Allocation allocation = availableAllocations[--availableCount];
            availableAllocations[availableCount] = null;
            return allocation;
        }
        return new Allocation(new byte[individualAllocationSize], 0);
    }

    @Override
    public synchronized void release(Allocation allocation) {
        release(new Allocation[] {allocation});
    }

    @Override
    public synchronized void release(Allocation[] allocations) {
        if (availableCount + allocations.length >= availableAllocations.length) {
            availableAllocations = Arrays.copyOf(availableAllocations,
                    Math.max(availableAllocations.length * 2, availableCount + allocations.length));
        }
        for (Allocation allocation : allocations) {
            Assertions.checkArgument(allocation.data.length == individualAllocationSize);
            availableAllocations[availableCount++] = allocation;
        }
        allocatedCount -= allocations.length;
        notifyAll();
    }

    /** Drops kept allocations beyond what the target buffer size still needs. */
    @Override
    public synchronized void trim() {
        int targetAllocationCount = Util.ceilDivide(targetBufferSize, individualAllocationSize);
        int targetAvailableCount = Math.max(0, targetAllocationCount - allocatedCount);
        if (targetAvailableCount >= availableCount) {
            return;
        }
        Arrays.fill(availableAllocations, targetAvailableCount, availableCount, null);
        availableCount = targetAvailableCount;
    }

    @Override
    public synchronized int getTotalBytesAllocated() {
        return allocatedCount * individualAllocationSize;
    }

    @Override
    public int getIndividualAllocationLength() {
        return individualAllocationSize;
    }
}
