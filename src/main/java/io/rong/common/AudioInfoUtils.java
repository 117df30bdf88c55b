/*
 * Reads an audio file's first audio track through Android's MediaExtractor and returns its channel
 * count, sample rate and a short format label as strings in a map. getAudioInfo does the
 * extraction and calls getFormatDescription to turn the track's MIME type into the label. The
 * result is null when the file has no audio track or reading fails.
 */
package io.rong.common;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import io.rong.push.common.RLog;

import java.util.HashMap;
import java.util.Map;

public class AudioInfoUtils {
    private static final String TAG = "AudioInfoUtils";
    public static final String KEY_CHANNELS = "channels";
    public static final String KEY_SAMPLE_RATE = "sampleRate";
    public static final String KEY_FORMAT = "format";

    /**
     * Stops at the first track whose MIME type starts with "audio/", so later audio tracks are
     * ignored; the finally block releases the extractor on every path, including the early return.
     */
    public static Map<String, String> getAudioInfo(Context context, Uri uri) {
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(context, uri, null);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    Map<String, String> audioInfo = new HashMap<>();
                    if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                        audioInfo.put(KEY_CHANNELS, String.valueOf(format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)));
                    } else {
                        // A missing key is stored as "0" rather than left out, so callers can
                        // always read all three keys from a non-null result.
                        audioInfo.put(KEY_CHANNELS, String.valueOf(0));
                    }
                    if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                        audioInfo.put(KEY_SAMPLE_RATE, String.valueOf(format.getInteger(MediaFormat.KEY_SAMPLE_RATE)));
                    } else {
                        audioInfo.put(KEY_SAMPLE_RATE, String.valueOf(0));
                    }
                    audioInfo.put(KEY_FORMAT, getFormatDescription(mime));
                    return audioInfo;
                }
            }
        } catch (Exception e) {
            RLog.e(TAG, "error reading audio file: " + e);
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
        return null;
    }

    /**
     * The AAC variants all become "aac"; any other type is returned with "audio/unknown" removed,
     * so "audio/flac" stays "audio/flac" while "audio/unknown" becomes an empty string.
     */
    private static String getFormatDescription(String mime) {
        if (mime == null) {
            return "Unknown";
        }
        switch (mime) {
            case "audio/mp4a-latm":
            case "audio/aac":
            case "audio/aac-adts":
            case "audio/mp4":
                return "aac";
            default:
                return mime.replace("audio/unknown", "");
        }
    }
}
