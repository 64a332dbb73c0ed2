// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): metadata.Metadata, a list of metadata entries.
package com.google.android.exoplayer2.metadata;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/** A collection of metadata entries. */
public final class Metadata {

    /** A metadata entry. */
    public interface Entry extends Parcelable {
    }

    /**
     * Unlike ExoPlayer's Metadata, this stub does not implement Parcelable.
     */
    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries == null ? new Entry[0] : entries;
    }

    public Metadata(List<? extends Entry> entries) {
        if (entries != null) {
            this.entries = new Entry[entries.size()];
            entries.toArray(this.entries);
        } else {
            this.entries = new Entry[0];
        }
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Arrays.equals(entries, ((Metadata) obj).entries);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries);
    }
}
