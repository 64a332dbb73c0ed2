package se.b17g.player.data.model;

/**
 * Interface for device-specific DRM capabilities
 */
public interface DrmCapabilities {
    /**
     * @return true if the device is supported, false if not
     */
    boolean isSupported();

    /**
     * @return Security level
     */
    String getSecurityLevel();

    /**
     * @return Boolean value indicating if bitrate should be limited
     */
    boolean isBitrateLimited();

    /**
     * @return Bitrate limit
     */
    int getBitrateLimit();

    /**
     * @return Boolean value indicating if frame rate should be limited
     */
    boolean isFrameLimited();

    /**
     * @return Frame rate limit
     */
    int getFrameRateLimit();
}
