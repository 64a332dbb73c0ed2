// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): text.TextRenderer, the subtitle renderer.
package com.google.android.exoplayer2.text;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;

/**
 * Text renderer. It decodes no subtitles; it takes the selected text format and clears its
 * output's cues (on the output's looper) when it is disabled.
 */
public final class TextRenderer extends com.google.android.exoplayer2.BaseRenderer {

    private final TextOutput output;
    @Nullable
    private final Handler outputHandler;
    @Nullable
    private Format streamFormat;

    public TextRenderer(TextOutput output, @Nullable Looper outputLooper) {
        super(C.TRACK_TYPE_TEXT);
        this.output = Assertions.checkNotNull(output);
        this.outputHandler = outputLooper == null ? null : new Handler(outputLooper);
    }

    @Override
    public int supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        if (MimeTypes.TEXT_VTT.equals(mimeType)
                || MimeTypes.TEXT_SSA.equals(mimeType)
                || MimeTypes.APPLICATION_TTML.equals(mimeType)
                || MimeTypes.APPLICATION_MP4VTT.equals(mimeType)
                || MimeTypes.APPLICATION_SUBRIP.equals(mimeType)
                || MimeTypes.APPLICATION_TX3G.equals(mimeType)
                || MimeTypes.APPLICATION_CEA608.equals(mimeType)
                || MimeTypes.APPLICATION_MP4CEA608.equals(mimeType)
                || MimeTypes.APPLICATION_CEA708.equals(mimeType)
                || MimeTypes.APPLICATION_DVBSUBS.equals(mimeType)
                || MimeTypes.APPLICATION_PGS.equals(mimeType)) {
            return FORMAT_HANDLED;
        }
        return MimeTypes.isText(mimeType) ? FORMAT_UNSUPPORTED_SUBTYPE : FORMAT_UNSUPPORTED_TYPE;
    }

    @Override
    protected void onEnabled(Format[] formats, long positionUs) {
        // This stub only keeps the first format and creates no subtitle decoder, so no cues are
        // ever produced. ExoPlayer decodes the stream's subtitles and passes the resulting cues to
        // the output.
        streamFormat = formats[0];
    }

    @Override
    protected void onDisabled() {
        streamFormat = null;
        if (outputHandler != null) {
            outputHandler.post(() -> output.onCues(Collections.<Cue>emptyList()));
        } else {
            output.onCues(Collections.<Cue>emptyList());
        }
    }
}
