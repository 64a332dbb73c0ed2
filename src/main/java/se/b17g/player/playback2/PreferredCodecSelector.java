/*
 * Wraps ExoPlayer's platform decoder lookup and moves any decoder whose name equals a configured
 * string to the front of the list, so renderers try it first. Passthrough lookup is handed to
 * MediaCodecUtil unchanged.
 */
package se.b17g.player.playback2;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec selector for audio and video formats that puts a preferred decoder first.
 */
public final class PreferredCodecSelector implements MediaCodecSelector {

    private final String preferredCodecName;

    public PreferredCodecSelector(String preferredCodecName) {
        this.preferredCodecName = preferredCodecName;
    }

    @Override
    public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder)
            throws MediaCodecUtil.DecoderQueryException {

        List<MediaCodecInfo> decoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder);

        // An empty result is returned as is, without the unmodifiable wrapper.
        if (decoderInfos.isEmpty()) {
            return decoderInfos;
        }

        List<MediaCodecInfo> sortedList = new ArrayList<>();
        for (MediaCodecInfo info : decoderInfos) {
            if (info != null && info.name.equals(preferredCodecName)) {
                // Each match is inserted at index 0 while the rest keep their order, so [A, P, B]
                // becomes [P, A, B]; with several matches the last one ends up first. A null
                // preferred name never matches.
                sortedList.add(0, info);
            } else {
                sortedList.add(info);
            }
        }

        return Collections.unmodifiableList(sortedList);
    }

    @Override
    public MediaCodecInfo getPassthroughDecoderInfo() throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getPassthroughDecoderInfo();
    }
}
