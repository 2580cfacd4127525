/*
 * Tests MP4make, which collects H.264 video and G.711 audio into temp files and merges them into
 * an MP4; each result is checked by running ffprobe, which must be on the PATH. Frames come from
 * LysH264DecodeTest.liveFrames and are shared by all tests, and the static isNewRecordMode is
 * reset after each test. The tests cover the old timestamp-file mode, the new ffmpeg-command mode,
 * switching to a new segment while recording goes on, the temp files' headers, and Streamtomp4's
 * ffmpeg run with its listener.
 */
package com.mp4.maker;

import static org.junit.Assert.*;

import com.Player.Core.PlayerCore;
import com.Player.TestDevices;
import com.video.h264.LysH264DecodeTest;
import com.video.h264.Streamtomp4;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MP4makeTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	PlayerCore core;
	MP4make maker = new MP4make();
	/** The sample camera's two key-frame groups of 25 frames. */
	static List<ByteBuffer> frames;
	/**
	 * One 160-byte audio frame of zeros, reused for every audio write.
	 */
	byte[] g711 = new byte[160];

	@Before
	public void camera() throws Exception {
		TestDevices.copy(tmp.getRoot());
		core = new PlayerCore(RuntimeEnvironment.getApplication());
		// Loaded once, since the static list outlives each test instance; 50 frames make the two
		// key-frame groups.
		if (frames == null)
			frames = LysH264DecodeTest.liveFrames(core, 50);
	}

	@After
	public void oldMode() {
		PlayerCore.isNewRecordMode = false;
	}

	/** One entry of a stream of the file, read back with ffprobe. */
	static String probe(File mp4, String stream, String entry) throws Exception {
		// Prints one stream entry as bare CSV; -count_packets makes nb_read_packets available.
		Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", stream, "-count_packets",
				"-show_entries", "stream=" + entry, "-of", "csv=p=0", mp4.getPath()).start();
		// The output is read before waitFor, so a full pipe cannot stall the process.
		String out = new String(p.getInputStream().readAllBytes()).trim();
		p.waitFor();
		return out;
	}

	/** The packet count of the file's video stream. */
	static int videoFrames(File mp4) throws Exception {
		return Integer.parseInt(probe(mp4, "v:0", "nb_read_packets"));
	}

	void record(int from, int to, boolean audio) throws Exception {
		for (int i = from; i < to; i++) {
			// 25 is the frame rate, matching the 40 ms step of the timestamps; audio steps 20 ms
			// per write.
			maker.writevideoframeEx(frames.get(i).array(), frames.get(i).capacity(), 25, 0, 40 * i + 1);
			if (audio)
				maker.writeaudioframe(g711, g711.length, 20 * i + 1);
		}
	}

	boolean tempFilesGone() {
		// In new record mode the timestamp paths are empty, so empty paths are skipped rather than
		// checked.
		for (String path : new String[] { maker.getTempvideoFilePath(), maker.getTempaudioFilePath(),
				maker.getTempvideotsFilePath(), maker.getTempaudiotsFilePath() })
			if (path.length() > 0 && new File(path).exists())
				return false;
		return true;
	}

	@Test
	public void oldRecordModeWritesAnMp4WithVideoAndAudio() throws Exception {
		assertTrue(maker.initMP4Writer(RuntimeEnvironment.getApplication()));
		maker.initAudioParam(11, 8000, 160);
		// Audio joins at frame 15, and timestamps step 66 ms, about one frame at 15 fps, so the
		// audio starts near 1 s.
		for (int i = 0; i < 30; i++) {
			if (i >= 15)
				maker.writeaudioframe(g711, g711.length, 66 * i + 1);
			maker.writevideoframeEx(frames.get(i).array(), frames.get(i).capacity(), 15, 0, 66 * i + 1);
		}
		// The count is the video frames written; a successful WriteMP4 resets it to 0.
		assertEquals(30, maker.getMP4FrameSize());
		File mp4 = new File(tmp.getRoot(), "old.mp4");
		assertTrue(maker.WriteMP4(mp4.getPath()));
		assertEquals(30, videoFrames(mp4));
		// 30 frames at the recording's 15 fps last 2 s; the audio began 15 frames, 1 s, in, and
		// its AAC encoding puts 1024 priming samples, 0.128 s, before that
		assertEquals(2.0, Double.parseDouble(probe(mp4, "v:0", "duration")), 0.1);
		assertEquals(1.0 - 0.128, Double.parseDouble(probe(mp4, "a:0", "start_time")), 0.01);
		// A finished merge leaves none of the four temp files behind.
		assertTrue(tempFilesGone());
		assertEquals(0, maker.getMP4FrameSize());
	}

	@Test
	public void newRecordModeMergesWithAnFfmpegCommand() throws Exception {
		PlayerCore.isNewRecordMode = true;
		assertTrue(maker.initMP4Writer(RuntimeEnvironment.getApplication()));
		// New mode writes no timestamp files, so their paths are empty.
		assertEquals("", maker.getTempvideotsFilePath());
		record(0, 10, false);
		File mp4 = new File(tmp.getRoot(), "new.mp4");
		assertTrue(maker.WriteMP4(mp4.getPath()));
		assertEquals(10, videoFrames(mp4));
		assertTrue(tempFilesGone());
	}

	@Test
	public void changeToOtherMp4ClosesASegmentWhileRecordingGoesOn() throws Exception {
		assertTrue(maker.initMP4Writer(RuntimeEnvironment.getApplication()));
		maker.initAudioParam(11, 8000, 160);
		record(0, 25, true);
		// Read before the switch, so the first segment's temp video file can be watched
		// afterwards.
		String firstVideo = maker.getTempvideoFilePath();
		File first = new File(tmp.getRoot(), "first.mp4");
		assertTrue(maker.ChangeTootherMP4(first.getPath()));
		// the next segment takes frames at once
		record(25, 50, true);
		// The first segment finishes on its own while recording goes on, so the test polls up to
		// about 10 s for its temp video file to go.
		for (int i = 0; i < 200 && new File(firstVideo).exists(); i++)
			Thread.sleep(50);
		assertFalse(new File(firstVideo).exists());
		assertEquals(25, videoFrames(first));
		File second = new File(tmp.getRoot(), "second.mp4");
		assertTrue(maker.WriteMP4(second.getPath()));
		assertEquals(25, videoFrames(second));
	}

	@Test
	public void headersOfTheTempFiles() throws Exception {
		// With nothing initialised, WriteMP4 fails.
		assertFalse(new MP4make().WriteMP4(new File(tmp.getRoot(), "none.mp4").getPath()));
		PlayerCore.isNewRecordMode = true;
		maker.initMP4Writer(RuntimeEnvironment.getApplication());
		maker.initAudioParam(11, 8000, 160);
		byte[] jpeg = new byte[1000];
		// One 1000-byte frame of type 2 and then one H.264 frame, both at 15 fps; the expected
		// file size is the two payloads plus 24 header bytes.
		maker.writevideoframeEx(jpeg, jpeg.length, 15, 2);
		maker.writevideoframeExEx(frames.get(0).array(), frames.get(0).capacity(), 15, 0, 1);
		maker.writeaudioframe(g711);
		maker.writeaudioframeEx(g711, 100, 2);
		byte[] video = Files.readAllBytes(new File(maker.getTempvideoFilePath()).toPath());
		assertEquals(24 + 1000 + frames.get(0).capacity(), video.length);
		assertEquals("mjpg", new String(video, 0, 4));
		assertArrayEquals(new byte[] { 0, 0, 0, 2, 0, 0, 3, (byte) 0xe8, 0, 0, 0, 15 }, java.util.Arrays.copyOfRange(video, 4, 16));
		byte[] audio = Files.readAllBytes(new File(maker.getTempaudioFilePath()).toPath());
		// The audio file is a 44-byte header plus the 160- and 100-byte frames, beginning with
		// audio71a.
		assertEquals(44 + 160 + 100, audio.length);
		assertEquals("audio71a", new String(audio, 0, 8));
		// sample rate, channels, frame size of the first frame, video frames before the audio
		assertArrayEquals(OWSPUtil.BigEdition(8000), java.util.Arrays.copyOfRange(audio, 16, 20));
		assertArrayEquals(OWSPUtil.BigEdition(160), java.util.Arrays.copyOfRange(audio, 24, 28));
		// Two video frames, the picture and the H.264 frame, were written before the first audio
		// frame, hence the 2.
		assertArrayEquals(OWSPUtil.BigEdition(2), java.util.Arrays.copyOfRange(audio, 28, 32));
	}

	@Test
	public void ffmpegExecuteReportsProgressSuccessAndFailure() throws Exception {
		List<String> results = new ArrayList<String>();
		List<Float> progress = new ArrayList<Float>();
		// Records each listener call, so that the order of success and failure and the last
		// progress value can be checked.
		Streamtomp4.OnCmdExecListener listener = new Streamtomp4.OnCmdExecListener() {
			public void onSuccess() { results.add("ok"); }
			public void onFailure() { results.add("failed"); }
			public void onProgress(float seconds) { progress.add(seconds); }
		};
		File out = new File(tmp.getRoot(), "three.mp4");
		// A return of 0 means success; the lavfi test source runs 3 s at 25 fps, hence 75 frames.
		assertEquals(0, new Streamtomp4().ffmpegExecute(new String[] { "ffmpeg", "-v", "error", "-f", "lavfi", "-i",
				"testsrc=size=32x32:rate=25:duration=3", "-c:v", "mpeg4", out.getPath() }, listener));
		assertEquals(75, videoFrames(out));
		// the output time reached, in seconds, as ffmpeg reports it
		assertEquals(3.0, progress.get(progress.size() - 1), 0.1);
		// A missing input makes ffmpeg fail: the return is non-zero, and onFailure follows the
		// earlier onSuccess.
		assertNotEquals(0, new Streamtomp4().ffmpegExecute(new String[] { "ffmpeg", "-v", "error", "-i",
				new File(tmp.getRoot(), "missing.h264").getPath(), out.getPath() + ".mp4" }, listener));
		assertEquals(List.of("ok", "failed"), results);
	}
}
