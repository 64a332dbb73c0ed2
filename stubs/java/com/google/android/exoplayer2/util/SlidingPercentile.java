// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): util.SlidingPercentile, a weighted percentile over a sliding window.
package com.google.android.exoplayer2.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Percentile of weighted samples. The window holds at most maxWeight in total: when a new sample
 * pushes the total over it, the oldest samples lose weight (and leave) first.
 */
public class SlidingPercentile {

    private static final Comparator<Sample> BY_AGE = (a, b) -> Long.compare(a.order, b.order);
    private static final Comparator<Sample> BY_VALUE = (a, b) -> Float.compare(a.value, b.value);

    private final int maxWeight;
    private final List<Sample> samples;
    private Comparator<Sample> currentOrder;
    private long nextOrder;
    private int totalWeight;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        this.samples = new ArrayList<>();
    }

    public void addSample(int weight, float value) {
        sortBy(BY_AGE);
        Sample sample = new Sample(nextOrder++, weight, value);
        samples.add(sample);
        totalWeight += weight;
        while (totalWeight > maxWeight) {
            int excess = totalWeight - maxWeight;
            Sample oldest = samples.get(0);
            if (oldest.weight <= excess) {
                totalWeight -= oldest.weight;
                samples.remove(0);
            } else {
                oldest.weight -= excess;
                totalWeight -= excess;
            }
        }
    }

    /** Returns the value at the given fraction (0..1) of the total weight, or NaN with no samples. */
    public float getPercentile(float percentile) {
        sortBy(BY_VALUE);
        float wantedWeight = percentile * totalWeight;
        int weightSoFar = 0;
        for (Sample sample : samples) {
            weightSoFar += sample.weight;
            if (weightSoFar >= wantedWeight) {
                return sample.value;
            }
        }
        return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
    }

    private void sortBy(Comparator<Sample> order) {
        if (currentOrder != order) {
            Collections.sort(samples, order);
            currentOrder = order;
        }
    }

    private static final class Sample {
        final long order;
        int weight;
        final float value;

        Sample(long order, int weight, float value) {
            this.order = order;
            this.weight = weight;
            this.value = value;
        }
    }
}
