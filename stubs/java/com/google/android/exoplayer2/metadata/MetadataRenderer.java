// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): metadata.MetadataRenderer, the timed metadata renderer.
package com.google.android.exoplayer2.metadata;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;

/** Metadata renderer. It decodes no metadata; it takes the selected format the decoder factory supports. */
public final class MetadataRenderer extends BaseRenderer {

    private final MetadataOutput output;
    @Nullable
    private final Handler outputHandler;
    private final MetadataDecoderFactory decoderFactory;
    @Nullable
    private Format streamFormat;

    public MetadataRenderer(MetadataOutput output, @Nullable Looper outputLooper) {
        this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
    }

    public MetadataRenderer(MetadataOutput output, @Nullable Looper outputLooper,
            MetadataDecoderFactory decoderFactory) {
        super(C.TRACK_TYPE_METADATA);
        this.output = Assertions.checkNotNull(output);
        this.outputHandler = outputLooper == null ? null : new Handler(outputLooper);
        this.decoderFactory = Assertions.checkNotNull(decoderFactory);
    }

    @Override
    public int supportsFormat(Format format) {
        // ExoPlayer's renderer also answers FORMAT_UNSUPPORTED_DRM for a supported type whose DRM
        // it cannot handle; this stub never does.
        return decoderFactory.supportsFormat(format) ? FORMAT_HANDLED : FORMAT_UNSUPPORTED_TYPE;
    }

    @Override
    protected void onEnabled(Format[] formats, long positionUs) {
        streamFormat = formats[0];
    }

    @Override
    protected void onDisabled() {
        streamFormat = null;
    }
}
