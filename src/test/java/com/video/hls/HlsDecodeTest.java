package com.video.hls;

import static org.junit.Assert.*;

import com.Player.Core.PlayerCore;
import com.Player.Source.HlsMediaInfo;
import com.Player.Source.TSourceFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HlsDecodeTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	PlayerCore core;
	HlsDecode hls;

	/** A playlist of one-second segments, made by ffmpeg, opened by the player. */
	HlsDecode open(String name, int seconds) throws Exception {
		File m3u8 = new File(tmp.getRoot(), name + ".m3u8");
		// 25 fps with -g 25 gives a key frame at each second, and -bf 0 keeps frames in PTS order.
		Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25",
				"-f", "lavfi", "-i", "sine=frequency=440:sample_rate=8000", "-t", String.valueOf(seconds), "-c:v",
				"libx264", "-g", "25", "-bf", "0", "-c:a", "aac", "-f", "hls", "-hls_time", "1", "-hls_list_size", "0",
				m3u8.getPath()).inheritIO().start();
		assertEquals(0, p.waitFor());
		return HlsDecode.Initiaze(core, m3u8.getPath());
	}

	@Before
	public void playlist() throws Exception {
		core = new PlayerCore(RuntimeEnvironment.getApplication());
		// The flag is cleared again in stop() after each test.
		core.ThreadisTrue = true;
		hls = open("live", 4);
		// the decode thread reads ahead of the player; let it fill the queues first
		hls.startDecodeThread();
		Thread.sleep(300);
	}

	@After
	public void stop() {
		core.ThreadisTrue = false;
	}

	static TSourceFrame next(HlsDecode hls, boolean video) throws InterruptedException {
		// Up to 500 tries 5 ms apart, about 2.5 s, before the test fails.
		for (int i = 0; i < 500; i++) {
			TSourceFrame f = video ? hls.GetNextVideoFrame() : hls.GetNextAudioFrame();
			if (f != null)
				return f;
			Thread.sleep(5);
		}
		fail("no frame");
		// Unreachable after fail, but the method still needs a return.
		return null;
	}

	@Test
	public void readsThePlaylistsFramesInOrder() throws Exception {
		HlsMediaInfo info = hls.GetMediaInfo();
		assertTrue(info.bHaveVideo && info.bHaveAudio);
		assertEquals(1, info.iVideoCodecId);
		assertEquals(160, info.iVideoWidth);
		assertEquals(25, info.iVideoFrameRate);
		assertEquals(2, info.iAudioCodecId);
		assertEquals(8000, info.iAudioSampleRate);
		assertEquals(4000, info.iMediaTime, 100);
		int first = next(hls, true).iPTS, last = first;
		// video starts a little after the audio, whose start is 0
		assertTrue(first >= 0 && first < 200);
		for (int i = 1; i < 100; i++) {
			TSourceFrame f = next(hls, true);
			assertEquals(0, f.EncodeType);
			// With -g 25, every 25th frame is a key frame.
			assertEquals(i % 25 == 0 ? 1 : 0, f.Framekind);
			assertTrue(f.iPTS > last);
			last = f.iPTS;
		}
		// 99 frames after the first at 40 ms each: 99 * 40 = 3960.
		assertEquals(first + 3960, last);
		TSourceFrame audio = next(hls, false);
		assertEquals(15, audio.EncodeType);
		assertEquals(8000, audio.iAudioSampleRate);
		int frames = 1;
		do {
			audio = next(hls, false);
			frames++;
		} while (audio.iFrameFlag == 0);
		// the end comes as a last, empty frame
		assertEquals(2, audio.iFrameFlag);
		assertEquals(65535, audio.iStatue);
		// 4 s of 8 kHz audio in AAC frames of 1024 samples is about 31 frames.
		assertTrue(frames > 30);
	}

	@Test
	public void seekDropsQueuedFramesAndReadsOnFromThere() throws Exception {
		int first = next(hls, true).iPTS;
		hls.Seek(2000);
		assertEquals(2000, hls.GetiPTS());
		// Gives the decode thread time to drop the queued frames and read on from the new place.
		Thread.sleep(300);
		// back to the key frame at or before 2 s: each second of the stream starts with one
		TSourceFrame f = next(hls, true);
		assertEquals(1, f.Framekind);
		// With first at, say, 80 ms, key frames fall at 80, 1080 and 2080; the last one at or
		// before 2000 is 1080.
		assertEquals(first + 1000, f.iPTS);
		// The next frame is 40 ms on, at 25 fps.
		assertEquals(first + 1040, next(hls, true).iPTS);
	}

	@Test
	public void decodingWaitsWhileThePlayerHasFramesToTake() throws Exception {
		// 20 s of video is more than the queue holds
		HlsDecode longer = open("long", 20);
		longer.startDecodeThread();
		Thread.sleep(1000);
		TSourceFrame audio;
		// Draining only what is queued never meets the end frame, which would carry a non-zero
		// flag.
		while ((audio = longer.GetNextAudioFrame()) != null)
			assertEquals(0, audio.iFrameFlag);
	}
}
