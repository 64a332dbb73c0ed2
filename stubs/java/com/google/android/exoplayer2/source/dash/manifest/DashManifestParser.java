// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.dash.manifest.DashManifestParser, parses an MPD.
package com.google.android.exoplayer2.source.dash.manifest;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a DASH MPD: its type (static or dynamic), durations, periods, adaptation sets (content
 * type, language, role) and representations (id, bandwidth, codecs, size, frame rate, audio
 * channels and sampling rate). Segment information is not read: the stand-in loads no media.
 */
public class DashManifestParser implements ParsingLoadable.Parser<DashManifest> {

    private final XmlPullParserFactory xmlParserFactory;

    public DashManifestParser() {
        try {
            xmlParserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
        }
    }

    @Override
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            XmlPullParser xpp = xmlParserFactory.newPullParser();
            xpp.setInput(inputStream, null);
            int eventType = xpp.next();
            while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT) {
                eventType = xpp.next();
            }
            if (eventType != XmlPullParser.START_TAG || !"MPD".equals(xpp.getName())) {
                throw new ParserException("inputStream does not contain a valid media presentation description");
            }
            return parseMediaPresentationDescription(xpp, uri.toString());
        } catch (XmlPullParserException e) {
            throw new ParserException(e);
        }
    }

    protected DashManifest parseMediaPresentationDescription(XmlPullParser xpp, String baseUrl)
            throws XmlPullParserException, IOException {
        long durationMs = parseDuration(xpp, "mediaPresentationDuration", C.TIME_UNSET);
        long minBufferTimeMs = parseDuration(xpp, "minBufferTime", C.TIME_UNSET);
        boolean dynamic = "dynamic".equals(xpp.getAttributeValue(null, "type"));
        long minUpdateTimeMs = dynamic ? parseDuration(xpp, "minimumUpdatePeriod", C.TIME_UNSET) : C.TIME_UNSET;
        long timeShiftBufferDepthMs = dynamic
                ? parseDuration(xpp, "timeShiftBufferDepth", C.TIME_UNSET) : C.TIME_UNSET;
        long suggestedPresentationDelayMs = dynamic
                ? parseDuration(xpp, "suggestedPresentationDelay", C.TIME_UNSET) : C.TIME_UNSET;

        List<Period> periods = new ArrayList<>();
        long nextPeriodStartMs = dynamic ? C.TIME_UNSET : 0;
        boolean seenEarlyAccessPeriod = false;
        do {
            xpp.next();
            if (isStartTag(xpp, "BaseURL")) {
                baseUrl = UriUtil.resolve(baseUrl, xpp.nextText());
            } else if (isStartTag(xpp, "Period") && !seenEarlyAccessPeriod) {
                long[] periodDurationMs = new long[1];
                Period period = parsePeriod(xpp, baseUrl, nextPeriodStartMs, periodDurationMs);
                if (period.startMs == C.TIME_UNSET) {
                    if (dynamic) {
                        // A live period without a start time is not available yet.
                        seenEarlyAccessPeriod = true;
                    } else {
                        throw new ParserException("Unable to determine start of period " + periods.size());
                    }
                } else {
                    nextPeriodStartMs = periodDurationMs[0] == C.TIME_UNSET
                            ? C.TIME_UNSET : (period.startMs + periodDurationMs[0]);
                    periods.add(period);
                }
            } else {
                maybeSkipTag(xpp);
            }
        } while (!isEndTag(xpp, "MPD"));

        if (durationMs == C.TIME_UNSET) {
            if (nextPeriodStartMs != C.TIME_UNSET) {
                durationMs = nextPeriodStartMs;
            } else if (!dynamic) {
                throw new ParserException("Unable to determine duration of static manifest.");
            }
        }
        if (periods.isEmpty()) {
            throw new ParserException("No periods found.");
        }
        // Availability start and publish times are always unset in this stub, and Location and
        // UTCTiming elements are skipped; ExoPlayer's parser reads the availabilityStartTime and
        // publishTime attributes and those elements into the manifest.
        return new DashManifest(C.TIME_UNSET, durationMs, minBufferTimeMs, dynamic, minUpdateTimeMs,
                timeShiftBufferDepthMs, suggestedPresentationDelayMs, C.TIME_UNSET, periods);
    }

    protected Period parsePeriod(XmlPullParser xpp, String baseUrl, long defaultStartMs, long[] durationMsOut)
            throws XmlPullParserException, IOException {
        String id = xpp.getAttributeValue(null, "id");
        long startMs = parseDuration(xpp, "start", defaultStartMs);
        durationMsOut[0] = parseDuration(xpp, "duration", C.TIME_UNSET);
        List<AdaptationSet> adaptationSets = new ArrayList<>();
        do {
            xpp.next();
            if (isStartTag(xpp, "BaseURL")) {
                baseUrl = UriUtil.resolve(baseUrl, xpp.nextText());
            } else if (isStartTag(xpp, "AdaptationSet")) {
                adaptationSets.add(parseAdaptationSet(xpp, baseUrl));
            } else {
                maybeSkipTag(xpp);
            }
        } while (!isEndTag(xpp, "Period"));
        return new Period(id, startMs, adaptationSets);
    }

    protected AdaptationSet parseAdaptationSet(XmlPullParser xpp, String baseUrl)
            throws XmlPullParserException, IOException {
        int id = parseInt(xpp, "id", AdaptationSet.ID_UNSET);
        int contentType = parseContentType(xpp);
        String mimeType = xpp.getAttributeValue(null, "mimeType");
        String codecs = xpp.getAttributeValue(null, "codecs");
        int width = parseInt(xpp, "width", Format.NO_VALUE);
        int height = parseInt(xpp, "height", Format.NO_VALUE);
        float frameRate = parseFrameRate(xpp, Format.NO_VALUE);
        int audioChannels = Format.NO_VALUE;
        int audioSamplingRate = parseInt(xpp, "audioSamplingRate", Format.NO_VALUE);
        String language = xpp.getAttributeValue(null, "lang");
        int selectionFlags = 0;

        List<Representation> representations = new ArrayList<>();
        List<XmlRepresentation> pending = new ArrayList<>();
        do {
            xpp.next();
            if (isStartTag(xpp, "BaseURL")) {
                baseUrl = UriUtil.resolve(baseUrl, xpp.nextText());
            } else if (isStartTag(xpp, "ContentComponent")) {
                // ExoPlayer checks that a lang given on both the AdaptationSet and a
                // ContentComponent is the same; here the ContentComponent's lang only fills a
                // missing one, and a differing one is dropped without error.
                if (language == null) {
                    language = xpp.getAttributeValue(null, "lang");
                }
                contentType = checkContentTypeConsistency(contentType, parseContentType(xpp));
            } else if (isStartTag(xpp, "Role")) {
                selectionFlags |= parseRole(xpp);
            } else if (isStartTag(xpp, "AudioChannelConfiguration")) {
                audioChannels = parseAudioChannelConfiguration(xpp);
            } else if (isStartTag(xpp, "Representation")) {
                pending.add(parseRepresentation(xpp, baseUrl, mimeType, codecs, width, height, frameRate,
                        audioSamplingRate));
            } else {
                maybeSkipTag(xpp);
            }
        } while (!isEndTag(xpp, "AdaptationSet"));

        // Language, role and channels may come after the representations, so formats are built last.
        for (XmlRepresentation xml : pending) {
            Format format = buildFormat(xml.id, xml.mimeType, xml.width, xml.height, xml.frameRate,
                    xml.audioChannels != Format.NO_VALUE ? xml.audioChannels : audioChannels,
                    xml.audioSamplingRate, xml.bandwidth, xml.language != null ? xml.language : language,
                    selectionFlags, xml.codecs);
            contentType = checkContentTypeConsistency(contentType, getContentType(format));
            representations.add(new Representation(format, xml.baseUrl));
        }
        return new AdaptationSet(id, contentType, representations);
    }

    protected XmlRepresentation parseRepresentation(XmlPullParser xpp, String baseUrl,
            @Nullable String adaptationSetMimeType, @Nullable String adaptationSetCodecs, int adaptationSetWidth,
            int adaptationSetHeight, float adaptationSetFrameRate, int adaptationSetAudioSamplingRate)
            throws XmlPullParserException, IOException {
        XmlRepresentation representation = new XmlRepresentation();
        representation.id = xpp.getAttributeValue(null, "id");
        representation.bandwidth = parseInt(xpp, "bandwidth", Format.NO_VALUE);
        representation.mimeType = parseString(xpp, "mimeType", adaptationSetMimeType);
        representation.codecs = parseString(xpp, "codecs", adaptationSetCodecs);
        representation.width = parseInt(xpp, "width", adaptationSetWidth);
        representation.height = parseInt(xpp, "height", adaptationSetHeight);
        representation.frameRate = parseFrameRate(xpp, adaptationSetFrameRate);
        representation.audioSamplingRate = parseInt(xpp, "audioSamplingRate", adaptationSetAudioSamplingRate);
        representation.language = xpp.getAttributeValue(null, "lang");
        representation.audioChannels = Format.NO_VALUE;
        representation.baseUrl = baseUrl;
        do {
            xpp.next();
            if (isStartTag(xpp, "BaseURL")) {
                representation.baseUrl = UriUtil.resolve(baseUrl, xpp.nextText());
            } else if (isStartTag(xpp, "AudioChannelConfiguration")) {
                representation.audioChannels = parseAudioChannelConfiguration(xpp);
            } else {
                maybeSkipTag(xpp);
            }
        } while (!isEndTag(xpp, "Representation"));
        return representation;
    }

    /** The attributes of a Representation element. */
    protected static final class XmlRepresentation {
        String id;
        int bandwidth;
        String mimeType;
        String codecs;
        int width;
        int height;
        float frameRate;
        int audioChannels;
        int audioSamplingRate;
        String language;
        String baseUrl;
    }

    protected Format buildFormat(@Nullable String id, @Nullable String containerMimeType, int width, int height,
            float frameRate, int audioChannels, int audioSamplingRate, int bitrate, @Nullable String language,
            int selectionFlags, @Nullable String codecs) {
        String sampleMimeType = getSampleMimeType(containerMimeType, codecs);
        if (sampleMimeType != null) {
            if (MimeTypes.isVideo(sampleMimeType)) {
                return Format.createVideoContainerFormat(id, containerMimeType, sampleMimeType, codecs, bitrate,
                        width, height, frameRate, null, selectionFlags);
            } else if (MimeTypes.isAudio(sampleMimeType)) {
                return Format.createAudioContainerFormat(id, containerMimeType, sampleMimeType, codecs, bitrate,
                        audioChannels, audioSamplingRate, null, selectionFlags, language);
            } else if (mimeTypeIsRawText(sampleMimeType)) {
                return Format.createTextContainerFormat(id, containerMimeType, sampleMimeType, codecs, bitrate,
                        selectionFlags, language);
            }
        }
        return Format.createContainerFormat(id, containerMimeType, sampleMimeType, codecs, bitrate,
                selectionFlags, language);
    }

    /** The sample MIME type from the container MIME type and the codecs. */
    @Nullable
    private static String getSampleMimeType(@Nullable String containerMimeType, @Nullable String codecs) {
        if (MimeTypes.isAudio(containerMimeType)) {
            return MimeTypes.getAudioMediaMimeType(codecs);
        } else if (MimeTypes.isVideo(containerMimeType)) {
            return MimeTypes.getVideoMediaMimeType(codecs);
        } else if (mimeTypeIsRawText(containerMimeType)) {
            return containerMimeType;
        } else if (MimeTypes.APPLICATION_MP4.equals(containerMimeType) && codecs != null) {
            if (codecs.startsWith("stpp")) {
                return MimeTypes.APPLICATION_TTML;
            } else if (codecs.startsWith("wvtt")) {
                return MimeTypes.APPLICATION_MP4VTT;
            }
        }
        // An application/x-rawcc container also ends up here with null; ExoPlayer's version maps
        // it by its codecs to the CEA-608 or CEA-708 sample type.
        return null;
    }

    private static boolean mimeTypeIsRawText(@Nullable String mimeType) {
        return MimeTypes.isText(mimeType)
                || MimeTypes.APPLICATION_TTML.equals(mimeType)
                || MimeTypes.APPLICATION_MP4VTT.equals(mimeType)
                || MimeTypes.APPLICATION_CEA708.equals(mimeType)
                || MimeTypes.APPLICATION_CEA608.equals(mimeType);
    }

    private static int getContentType(Format format) {
        String sampleMimeType = format.sampleMimeType;
        if (TextUtils.isEmpty(sampleMimeType)) {
            return C.TRACK_TYPE_UNKNOWN;
        } else if (MimeTypes.isVideo(sampleMimeType)) {
            return C.TRACK_TYPE_VIDEO;
        } else if (MimeTypes.isAudio(sampleMimeType)) {
            return C.TRACK_TYPE_AUDIO;
        } else if (mimeTypeIsRawText(sampleMimeType)) {
            return C.TRACK_TYPE_TEXT;
        }
        return C.TRACK_TYPE_UNKNOWN;
    }

    private static int parseContentType(XmlPullParser xpp) {
        String contentType = xpp.getAttributeValue(null, "contentType");
        return TextUtils.isEmpty(contentType) ? C.TRACK_TYPE_UNKNOWN
                : MimeTypes.BASE_TYPE_AUDIO.equals(contentType) ? C.TRACK_TYPE_AUDIO
                : MimeTypes.BASE_TYPE_VIDEO.equals(contentType) ? C.TRACK_TYPE_VIDEO
                : MimeTypes.BASE_TYPE_TEXT.equals(contentType) ? C.TRACK_TYPE_TEXT
                : C.TRACK_TYPE_UNKNOWN;
    }

    private static int checkContentTypeConsistency(int firstType, int secondType) {
        // When both types are known and differ, this stub keeps the first without complaint,
        // whereas ExoPlayer's version asserts that they match.
        return firstType == C.TRACK_TYPE_UNKNOWN ? secondType : firstType;
    }

    /** A "main" role makes the tracks default. */
    private static int parseRole(XmlPullParser xpp) throws XmlPullParserException, IOException {
        String schemeIdUri = parseString(xpp, "schemeIdUri", null);
        String value = parseString(xpp, "value", null);
        maybeSkipTag(xpp);
        return "urn:mpeg:dash:role:2011".equals(schemeIdUri) && "main".equals(value)
                ? C.SELECTION_FLAG_DEFAULT : 0;
    }

    private static int parseAudioChannelConfiguration(XmlPullParser xpp) throws XmlPullParserException, IOException {
        String schemeIdUri = parseString(xpp, "schemeIdUri", null);
        int audioChannels = Format.NO_VALUE;
        if ("urn:mpeg:dash:23003:3:audio_channel_configuration:2011".equals(schemeIdUri)) {
            audioChannels = parseInt(xpp, "value", Format.NO_VALUE);
        }
        maybeSkipTag(xpp);
        return audioChannels;
    }

    private static float parseFrameRate(XmlPullParser xpp, float defaultValue) {
        String frameRateAttribute = xpp.getAttributeValue(null, "frameRate");
        if (frameRateAttribute == null) {
            return defaultValue;
        }
        try {
            int slash = frameRateAttribute.indexOf('/');
            if (slash == -1) {
                return Float.parseFloat(frameRateAttribute);
            }
            return Float.parseFloat(frameRateAttribute.substring(0, slash))
                    / Float.parseFloat(frameRateAttribute.substring(slash + 1));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static long parseDuration(XmlPullParser xpp, String name, long defaultValue) {
        String value = xpp.getAttributeValue(null, name);
        return value == null ? defaultValue : Util.parseXsDuration(value);
    }

    private static int parseInt(XmlPullParser xpp, String name, int defaultValue) {
        String value = xpp.getAttributeValue(null, name);
        try {
            // ExoPlayer's parseInt neither trims nor catches, so a malformed number throws a
            // NumberFormatException there; this stub trims spaces and falls back to the default.
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static String parseString(XmlPullParser xpp, String name, @Nullable String defaultValue) {
        String value = xpp.getAttributeValue(null, name);
        return value == null ? defaultValue : value;
    }

    private static boolean isStartTag(XmlPullParser xpp, String name) throws XmlPullParserException {
        // The namespace prefix is stripped here, so a prefixed tag such as one written as a
        // qualified name still matches; ExoPlayer's XmlPullParserUtil compares the full name.
        return xpp.getEventType() == XmlPullParser.START_TAG && name.equals(stripPrefix(xpp.getName()));
    }

    private static boolean isEndTag(XmlPullParser xpp, String name) throws XmlPullParserException {
        // This end-of-document check is an addition of the stub; ExoPlayer's isEndTag only
        // compares the event type and name.
        if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
            throw new XmlPullParserException("Unexpected end of document, expected </" + name + ">");
        }
        return xpp.getEventType() == XmlPullParser.END_TAG && name.equals(stripPrefix(xpp.getName()));
    }

    private static String stripPrefix(String name) {
        int colon = name.indexOf(':');
        return colon == -1 ? name : name.substring(colon + 1);
    }

    /** Skips an element that is not read, with everything inside it. */
    private static void maybeSkipTag(XmlPullParser xpp) throws XmlPullParserException, IOException {
        if (xpp.getEventType() != XmlPullParser.START_TAG) {
            return;
        }
        int depth = 1;
        while (depth != 0) {
            xpp.next();
            if (xpp.getEventType() == XmlPullParser.START_TAG) {
                depth++;
            } else if (xpp.getEventType() == XmlPullParser.END_TAG) {
                depth--;
            } else if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                // ExoPlayer's skip loop has no end-of-document check; this stub throws instead of
                // looping on a truncated document.
                throw new XmlPullParserException("Unexpected end of document");
            }
        }
    }
}
