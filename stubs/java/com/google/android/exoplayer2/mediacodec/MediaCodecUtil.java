// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): mediacodec.MediaCodecUtil, looks up the device's decoders.
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Finds the platform decoders (android.media.MediaCodecList) for a MIME type. */
public final class MediaCodecUtil {

    /** Thrown when the decoders cannot be queried. */
    public static class DecoderQueryException extends Exception {
        private DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }

    private static final HashMap<String, List<MediaCodecInfo>> decoderInfosCache = new HashMap<>();

    private MediaCodecUtil() {}

    /** The passthrough decoder for encoded audio, if the device has a raw audio decoder; else null. */
    @Nullable
    public static MediaCodecInfo getPassthroughDecoderInfo() throws DecoderQueryException {
        List<MediaCodecInfo> infos = getDecoderInfos(MimeTypes.AUDIO_RAW, false);
        return infos.isEmpty() ? null : MediaCodecInfo.newPassthroughInstance(infos.get(0).name);
    }

    /** The decoders for a MIME type, secure ones only if a secure decoder is required. */
    public static synchronized List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure)
            throws DecoderQueryException {
        String key = mimeType + "/" + secure;
        List<MediaCodecInfo> cached = decoderInfosCache.get(key);
        if (cached != null) {
            return cached;
        }
        List<MediaCodecInfo> decoderInfos = new ArrayList<>();
        try {
            for (android.media.MediaCodecInfo codecInfo : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (codecInfo.isEncoder()) {
                    continue;
                }
                for (String supportedType : codecInfo.getSupportedTypes()) {
                    if (!supportedType.equalsIgnoreCase(mimeType)) {
                        continue;
                    }
                    CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(supportedType);
                    boolean secureSupported = capabilities.isFeatureSupported(CodecCapabilities.FEATURE_SecurePlayback);
                    boolean secureRequired = capabilities.isFeatureRequired(CodecCapabilities.FEATURE_SecurePlayback);
                    if ((!secure && secureRequired) || (secure && !secureSupported)) {
                        continue;
                    }
                    decoderInfos.add(MediaCodecInfo.newInstance(codecInfo.getName(), mimeType, capabilities, secure));
                }
            }
        } catch (Exception e) {
            throw new DecoderQueryException(e);
        }
        List<MediaCodecInfo> result = Collections.unmodifiableList(decoderInfos);
        decoderInfosCache.put(key, result);
        return result;
    }
}
