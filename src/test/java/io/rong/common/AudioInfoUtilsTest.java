/*
 * Feeds fake media to AudioInfoUtils.getAudioInfo through Robolectric's ShadowMediaExtractor and
 * checks the channel count, sample rate and format name it reports as strings. Each test registers
 * tracks for a content URI, then reads them back through the same application context.
 */
package io.rong.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioInfoUtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Registers each format, in order, as a track of the data source this URI opens to; the tracks
	 * carry no sample bytes.
	 */
	private Uri withTracks(String name, MediaFormat... formats) {
		Uri uri = Uri.parse("content://media.test/" + name);
		for (MediaFormat format : formats) {
			ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, uri, null), format, new byte[0]);
		}
		return uri;
	}

	@Test
	public void describesTheFirstAudioTrack() {
		// The video track comes first and an opus track last, so the expected values show the
		// first audio track is used: mp4a-latm with 2 channels at 44100 Hz, reported as aac.
		MediaFormat video = MediaFormat.createVideoFormat("video/avc", 320, 240);
		Uri uri = withTracks("clip.mp4", video, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2),
				MediaFormat.createAudioFormat("audio/opus", 48000, 1));

		Map<String, String> info = AudioInfoUtils.getAudioInfo(context, uri);

		assertEquals("2", info.get(AudioInfoUtils.KEY_CHANNELS));
		assertEquals("44100", info.get(AudioInfoUtils.KEY_SAMPLE_RATE));
		assertEquals("aac", info.get(AudioInfoUtils.KEY_FORMAT));
	}

	@Test
	public void missingNumbersAreZeroAndOtherTypesKeepTheirMime() {
		// These formats carry only a MIME type. The test expects 0 for the missing numbers, the
		// opus MIME returned as it is, and an empty format for a MIME the code does not know.
		MediaFormat bare = new MediaFormat();
		bare.setString(MediaFormat.KEY_MIME, "audio/opus");
		MediaFormat unknown = new MediaFormat();
		unknown.setString(MediaFormat.KEY_MIME, "audio/unknown");

		Map<String, String> opus = AudioInfoUtils.getAudioInfo(context, withTracks("a.opus", bare));
		Map<String, String> other = AudioInfoUtils.getAudioInfo(context, withTracks("a.bin", unknown));

		assertEquals("0", opus.get(AudioInfoUtils.KEY_CHANNELS));
		assertEquals("0", opus.get(AudioInfoUtils.KEY_SAMPLE_RATE));
		assertEquals("audio/opus", opus.get(AudioInfoUtils.KEY_FORMAT));
		assertEquals("", other.get(AudioInfoUtils.KEY_FORMAT));
	}

	@Test
	public void noAudioTrackOrNoSourceGivesNull() {
		// A URI with only a video track and a URI with nothing registered must both give null, not
		// an empty map.
		Uri silent = withTracks("silent.mp4", MediaFormat.createVideoFormat("video/avc", 320, 240));

		assertNull(AudioInfoUtils.getAudioInfo(context, silent));
		assertNull(AudioInfoUtils.getAudioInfo(context, Uri.parse("content://media.test/none")));
	}
}
