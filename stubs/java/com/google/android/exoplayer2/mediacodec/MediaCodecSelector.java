// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): mediacodec.MediaCodecSelector, chooses decoders for a format.
package com.google.android.exoplayer2.mediacodec;

import android.support.annotation.Nullable;

import java.util.List;

/** Chooses the decoders to use for a MIME type. */
public interface MediaCodecSelector {

    /** Selects the decoders that MediaCodecUtil finds, in its order. */
    MediaCodecSelector DEFAULT = new MediaCodecSelector() {
        @Override
        public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder)
                throws MediaCodecUtil.DecoderQueryException {
            return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder);
        }

        @Override
        @Nullable
        public MediaCodecInfo getPassthroughDecoderInfo() throws MediaCodecUtil.DecoderQueryException {
            return MediaCodecUtil.getPassthroughDecoderInfo();
        }
    };

    List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder)
            throws MediaCodecUtil.DecoderQueryException;

    @Nullable
    MediaCodecInfo getPassthroughDecoderInfo() throws MediaCodecUtil.DecoderQueryException;
}
