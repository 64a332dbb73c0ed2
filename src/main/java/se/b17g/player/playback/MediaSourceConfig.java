/*
 * Holds settings for building a media source. The defaults are adaptive streaming, persistent,
 * single session, no DRM scheme and security level L3.
 */
package se.b17g.player.playback;

import com.google.android.exoplayer2.offline.DownloadAction;

import java.util.UUID;

public final class MediaSourceConfig
{
    String mediaType;
    boolean       adaptiveStreaming;
    boolean       persistent;
    String        drmLicense;
    String        drmCertificate;
    UUID          drmSchemeUuid = null;
    boolean       multiSession;
    DownloadAction downloadAction;
    String        uri;
    String        securityLevel;
    
    public MediaSourceConfig() {
        this.adaptiveStreaming = true;
        this.persistent = true;
        this.drmSchemeUuid = null;
        this.multiSession = false;
        this.securityLevel = "L3";
    }
    
    /**
     * Accepts exactly six stream type names and throws IllegalArgumentException for anything else,
     * leaving mediaType unchanged; a null argument throws NullPointerException. For example, hls
     * is stored and mp4 is rejected.
     */
    public final void setStreamType(final String mediaType) throws IllegalArgumentException {
        if (!mediaType.equals("downloaded_dash") && !mediaType.equals("castlabs_dash") && !mediaType.equals("dash") && !mediaType.equals("hls") && !mediaType.equals("vualto_dash") && !mediaType.equals("widevine_dash")) {
            throw new IllegalArgumentException("MediaType not recognised");
        }
        this.mediaType = mediaType;
    }
}
