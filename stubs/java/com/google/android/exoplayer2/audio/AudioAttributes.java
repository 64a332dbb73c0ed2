// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): audio.AudioAttributes, content type, flags and usage of audio.
package com.google.android.exoplayer2.audio;

import android.annotation.TargetApi;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;

/** Attributes of the audio output, as for android.media.AudioAttributes. */
public final class AudioAttributes {

    public static final AudioAttributes DEFAULT = new Builder().build();

    /** Builds AudioAttributes. */
    public static final class Builder {

        private int contentType;
        private int flags;
        private int usage;

        public Builder() {
            contentType = C.CONTENT_TYPE_UNKNOWN;
            flags = 0;
            usage = C.USAGE_MEDIA;
        }

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(contentType, flags, usage);
        }
    }

    public final int contentType;
    public final int flags;
    public final int usage;

    @Nullable
    private android.media.AudioAttributes audioAttributesV21;

    private AudioAttributes(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    @TargetApi(21)
    public android.media.AudioAttributes getAudioAttributesV21() {
        if (audioAttributesV21 == null) {
            audioAttributesV21 = new android.media.AudioAttributes.Builder()
                    .setContentType(contentType)
                    .setFlags(flags)
                    .setUsage(usage)
                    .build();
        }
        return audioAttributesV21;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AudioAttributes other = (AudioAttributes) obj;
        return contentType == other.contentType && flags == other.flags && usage == other.usage;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + contentType;
        result = 31 * result + flags;
        result = 31 * result + usage;
        return result;
    }
}
