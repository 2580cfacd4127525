/*
 * Tests for the recording downloader, which sends one of cam01's recordings frame by frame, both
 * by device id and by cloud id with a user and password. downloadAll drains frames until one is
 * marked DownOver and checks that the percentage stays below 100 until then. The tests compare the
 * received bytes with the file on disk and check that an unknown file or device gives a zero
 * handle.
 */
package com.Player.Core;

import static org.junit.Assert.*;

import com.Player.Source.TDateTime;
import com.Player.Source.TDownFrame;
import com.Player.TestDevices;
import com.stream.NewAllStreamParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PlayerDownFileCoreTest {

	/**
	 * The recording's name; its bytes are read from cam01/record under the same name.
	 */
	static final String NAME = "20261212093000_20261212093100.mp4";
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	byte[] file;

	@Before
	public void devices() throws Exception {
		File devices = TestDevices.copy(tmp.getRoot());
		file = Files.readAllBytes(new File(devices, "cam01/record/" + NAME).toPath());
	}

	static byte[] downloadAll(PlayerDownFileCore down) {
		ByteArrayOutputStream received = new ByteArrayOutputStream();
		TDownFrame frame;
		do {
			frame = down.GetDownFileData();
			received.write(frame.iData, 0, frame.iLen);
			// Only the last frame may report 100 percent; every earlier frame must be below it.
			assertTrue(frame.DownOver == 1 || down.GetDownPos() < 100);
		} while (frame.DownOver != 1);
		return received.toByteArray();
	}

	@Test
	public void downloadsARecordingFrameByFrame() {
		PlayerDownFileCore down = new PlayerDownFileCore("cam01");
		// A positive return is the download handle; the size passed is the file's real length.
		assertTrue(down.StartDownFile(NAME, file.length, 0, new TDateTime(), new TDateTime()) > 0);
		assertEquals(0, down.GetDownPos());
		TDownFrame first = down.GetDownFileData();
		assertEquals(0, first.DownOver);
		int pos = down.GetDownPos();
		assertTrue(pos > 0 && pos < 100);
		byte[] rest = downloadAll(down);
		// The first frame plus all later frames add up to the whole file, and CurrentDownSize
		// counts the same total.
		assertEquals(file.length, first.iLen + rest.length);
		assertEquals(100, down.GetDownPos());
		assertEquals(file.length, down.CurrentDownSize);
		// Stopping returns 1 and resets the position to 0.
		assertEquals(1, down.StopDownFile());
		assertEquals(0, down.GetDownPos());
		// the camera was destroyed by the stop: a later release leaves it alone
		NewAllStreamParser log = new NewAllStreamParser();
		// Empties the client log first, so that anything Release logs would show up in the next
		// read.
		while (log.CLTGetLogData(0) != null)
			;
		down.Release();
		assertNull(log.CLTGetLogData(0));
	}

	@Test
	public void cloudDownloadGetsTheSameBytes() {
		PlayerDownFileCore down = new PlayerDownFileCore("cam01", "admin", "");
		assertTrue(down.StartDownFileByUMID(NAME, file.length) > 0);
		assertArrayEquals(file, downloadAll(down));
	}

	@Test
	public void unknownFileOrDeviceGivesNoHandle() {
		// Zero means no handle, whether the file or the device is unknown, with either start call.
		assertEquals(0, new PlayerDownFileCore("cam01").StartDownFile("nofile.mp4", 1, 0, new TDateTime(), new TDateTime()));
		assertEquals(0, new PlayerDownFileCore("nocam").StartDownFile(NAME, 1, 0, new TDateTime(), new TDateTime()));
		assertEquals(0, new PlayerDownFileCore("nocam", "admin", "").StartDownFileByUMID(NAME, 1));
	}
}
