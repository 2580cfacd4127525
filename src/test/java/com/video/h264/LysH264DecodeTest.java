/*
 * Tests a decoder that takes the sample camera's live frames and single frames made by ffmpeg and
 * checks the picture sizes it returns. Each test starts from the core built in core(), after the
 * test devices are copied into the temporary folder. Tests write their pictures into the shared
 * out buffer. create() registers a hardware-decode callback on the core before asking for a
 * decoder by type. It then runs the main looper so that each report has reached told before the
 * test reads it. The ffmpeg tests need an ffmpeg executable on the path.
 */
package com.video.h264;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import com.Player.Core.PlayerCore;
import com.Player.Source.OwspLiveSource;
import com.Player.Source.TSourceFrame;
import com.Player.TestDevices;
import com.video.VideoFrameInfor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LysH264DecodeTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	PlayerCore core;
	/**
	 * 160 * 120 * 4 = 76800 bytes, enough for the 38400-byte picture at two bytes a pixel and for
	 * the 28800-byte YUV picture.
	 */
	ByteBuffer out = ByteBuffer.allocate(160 * 120 * 4);
	/**
	 * Each report from the callback in create() is stored as mode when supported and as -mode when
	 * not, so -5 reads as mode 5 unsupported.
	 */
	List<Integer> told = new ArrayList<Integer>();

	@Before
	public void core() throws Exception {
		TestDevices.copy(tmp.getRoot());
		core = new PlayerCore(RuntimeEnvironment.getApplication());
	}

	/** The first frames of the sample camera's live stream, as a player receives them. */
	public static List<ByteBuffer> liveFrames(PlayerCore core, int count) throws Exception {
		OwspLiveSource source = new OwspLiveSource();
		source.InitParam("cam01", core);
		assertTrue(source.Play());
		List<ByteBuffer> frames = new ArrayList<ByteBuffer>();
		// A null frame means none is ready yet, so the loop waits 10 ms and asks again until count
		// frames are held.
		while (frames.size() < count) {
			TSourceFrame f = source.GetNextVideoFrame();
			if (f == null)
				Thread.sleep(10);
			else
				frames.add(ByteBuffer.wrap(f.iData));
		}
		source.Stop();
		return frames;
	}

	@Test
	public void decodesLiveFramesToRgb565() throws Exception {
		LysH264Decode decode = new LysH264Decode();
		assertEquals(0, decode.init());
		for (ByteBuffer frame : liveFrames(core, 3)) {
			// The buffer wraps the frame's whole data array, so its capacity is the frame's
			// length.
			VideoFrameInfor info = decode.DecodeOneFrame(frame, frame.capacity(), out, 2);
			assertEquals(160, info.VideoWidth);
			assertEquals(120, info.VideoHeight);
			assertEquals(160 * 120 * 2, info.DecodeLength);
		}
		decode.destroy();
	}

	@Test
	public void decodeExThenYuvAndRgb() throws Exception {
		LysH264Decode decode = new LysH264Decode();
		VideoFrameInfor none = decode.Yuv2Rgb(out, 2);
		// Before initEx and before any decode, no picture is held, so width, height and length all
		// come back as zero.
		assertEquals(0, none.VideoWidth + none.VideoHeight + none.DecodeLength);
		decode.initEx(0);
		ByteBuffer key = liveFrames(core, 1).get(0);
		assertTrue(decode.DecodeOneFrameEx(key, key.capacity()) > 0);
		// the key frame of a stream with B-frames gives no picture yet: the last picture stays
		ByteBuffer delayed = oneFrame("-pix_fmt", "yuv420p", "-c:v", "libx264", "-bf", "2", "-f", "h264");
		assertEquals(0, decode.DecodeOneFrameEx(delayed, delayed.capacity()));
		VideoFrameInfor yuv = decode.GetYuv(out);
		// 160 * 120 * 3 / 2 = 28800: a 19200-byte luma plane followed by two chroma planes of 4800
		// bytes each.
		assertEquals(160 * 120 * 3 / 2, yuv.DecodeLength);
		// the test pattern's colour bars: the luma plane is far from flat
		byte[] y = out.array();
		// The extremes start reversed, so the first byte sets both of them.
		int min = 255, max = 0;
		// Only the first 160 * 120 bytes are scanned, which is the luma plane that GetYuv wrote.
		for (int i = 0; i < 160 * 120; i++) {
			min = Math.min(min, y[i] & 0xff);
			max = Math.max(max, y[i] & 0xff);
		}
		assertTrue(max - min > 100);
		// The conversion works on the picture that is already held, with no new input, and gives
		// 160 * 120 * 2 = 38400 bytes.
		assertEquals(160 * 120 * 2, decode.Yuv2Rgb(out, 3).DecodeLength);
		decode.destroy();
		// a destroyed decoder has no picture, and a second destroy does nothing
		assertEquals(0, decode.Yuv2Rgb(out, 3).VideoWidth);
		decode.destroy();
	}

	LysH264Decode create(int type) {
		Handler handler = new Handler(Looper.getMainLooper());
		// The callback has to be registered before createDecodeByType, so that the decoder's
		// support report is recorded in told.
		core.setHardwareDecode(true, (mode, isSupport) -> told.add(isSupport ? mode : -mode));
		LysH264Decode decode = LysH264Decode.createDecodeByType(core, type, handler);
		// Running the main looper's queued tasks makes anything the decoder posted through handler
		// happen before the caller checks told.
		shadowOf(Looper.getMainLooper()).idle();
		return decode;
	}

	@Test
	public void hardwareDecodeFallsBackWithoutAMediaCodecDecoder() throws Exception {
		// No AVC codec is registered in this test, so mode 5 is reported as unsupported and the
		// core turns hardware decode off.
		LysH264Decode decode = create(0);
		assertEquals(-5, (int) told.get(0));
		assertFalse(core.isHardwareDecode());
		ByteBuffer key = liveFrames(core, 1).get(0);
		// The decoder that falls back still decodes the live key frame.
		assertEquals(160, decode.DecodeOneFrame(key, key.capacity(), out, 2).VideoWidth);

	}

	@Test
	public void hardwareDecodeIsToldSupportedWithAnAvcDecoder() {
		// An AVC format with empty profile levels and colour formats is enough for the codec list
		// to offer an AVC decoder.
		MediaCodecInfo.CodecCapabilities caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
				.setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
				.setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).setColorFormats(new int[0]).build();
		ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder").setCapabilities(caps).build());
		create(0);
		// Once the test decoder is registered, mode 5 is reported as supported.
		assertEquals(5, (int) told.get(0));
		assertTrue(core.isHardwareDecode());
	}

	/** One 160x120 test-pattern frame, encoded by ffmpeg with the given output options. */
	ByteBuffer oneFrame(String... options) throws Exception {
		File file = tmp.newFile();
		// The lavfi test source gives a single 160x120 frame, and the caller's options are added
		// before the output path so that they apply to the output.
		List<String> cmd = new ArrayList<String>(List.of("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
				"testsrc=size=160x120", "-frames:v", "1"));
		cmd.addAll(List.of(options));
		cmd.add(file.getPath());
		// inheritIO passes ffmpeg's errors to the test output, and any exit code other than 0
		// fails the test.
		assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
		return ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
	}

	@Test
	public void type4DecodesH265() throws Exception {
		ByteBuffer in = oneFrame("-c:v", "libx265", "-x265-params", "bframes=0:log-level=error", "-f", "hevc");
		LysH264Decode decode = create(4);
		// Type 4 reports mode 6, and it comes back unsupported because no codec for it is
		// registered here.
		assertEquals(-6, (int) told.get(0));
		VideoFrameInfor info = decode.DecodeOneFrame(in, in.capacity(), out, 2);
		assertEquals(120, info.VideoHeight);
		assertEquals(160 * 120 * 2, info.DecodeLength);
	}
}
