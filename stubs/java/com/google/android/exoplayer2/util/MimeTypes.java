// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): util.MimeTypes, MIME type names and codec-to-type mapping.
package com.google.android.exoplayer2.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;

/** MIME type constants and helpers. */
public final class MimeTypes {

    public static final String BASE_TYPE_VIDEO = "video";
    public static final String BASE_TYPE_AUDIO = "audio";
    public static final String BASE_TYPE_TEXT = "text";
    public static final String BASE_TYPE_APPLICATION = "application";

    public static final String VIDEO_MP4 = BASE_TYPE_VIDEO + "/mp4";
    public static final String VIDEO_H264 = BASE_TYPE_VIDEO + "/avc";
    public static final String VIDEO_H265 = BASE_TYPE_VIDEO + "/hevc";
    public static final String VIDEO_VP8 = BASE_TYPE_VIDEO + "/x-vnd.on2.vp8";
    public static final String VIDEO_VP9 = BASE_TYPE_VIDEO + "/x-vnd.on2.vp9";
    public static final String VIDEO_MP4V = BASE_TYPE_VIDEO + "/mp4v-es";
    public static final String VIDEO_UNKNOWN = BASE_TYPE_VIDEO + "/x-unknown";

    public static final String AUDIO_MP4 = BASE_TYPE_AUDIO + "/mp4";
    public static final String AUDIO_AAC = BASE_TYPE_AUDIO + "/mp4a-latm";
    public static final String AUDIO_MPEG = BASE_TYPE_AUDIO + "/mpeg";
    public static final String AUDIO_RAW = BASE_TYPE_AUDIO + "/raw";
    public static final String AUDIO_AC3 = BASE_TYPE_AUDIO + "/ac3";
    public static final String AUDIO_E_AC3 = BASE_TYPE_AUDIO + "/eac3";
    public static final String AUDIO_E_AC3_JOC = BASE_TYPE_AUDIO + "/eac3-joc";
    public static final String AUDIO_DTS = BASE_TYPE_AUDIO + "/vnd.dts";
    public static final String AUDIO_DTS_HD = BASE_TYPE_AUDIO + "/vnd.dts.hd";
    public static final String AUDIO_OPUS = BASE_TYPE_AUDIO + "/opus";
    public static final String AUDIO_VORBIS = BASE_TYPE_AUDIO + "/vorbis";
    public static final String AUDIO_FLAC = BASE_TYPE_AUDIO + "/flac";
    public static final String AUDIO_UNKNOWN = BASE_TYPE_AUDIO + "/x-unknown";

    public static final String TEXT_VTT = BASE_TYPE_TEXT + "/vtt";
    public static final String TEXT_SSA = BASE_TYPE_TEXT + "/x-ssa";

    public static final String APPLICATION_MP4 = BASE_TYPE_APPLICATION + "/mp4";
    public static final String APPLICATION_M3U8 = BASE_TYPE_APPLICATION + "/x-mpegURL";
    public static final String APPLICATION_MPD = BASE_TYPE_APPLICATION + "/dash+xml";
    public static final String APPLICATION_ID3 = BASE_TYPE_APPLICATION + "/id3";
    public static final String APPLICATION_CEA608 = BASE_TYPE_APPLICATION + "/cea-608";
    public static final String APPLICATION_CEA708 = BASE_TYPE_APPLICATION + "/cea-708";
    public static final String APPLICATION_SUBRIP = BASE_TYPE_APPLICATION + "/x-subrip";
    public static final String APPLICATION_TTML = BASE_TYPE_APPLICATION + "/ttml+xml";
    public static final String APPLICATION_TX3G = BASE_TYPE_APPLICATION + "/x-quicktime-tx3g";
    public static final String APPLICATION_MP4VTT = BASE_TYPE_APPLICATION + "/x-mp4-vtt";
    public static final String APPLICATION_MP4CEA608 = BASE_TYPE_APPLICATION + "/x-mp4-cea-608";
    public static final String APPLICATION_RAWCC = BASE_TYPE_APPLICATION + "/x-rawcc";
    public static final String APPLICATION_DVBSUBS = BASE_TYPE_APPLICATION + "/dvbsubs";
    public static final String APPLICATION_PGS = BASE_TYPE_APPLICATION + "/pgs";
    public static final String APPLICATION_SCTE35 = BASE_TYPE_APPLICATION + "/x-scte35";
    public static final String APPLICATION_CAMERA_MOTION = BASE_TYPE_APPLICATION + "/x-camera-motion";
    public static final String APPLICATION_EMSG = BASE_TYPE_APPLICATION + "/x-emsg";

    private MimeTypes() {}

    public static boolean isAudio(@Nullable String mimeType) {
        return BASE_TYPE_AUDIO.equals(getTopLevelType(mimeType));
    }

    public static boolean isVideo(@Nullable String mimeType) {
        return BASE_TYPE_VIDEO.equals(getTopLevelType(mimeType));
    }

    public static boolean isText(@Nullable String mimeType) {
        return BASE_TYPE_TEXT.equals(getTopLevelType(mimeType));
    }

    public static boolean isApplication(@Nullable String mimeType) {
        return BASE_TYPE_APPLICATION.equals(getTopLevelType(mimeType));
    }

    /** Returns the first video MIME type among a comma separated codecs string, or null. */
    public static @Nullable String getVideoMediaMimeType(@Nullable String codecs) {
        return getMediaMimeTypeOfType(codecs, BASE_TYPE_VIDEO);
    }

    /** Returns the first audio MIME type among a comma separated codecs string, or null. */
    public static @Nullable String getAudioMediaMimeType(@Nullable String codecs) {
        return getMediaMimeTypeOfType(codecs, BASE_TYPE_AUDIO);
    }

    private static @Nullable String getMediaMimeTypeOfType(@Nullable String codecs, String topLevelType) {
        if (codecs == null) {
            return null;
        }
        for (String codec : Util.splitCodecs(codecs)) {
            String mimeType = getMediaMimeType(codec);
            if (mimeType != null && topLevelType.equals(getTopLevelType(mimeType))) {
                return mimeType;
            }
        }
        return null;
    }

    /** Maps an RFC 6381 codec string (such as avc1.64001f) to a MIME type, or null if unknown. */
    public static @Nullable String getMediaMimeType(@Nullable String codec) {
        if (codec == null) {
            return null;
        }
        codec = Util.toLowerInvariant(codec.trim());
        if (codec.startsWith("avc1") || codec.startsWith("avc3")) {
            return VIDEO_H264;
        } else if (codec.startsWith("hev1") || codec.startsWith("hvc1")) {
            return VIDEO_H265;
        } else if (codec.startsWith("vp9") || codec.startsWith("vp09")) {
            return VIDEO_VP9;
        } else if (codec.startsWith("vp8") || codec.startsWith("vp08")) {
            return VIDEO_VP8;
        } else if (codec.startsWith("mp4a")) {
            // mp4a.40.x is AAC; object types 0x69 and 0x6b are MPEG audio.
            if (codec.startsWith("mp4a.69") || codec.startsWith("mp4a.6b")) {
                return AUDIO_MPEG;
            }
            // In this stub, a bare mp4a and any other mp4a object type give AAC. The library
            // parses the two hex digits after mp4a. and maps more object types, such as a5 to
            // audio/ac3.
            return AUDIO_AAC;
        } else if (codec.startsWith("ac-3") || codec.startsWith("dac3")) {
            return AUDIO_AC3;
        } else if (codec.startsWith("ec-3") || codec.startsWith("dec3")) {
            return AUDIO_E_AC3;
        } else if (codec.startsWith("ec+3")) {
            return AUDIO_E_AC3_JOC;
        } else if (codec.startsWith("dtsc") || codec.startsWith("dtse")) {
            return AUDIO_DTS;
        } else if (codec.startsWith("dtsh") || codec.startsWith("dtsl")) {
            return AUDIO_DTS_HD;
        } else if (codec.startsWith("opus")) {
            return AUDIO_OPUS;
        } else if (codec.startsWith("vorbis")) {
            return AUDIO_VORBIS;
        } else if (codec.startsWith("flac")) {
            return AUDIO_FLAC;
        } else if (codec.startsWith("stpp")) {
            return APPLICATION_TTML;
        } else if (codec.startsWith("wvtt")) {
            return APPLICATION_MP4VTT;
        }
        return null;
    }

    /** Returns the C.TRACK_TYPE_* that a MIME type belongs to. */
    public static int getTrackType(@Nullable String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return C.TRACK_TYPE_UNKNOWN;
        } else if (isAudio(mimeType)) {
            return C.TRACK_TYPE_AUDIO;
        } else if (isVideo(mimeType)) {
            return C.TRACK_TYPE_VIDEO;
        } else if (isText(mimeType)
                || APPLICATION_CEA608.equals(mimeType)
                || APPLICATION_CEA708.equals(mimeType)
                || APPLICATION_MP4CEA608.equals(mimeType)
                || APPLICATION_SUBRIP.equals(mimeType)
                || APPLICATION_TTML.equals(mimeType)
                || APPLICATION_TX3G.equals(mimeType)
                || APPLICATION_MP4VTT.equals(mimeType)
                || APPLICATION_RAWCC.equals(mimeType)
                || APPLICATION_DVBSUBS.equals(mimeType)
                || APPLICATION_PGS.equals(mimeType)) {
            return C.TRACK_TYPE_TEXT;
        } else if (APPLICATION_ID3.equals(mimeType)
                || APPLICATION_EMSG.equals(mimeType)
                || APPLICATION_SCTE35.equals(mimeType)) {
            return C.TRACK_TYPE_METADATA;
        } else if (APPLICATION_CAMERA_MOTION.equals(mimeType)) {
            return C.TRACK_TYPE_CAMERA_MOTION;
        }
        return C.TRACK_TYPE_UNKNOWN;
    }

    /** Returns the part of a MIME type before the slash, or null. */
    private static @Nullable String getTopLevelType(@Nullable String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int indexOfSlash = mimeType.indexOf('/');
        if (indexOfSlash == -1) {
            return null;
        }
        return mimeType.substring(0, indexOfSlash);
    }
}
