// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): metadata.MetadataDecoderFactory, which metadata formats are decodable.
package com.google.android.exoplayer2.metadata;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

/** Tells which metadata formats have a decoder. */
public interface MetadataDecoderFactory {

    /** ID3, EMSG and SCTE-35 metadata. */
    MetadataDecoderFactory DEFAULT = new MetadataDecoderFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            String mimeType = format.sampleMimeType;
            return MimeTypes.APPLICATION_ID3.equals(mimeType)
                    || MimeTypes.APPLICATION_EMSG.equals(mimeType)
                    || MimeTypes.APPLICATION_SCTE35.equals(mimeType);
        }
    };

    boolean supportsFormat(Format format);
}
