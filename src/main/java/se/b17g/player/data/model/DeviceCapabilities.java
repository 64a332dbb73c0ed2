/*
 * Works out the DRM playback limits for the running device once, at construction, from its model
 * name and SDK level, and exposes them read-only through the DrmCapabilities getters. The private
 * constructor matches the model against fixed groups that turn on L3 support, set a bitrate cap,
 * or both, and then applies caps based on the SDK level. The public constructor passes in the
 * values from Build. The private helpers change the same fields, and every bitrate cap also caps
 * the frame rate at 25.
 */
package se.b17g.player.data.model;

import android.os.Build;

/**
 * Model for device-specific DRM capabilities
 */
public final class DeviceCapabilities implements DrmCapabilities
{
    /**
     * Stays false unless the model falls in one of the two groups that call enableL3.
     */
    private boolean supported = false;
    private String securityLevel = "L3";
    private boolean bitrateLimited = false;
    /**
     * The value -1 means no cap; read it together with bitrateLimited, which becomes true as soon
     * as any cap is set.
     */
    private int bitrateLimit = -1;
    private boolean frameLimited = false;
    /**
     * Integer.MAX_VALUE means no frame cap; limitFrameRate replaces it with 25.
     */
    private int frameRateLimit = Integer.MAX_VALUE;

    private final String model;
    private final String manufacturer;
    private final int sdkVersion;

    private DeviceCapabilities(String model, String manufacturer, int sdkVersion)
    {
        this.model = model;
        this.manufacturer = manufacturer;
        this.sdkVersion = sdkVersion;

        // Initialize settings based on the device
        switch(this.model) {
        // This group enables L3 support and caps bitrate at 2500000. Because limitBitrate also
        // calls limitFrameRate, every model listed in this switch ends up with a 25 frame cap
        // whatever its SDK level. A null model throws NullPointerException here, because Java
        // cannot switch on a null String.
        case "D6503":
        case "F5321":
        case "F8131":
        case "F8331":
        case "GT-P5210":
        case "GT-P5220":
        case "P01T_1":
        case "HTC One":
        case "K01N":
        case "ME302C":
        case "SGP712":
        case "SM-910F":
        case "SM-T310":
        case "SM-T530":
        case "SM-T535":
        case "SM-T550":
        case "SM-T580":
        case "SM-T585":
        case "SM-T595":
        case "SM-T805":
        case "SM-T280":
        case "SM-T315":
        case "SM-T555":
        case "SM-T560":
        case "SM-T590":
        case "SM-T800":
        case "SM-T905":
        case "CLT-L29":
        case "EML-L29":
        case "BLA-L29":
        case "SNE-LX1":
        case "COL-L29":
        case "PCT-L29":
        case "PAR-LX1":
        case "LYA-L29":
        case "JKM-LX2":
        case "POT-LX1":
        case "AGS-L09":
        case "Lenovo TB-8704F":
        case "Lenovo YT3-X90F":
        case "Lenovo YT3-X90L":
        case "Lenovo TB-X304F":
        case "YOGA Tablet 2-1050L":
        case "YOGA Tablet 2-1050F":
        case "Lenovo YB1-X90F":
        case "Lenovo YB1-X90L":
        case "TPM171E":
            enableL3();
            limitBitrate(2500000);
            break;

        // Same as the first group, but with the lower cap of 600000.
        case "K012":
        case "London":
        case "P8+":
        case "ZTE Kis II Max":
        case "SM-G920F":
            enableL3();
            limitBitrate(600000);
            break;

        // These models get a bitrate cap and a frame cap but no L3 support, so isSupported stays
        // false.
        case "L701":
        case "Lenovo A6020a40":
        case "Lenovo TB3-710F":
        case "Lenovo YT-X703F":
        case "Lenovo YT-X90F":
        case "MediaPad 10 Link+":
        case "MXQ":
        case "P01Y":
        case "P023":
        case "PO-10033":
        case "PO-10034":
        case "S30":
        case "T1 7.0":
        case "BAH2-W19":
        case "AGS2-W09":
        case "EasyPlay":
        case "SM-A600FN":
        case "SM-T705":
        case "SM-G390F":
        case "SM-T700":
        case "SM-A530F":
        case "YT3-X90F":
        case "T1-A21L":
            limitBitrate(3300000);
            break;

        case "Lenovo TAB 2 A10-70F":
        case "Lenovo TAB 2 A10-70L":
        case "Lenovo B8080-H":
        case "Lenovo TB2-X30L":
        case "Lenovo YT3-X50F":
        case "Lenovo YT3-X50L":
        case "PO10188TAQ-70242MK3":
        case "PO9953TAQ-90012MK2":
        case "SM-A300FU":
        case "TrekStor SurfTab xiron 10.1 pure":
            limitBitrate(2500000);
            break;

        case "MBX-Neo-X8H-plus":
        case "Neo-X8H-plus":
        case "P01Z":
        case "X7":
            limitBitrate(600000);
            break;
        // Unlisted models keep their initial values here; only the SDK checks below can still add
        // limits.
        default:
            supported = false;
            bitrateLimit = -1;
            break;
        }

        // Limit frame rate below API level 26
        if (this.sdkVersion < 26) {
            // For example, an unlisted model on SDK 25 gets a frame cap of 25 and, from the next
            // check, a bitrate cap of 2500000; the same model on SDK 28 keeps no caps at all.
            limitFrameRate();
        }

        // Cap devices below API level 24 that have no bitrate limit yet
        if (this.sdkVersion < 24 && !bitrateLimited) {
            // The bitrateLimited check keeps a cap already set by the switch: a model from the
            // 600000 group on SDK 23 stays at 600000.
            limitBitrate(2500000);
        }
    }

    public DeviceCapabilities() {
        this(Build.MODEL, Build.MANUFACTURER, Build.VERSION.SDK_INT);
    }

    @Override
    public final boolean isSupported() {
        return this.supported;
    }

    @Override
    public final String getSecurityLevel() {
        return this.securityLevel;
    }

    @Override
    public final boolean isBitrateLimited() {
        return this.bitrateLimited;
    }

    @Override
    public final int getBitrateLimit() {
        return this.bitrateLimit;
    }

    @Override
    public final boolean isFrameLimited() {
        return this.frameLimited;
    }

    @Override
    public final int getFrameRateLimit() {
        return this.frameRateLimit;
    }

    /**
     * Also caps the frame rate, so L3 support always comes with the 25 frame cap.
     */
    private void enableL3() {
        this.securityLevel = "L3";
        this.supported = true;
        limitFrameRate();
    }

    /**
     * Stores the value exactly as given and always caps the frame rate as well.
     */
    private void limitBitrate(int px) {
        bitrateLimited = true;
        bitrateLimit = px;
        limitFrameRate();
    }

    private void limitFrameRate() {
        frameRateLimit = 25;
        frameLimited = true;
    }
}
