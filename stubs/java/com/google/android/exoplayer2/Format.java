// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): Format, the description of one media track.
package com.google.android.exoplayer2;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

/** The format of a track: identifier, MIME types, bitrate, and the video/audio/text properties. */
public final class Format {

    /** A value that is not set or not known. */
    public static final int NO_VALUE = -1;

    public final @Nullable String id;
    public final int bitrate;
    public final @Nullable String codecs;
    public final @Nullable String containerMimeType;
    public final @Nullable String sampleMimeType;
    public final List<byte[]> initializationData;

    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;

    public final int channelCount;
    public final int sampleRate;

    public final int selectionFlags;
    public final @Nullable String language;

    private int hashCode;

    public static Format createVideoContainerFormat(@Nullable String id, @Nullable String containerMimeType,
            @Nullable String sampleMimeType, @Nullable String codecs, int bitrate, int width, int height,
            float frameRate, @Nullable List<byte[]> initializationData, int selectionFlags) {
        return new Format(id, containerMimeType, sampleMimeType, codecs, bitrate, width, height, frameRate,
                NO_VALUE, NO_VALUE, initializationData, selectionFlags, null);
    }

    public static Format createAudioContainerFormat(@Nullable String id, @Nullable String containerMimeType,
            @Nullable String sampleMimeType, @Nullable String codecs, int bitrate, int channelCount, int sampleRate,
            @Nullable List<byte[]> initializationData, int selectionFlags, @Nullable String language) {
        return new Format(id, containerMimeType, sampleMimeType, codecs, bitrate, NO_VALUE, NO_VALUE, NO_VALUE,
                channelCount, sampleRate, initializationData, selectionFlags, language);
    }

    public static Format createTextContainerFormat(@Nullable String id, @Nullable String containerMimeType,
            @Nullable String sampleMimeType, @Nullable String codecs, int bitrate, int selectionFlags,
            @Nullable String language) {
        return new Format(id, containerMimeType, sampleMimeType, codecs, bitrate, NO_VALUE, NO_VALUE, NO_VALUE,
                NO_VALUE, NO_VALUE, null, selectionFlags, language);
    }

    public static Format createContainerFormat(@Nullable String id, @Nullable String containerMimeType,
            @Nullable String sampleMimeType, @Nullable String codecs, int bitrate, int selectionFlags,
            @Nullable String language) {
        return new Format(id, containerMimeType, sampleMimeType, codecs, bitrate, NO_VALUE, NO_VALUE, NO_VALUE,
                NO_VALUE, NO_VALUE, null, selectionFlags, language);
    }

    /**
     * Only these fields are kept, whereas ExoPlayer's Format also carries fields such as
     * maxInputSize, drmInitData and metadata; the stub never sets them, and any code that reads
     * them has nothing here to read.
     */
    private Format(@Nullable String id, @Nullable String containerMimeType, @Nullable String sampleMimeType,
            @Nullable String codecs, int bitrate, int width, int height, float frameRate, int channelCount,
            int sampleRate, @Nullable List<byte[]> initializationData, int selectionFlags,
            @Nullable String language) {
        this.id = id;
        this.containerMimeType = containerMimeType;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.rotationDegrees = 0;
        this.pixelWidthHeightRatio = 1f;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.initializationData = initializationData == null
                ? Collections.<byte[]>emptyList() : Collections.unmodifiableList(initializationData);
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    /** Width times height, or NO_VALUE if either is unknown. */
    public int getPixelCount() {
        return width == NO_VALUE || height == NO_VALUE ? NO_VALUE : (width * height);
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + containerMimeType + ", " + sampleMimeType + ", " + bitrate + ", "
                + language + ", [" + width + ", " + height + ", " + frameRate + "], [" + channelCount + ", "
                + sampleRate + "])";
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            int result = 17;
            result = 31 * result + (id == null ? 0 : id.hashCode());
            result = 31 * result + (containerMimeType == null ? 0 : containerMimeType.hashCode());
            result = 31 * result + (sampleMimeType == null ? 0 : sampleMimeType.hashCode());
            result = 31 * result + (codecs == null ? 0 : codecs.hashCode());
            result = 31 * result + bitrate;
            result = 31 * result + width;
            result = 31 * result + height;
            result = 31 * result + channelCount;
            result = 31 * result + sampleRate;
            result = 31 * result + (language == null ? 0 : language.hashCode());
            hashCode = result;
        }
        return hashCode;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Format other = (Format) obj;
        // Unlike ExoPlayer's Format, this equality check does not compare initializationData. Two
        // formats that differ only in their initialization bytes therefore count as equal here.
        return bitrate == other.bitrate
                && width == other.width
                && height == other.height
                && Float.compare(frameRate, other.frameRate) == 0
                && channelCount == other.channelCount
                && sampleRate == other.sampleRate
                && selectionFlags == other.selectionFlags
                && Util.areEqual(id, other.id)
                && Util.areEqual(language, other.language)
                && Util.areEqual(containerMimeType, other.containerMimeType)
                && Util.areEqual(sampleMimeType, other.sampleMimeType)
                && Util.areEqual(codecs, other.codecs);
    }
}
