/*
 * Tests the live source against the camera folders: Play opens a camera by its address, and frames
 * are then fetched by polling, since one may not be ready yet. next retries every 10 ms up to 100
 * times and fails the test if no frame comes. The tests check that video frames are the stream's
 * leading bytes in order with rising timestamps, that audio has encode type 11, that PTZ calls
 * reach the camera, and that an oversized frame or a bad address is handled.
 */
package com.Player.Source;

import static org.junit.Assert.*;

import com.Player.Core.PlayerCore;
import com.Player.TestDevices;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OwspLiveSourceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File devices;
	OwspLiveSource source = new OwspLiveSource();
	PlayerCore core;

	@Before
	public void devices() throws Exception {
		devices = TestDevices.copy(tmp.getRoot());
		core = new PlayerCore(RuntimeEnvironment.getApplication());
	}

	static TSourceFrame next(OwspLiveSource source, boolean video) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			TSourceFrame f = video ? source.GetNextVideoFrame() : source.GetNextAudioFrame();
			if (f != null)
				return f;
			Thread.sleep(10);
		}
		fail("no frame");
		return null;
	}

	@Test
	public void playsTheCamerasLiveStream() throws Exception {
		// InitParam takes the camera name, with the port and path after it, and the core; Play
		// then starts the stream and sets the PLAYING state.
		assertTrue(source.InitParam("cam01:34567/live", core));
		assertTrue(source.Play());
		assertEquals(SDKError.Statue_PLAYING, source.GetSourceState());
		byte[] stream = Files.readAllBytes(new File(devices, "cam01/live.h264").toPath());
		ByteArrayOutputStream got = new ByteArrayOutputStream();
		int lastPts = -1;
		for (int i = 0; i < 5; i++) {
			TSourceFrame f = next(source, true);
			// Only the first frame has kind 1, the key frame; each frame's iLen matches its data.
			assertEquals(i == 0 ? 1 : 0, f.Framekind);
			assertEquals(0, f.EncodeType);
			assertEquals(f.iLen, f.iData.length);
			assertTrue(f.iPTS > lastPts);
			lastPts = f.iPTS;
			got.write(f.iData);
		}
		// the frames are the stream's first access units, parameter sets with the key frame
		assertArrayEquals(Arrays.copyOf(stream, got.size()), got.toByteArray());
		// The first audio frame's bytes are the start of the camera's g711a file.
		byte[] g711 = Files.readAllBytes(new File(devices, "cam01/live.g711a").toPath());
		TSourceFrame audio = next(source, false);
		assertEquals(11, audio.EncodeType);
		assertArrayEquals(Arrays.copyOf(g711, audio.iLen), audio.iData);
		assertTrue(next(source, false).iPTS > audio.iPTS);
		// After a pause both queues have filled, and more audio than video is waiting.
		Thread.sleep(200);
		assertTrue(source.GetVideoFrameLeft() > 0);
		assertTrue(source.GetAudioFrameLeft() > source.GetVideoFrameLeft());
		// Each PTZ call appends a line to the camera's ptz file with its two values and a 0.
		source.SetPtz(3, 5);
		source.SetPtzEx(4, 6);
		assertEquals("3 5 0\n4 6 0\n", TestDevices.read(devices, "cam01/ptz"));
		// Stop sets the STOP state, hands out no more video and empties the audio queue.
		source.Stop();
		assertEquals(SDKError.Statue_STOP, source.GetSourceState());
		assertNull(source.GetNextVideoFrame());
		assertEquals(0, source.GetAudioFrameLeft());
	}

	@Test
	public void aFrameBiggerThanTheBufferIsPassedOver() throws Exception {
		// Builds a stream of one frame of over 200,000 bytes followed by two copies of a short
		// frame, and writes it as a new camera folder.
		byte[] big = new byte[200000];
		Arrays.fill(big, (byte) 1);
		byte[] small = { 0, 0, 0, 1, 0x41, (byte) 0x9a, 1, 1 };
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		stream.write(new byte[] { 0, 0, 0, 1, 0x65, (byte) 0x88 });
		stream.write(big);
		stream.write(small);
		stream.write(small);
		File camera = new File(devices, "bigcam");
		assertTrue(camera.mkdir());
		Files.write(new File(camera, "live.h264").toPath(), stream.toByteArray());
		source.InitParam("bigcam", core);
		assertTrue(source.Play());
		// the key frame does not fit the 153,600-byte buffer: the stream goes on with the next
		assertArrayEquals(small, next(source, true).iData);
		assertArrayEquals(small, next(source, true).iData);
	}

	@Test
	public void unknownOrShortAddressFailsToPlay() {
		// Neither an unknown camera nor the short name cam can be played, and both end in
		// ConnectFail.
		source.InitParam("nocam:80", core);
		assertFalse(source.Play());
		assertEquals(SDKError.Statue_ConnectFail, source.GetSourceState());
		source.InitParam("cam", core);
		assertFalse(source.Play());
		assertEquals(SDKError.Statue_ConnectFail, source.GetSourceState());
	}
}
