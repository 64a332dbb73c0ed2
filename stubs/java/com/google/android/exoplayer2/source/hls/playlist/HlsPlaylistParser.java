// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.hls.playlist.HlsPlaylistParser, parses M3U8 playlists.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses HLS playlists. A master playlist gives its variants (#EXT-X-STREAM-INF: bandwidth,
 * resolution, codecs, frame rate) and renditions (#EXT-X-MEDIA TYPE=AUDIO/SUBTITLES with
 * LANGUAGE, NAME and flags); a media playlist gives its segments (#EXTINF), target duration,
 * media sequence and whether it ends (#EXT-X-ENDLIST).
 */
public final class HlsPlaylistParser implements ParsingLoadable.Parser<HlsPlaylist> {

    private static final String PLAYLIST_HEADER = "#EXTM3U";
    private static final String TAG_STREAM_INF = "#EXT-X-STREAM-INF";
    private static final String TAG_MEDIA = "#EXT-X-MEDIA";
    private static final String TAG_TARGET_DURATION = "#EXT-X-TARGETDURATION";
    private static final String TAG_MEDIA_SEQUENCE = "#EXT-X-MEDIA-SEQUENCE";
    private static final String TAG_PLAYLIST_TYPE = "#EXT-X-PLAYLIST-TYPE";
    private static final String TAG_START = "#EXT-X-START";
    private static final String TAG_MEDIA_DURATION = "#EXTINF";
    private static final String TAG_ENDLIST = "#EXT-X-ENDLIST";

    private static final Pattern ATTRIBUTE_PATTERN = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        List<String> lines = new ArrayList<>();
        String line;
        boolean headerSeen = false;
        boolean isMaster = false;
        boolean isMedia = false;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (!headerSeen) {
                if (!line.startsWith(PLAYLIST_HEADER)) {
                    // A missing #EXTM3U header throws a plain ParserException in this stub, while
                    // ExoPlayer throws its subclass UnrecognizedInputFormatException for this
                    // case.
                    throw new ParserException("Input does not start with the #EXTM3U header.");
                }
                headerSeen = true;
                continue;
            }
            if (line.startsWith(TAG_STREAM_INF) || line.startsWith(TAG_MEDIA + ":")) {
                isMaster = true;
            } else if (line.startsWith(TAG_MEDIA_DURATION) || line.startsWith(TAG_TARGET_DURATION)
                    || line.startsWith(TAG_ENDLIST)) {
                isMedia = true;
            }
            lines.add(line);
        }
        if (!headerSeen) {
            throw new ParserException("Input does not start with the #EXTM3U header.");
        }
        // ExoPlayer decides the playlist type at the first #EXT-X-STREAM-INF or media-only tag,
        // and throws a ParserException when it finds neither. This stub scans every line, lets any
        // media tag win over master tags, and parses a playlist with neither kind of tag as a
        // media playlist.
        if (isMaster && !isMedia) {
            return parseMasterPlaylist(lines, uri.toString());
        }
        return parseMediaPlaylist(lines, uri.toString());
    }

    private static HlsMasterPlaylist parseMasterPlaylist(List<String> lines, String baseUri) throws ParserException {
        List<String> tags = new ArrayList<>();
        List<Map<String, String>> mediaTags = new ArrayList<>();
        List<HlsMasterPlaylist.HlsUrl> variants = new ArrayList<>();
        Map<String, String> variantAudioCodecs = new HashMap<>();
        Map<String, String> pendingStreamInf = null;
        for (String line : lines) {
            if (line.startsWith(TAG_MEDIA + ":")) {
                mediaTags.add(parseAttributes(line));
            } else if (line.startsWith(TAG_STREAM_INF)) {
                pendingStreamInf = parseAttributes(line);
            } else if (line.startsWith("#")) {
                // Only lines starting with # that this parser does not read go into tags,
                // including plain comments. ExoPlayer instead exposes every line starting with
                // #EXT, including the ones it reads.
                tags.add(line);
            } else if (pendingStreamInf != null) {
                Map<String, String> attributes = pendingStreamInf;
                pendingStreamInf = null;
                String codecs = attributes.get("CODECS");
                // A missing or malformed BANDWIDTH gives Format.NO_VALUE in this stub, whereas
                // ExoPlayer requires BANDWIDTH and throws a ParserException without it.
                int bitrate = parseInt(attributes.get("AVERAGE-BANDWIDTH"),
                        parseInt(attributes.get("BANDWIDTH"), Format.NO_VALUE));
                int width = Format.NO_VALUE;
                int height = Format.NO_VALUE;
                String resolution = attributes.get("RESOLUTION");
                if (resolution != null) {
                    String[] widthAndHeight = resolution.split("x");
                    width = parseInt(widthAndHeight[0], Format.NO_VALUE);
                    height = widthAndHeight.length > 1 ? parseInt(widthAndHeight[1], Format.NO_VALUE) : Format.NO_VALUE;
                    if (width <= 0 || height <= 0) {
                        width = Format.NO_VALUE;
                        height = Format.NO_VALUE;
                    }
                }
                float frameRate = Format.NO_VALUE;
                String frameRateString = attributes.get("FRAME-RATE");
                if (frameRateString != null) {
                    try {
                        frameRate = Float.parseFloat(frameRateString);
                    } catch (NumberFormatException e) {
                        throw new ParserException("Malformed FRAME-RATE: " + frameRateString);
                    }
                }
                String videoCodecs = Util.getCodecsOfType(codecs, C.TRACK_TYPE_VIDEO);
                String sampleMimeType = MimeTypes.getMediaMimeType(videoCodecs);
                if (sampleMimeType == null && (width != Format.NO_VALUE || videoCodecs != null)) {
                    sampleMimeType = MimeTypes.VIDEO_H264;
                }
                Format format = Format.createVideoContainerFormat(Integer.toString(variants.size()),
                        MimeTypes.APPLICATION_M3U8, sampleMimeType, codecs, bitrate, width, height, frameRate, null,
                        0);
                variants.add(new HlsMasterPlaylist.HlsUrl(line, format));
                String audioGroupId = attributes.get("AUDIO");
                String audioCodecs = Util.getCodecsOfType(codecs, C.TRACK_TYPE_AUDIO);
                if (audioGroupId != null && audioCodecs != null && !variantAudioCodecs.containsKey(audioGroupId)) {
                    variantAudioCodecs.put(audioGroupId, audioCodecs);
                }
            }
        }

        List<HlsMasterPlaylist.HlsUrl> audios = new ArrayList<>();
        List<HlsMasterPlaylist.HlsUrl> subtitles = new ArrayList<>();
        for (Map<String, String> attributes : mediaTags) {
            String groupId = attributes.get("GROUP-ID");
            String name = attributes.get("NAME");
            String uri = attributes.get("URI");
            String language = attributes.get("LANGUAGE");
            int selectionFlags = parseSelectionFlags(attributes);
            String id = groupId + ":" + name;
            String type = attributes.get("TYPE");
            if ("AUDIO".equals(type)) {
                String codecs = variantAudioCodecs.get(groupId);
                String sampleMimeType = codecs != null ? MimeTypes.getMediaMimeType(codecs) : MimeTypes.AUDIO_AAC;
                int channelCount = Format.NO_VALUE;
                String channels = attributes.get("CHANNELS");
                if (channels != null) {
                    channelCount = parseInt(channels.split("/")[0], Format.NO_VALUE);
                }
                Format format = Format.createAudioContainerFormat(id, MimeTypes.APPLICATION_M3U8, sampleMimeType,
                        codecs, Format.NO_VALUE, channelCount, Format.NO_VALUE, null, selectionFlags, language);
                audios.add(new HlsMasterPlaylist.HlsUrl(uri, format));
            } else if ("SUBTITLES".equals(type)) {
                Format format = Format.createTextContainerFormat(id, MimeTypes.APPLICATION_M3U8,
                        MimeTypes.TEXT_VTT, null, Format.NO_VALUE, selectionFlags, language);
                subtitles.add(new HlsMasterPlaylist.HlsUrl(uri, format));
            }
        }
        return new HlsMasterPlaylist(baseUri, tags, variants, audios, subtitles);
    }

    private static HlsMediaPlaylist parseMediaPlaylist(List<String> lines, String baseUri) throws ParserException {
        List<String> tags = new ArrayList<>();
        List<HlsMediaPlaylist.Segment> segments = new ArrayList<>();
        int playlistType = HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN;
        long startOffsetUs = C.TIME_UNSET;
        long mediaSequence = 0;
        long targetDurationUs = C.TIME_UNSET;
        boolean hasEndTag = false;
        long segmentDurationUs = 0;
        long segmentStartTimeUs = 0;
        for (String line : lines) {
            if (line.startsWith(TAG_MEDIA_DURATION)) {
                segmentDurationUs = parseSecondsToUs(valueOf(line, TAG_MEDIA_DURATION));
            } else if (line.startsWith(TAG_TARGET_DURATION)) {
                targetDurationUs = parseSecondsToUs(valueOf(line, TAG_TARGET_DURATION));
            } else if (line.startsWith(TAG_MEDIA_SEQUENCE)) {
                mediaSequence = parseLong(valueOf(line, TAG_MEDIA_SEQUENCE));
            } else if (line.startsWith(TAG_PLAYLIST_TYPE)) {
                String type = valueOf(line, TAG_PLAYLIST_TYPE);
                playlistType = "VOD".equals(type) ? HlsMediaPlaylist.PLAYLIST_TYPE_VOD
                        : "EVENT".equals(type) ? HlsMediaPlaylist.PLAYLIST_TYPE_EVENT
                        : HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN;
            } else if (line.startsWith(TAG_START)) {
                String timeOffset = parseAttributes(line).get("TIME-OFFSET");
                if (timeOffset != null) {
                    startOffsetUs = parseSecondsToUs(timeOffset);
                }
            } else if (line.startsWith(TAG_ENDLIST)) {
                hasEndTag = true;
            } else if (line.startsWith("#")) {
                // Tags such as #EXT-X-KEY, #EXT-X-BYTERANGE and #EXT-X-DISCONTINUITY are kept here
                // only as text. ExoPlayer applies them to the segments that follow.
                tags.add(line);
            } else {
                segments.add(new HlsMediaPlaylist.Segment(line, segmentDurationUs, segmentStartTimeUs));
                segmentStartTimeUs += segmentDurationUs;
                segmentDurationUs = 0;
            }
        }
        return new HlsMediaPlaylist(playlistType, baseUri, tags, startOffsetUs, mediaSequence, targetDurationUs,
                hasEndTag, segments);
    }

    /** The value after the colon of a tag line; for #EXTINF the part before the comma. */
    private static String valueOf(String line, String tag) throws ParserException {
        if (line.length() <= tag.length() + 1 || line.charAt(tag.length()) != ':') {
            throw new ParserException("Couldn't match " + tag + " in " + line);
        }
        String value = line.substring(tag.length() + 1);
        int comma = value.indexOf(',');
        return (comma == -1 ? value : value.substring(0, comma)).trim();
    }

    private static Map<String, String> parseAttributes(String line) {
        Map<String, String> attributes = new HashMap<>();
        int colon = line.indexOf(':');
        if (colon == -1) {
            return attributes;
        }
        Matcher matcher = ATTRIBUTE_PATTERN.matcher(line.substring(colon + 1));
        while (matcher.find()) {
            String value = matcher.group(2);
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            attributes.put(matcher.group(1), value);
        }
        return attributes;
    }

    private static int parseSelectionFlags(Map<String, String> attributes) {
        return ("YES".equals(attributes.get("DEFAULT")) ? C.SELECTION_FLAG_DEFAULT : 0)
                | ("YES".equals(attributes.get("FORCED")) ? C.SELECTION_FLAG_FORCED : 0)
                | ("YES".equals(attributes.get("AUTOSELECT")) ? C.SELECTION_FLAG_AUTOSELECT : 0);
    }

    private static long parseSecondsToUs(String value) throws ParserException {
        try {
            return (long) (Double.parseDouble(value) * C.MICROS_PER_SECOND);
        } catch (NumberFormatException e) {
            throw new ParserException("Malformed duration: " + value);
        }
    }

    private static long parseLong(String value) throws ParserException {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ParserException("Malformed number: " + value);
        }
    }

    private static int parseInt(@Nullable String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
