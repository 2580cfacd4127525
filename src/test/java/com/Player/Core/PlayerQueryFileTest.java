/*
 * Tests for the recording query, which lists a device's files within a time range and hands them
 * out one by one. A query returns 1 when something matches, -1 when nothing does, and the
 * not-online error for an unknown device. GetNextRecFile and GetNextRecFileDate share one cursor
 * into the result, and Release clears it. A whole-day query on cam01 finds two recordings and one
 * picture.
 */
package com.Player.Core;

import static org.junit.Assert.*;

import com.Player.Source.SDKError;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.Player.TestDevices;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayerQueryFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File devices;
	PlayerQueryFile query = new PlayerQueryFile();

	/**
	 * Year and month are fixed to those of the sample files; only day, hour and minute vary.
	 */
	static TDateTime time(int day, int hour, int minute) {
		TDateTime t = new TDateTime();
		t.iYear = 2026;
		t.iMonth = 12;
		t.iDay = day;
		t.iHour = hour;
		t.iMinute = minute;
		return t;
	}

	@Before
	public void devices() throws Exception {
		devices = TestDevices.copy(tmp.getRoot());
	}

	@Test
	public void queryByDeviceIdWalksADaysRecordingsOldestFirst() {
		// Channel 0, the whole day, all file types; 1 means that files were found.
		assertEquals(1, query.QueryFile("cam01", 0, time(12, 0, 0), time(12, 23, 59),
				PlayerQueryFile.NPC_D_MON_FILE_TYPE_ALL, 0, 0));
		TVideoFile first = query.GetNextRecFile();
		assertEquals("20261212080000_20261212080100.mp4", first.FileName);
		// The size comes from the file on disk, the type is 1 for a video, and the start hour and
		// end minute are taken from the two timestamps in the name.
		assertEquals(new File(devices, "cam01/record/" + first.FileName).length(), first.nFileSize);
		assertEquals(1, first.nFileType);
		assertEquals(8, first.shour);
		assertEquals(1, first.eminute);
		// Results come oldest first, with pictures placed among the recordings by start time.
		assertEquals("20261212093000_20261212093000.jpg", query.GetNextRecFile().FileName);
		// both walks advance the one list
		TVideoFile third = query.GetNextRecFileDate();
		assertEquals("20261212093000_20261212093100.mp4", third.FileName);
		assertEquals(12, third.day);
		// Three entries have been read, so the list is spent; after Release it stays empty.
		assertNull(query.GetNextRecFile());
		query.Release();
		assertNull(query.GetNextRecFile());
	}

	@Test
	public void cloudAndAddressQueriesFilterByTypeAndTime() {
		// By cloud id, recordings only, from 9 to 10 o'clock: only the half-past-nine recording
		// overlaps that range, so it comes back alone.
		assertEquals(1, query.QueryFile("cam01", "admin", "", 0, 1, time(12, 9, 0), time(12, 10, 0),
				PlayerQueryFile.NPC_D_MON_FILE_TYPE_RECORD, 0, 0));
		assertEquals("20261212093000_20261212093100.mp4", query.GetNextRecFileDate().FileName);
		assertNull(query.GetNextRecFileDate());
		// By vendor and address, pictures only, on channel 3; the returned file carries that
		// channel and type 2.
		assertEquals(1, query.QueryFile(Constants.NPC_D_MON_VENDOR_ID_UMSP, "cam01", 80, "admin", "", 3, 1,
				time(12, 0, 0), time(13, 0, 0), PlayerQueryFile.NPC_D_MON_FILE_TYPE_PICTRUE, 0, 0));
		TVideoFile picture = query.GetNextRecFile();
		assertEquals(2, picture.nFileType);
		assertEquals(3, picture.Channel);
		assertNull(query.GetNextRecFile());
		// nothing overlaps the day before
		assertEquals(-1, query.QueryFile("cam01", 0, time(11, 0, 0), time(11, 23, 59), 0, 0, 0));
	}

	@Test
	public void unknownDeviceAndShortUmidFail() {
		// An unknown device gives the not-online error both by device id and by cloud id, while a
		// two-character cloud id gives -1 and leaves no results.
		assertEquals(SDKError.Statue_DeviceIsNotOnLine, query.QueryFile("nocam", 0, time(12, 0, 0), time(12, 23, 0), 0, 0, 0));
		assertEquals(SDKError.Statue_DeviceIsNotOnLine, query.QueryFile("nocam", "admin", "", 0, 1, time(12, 0, 0), time(12, 23, 0), 0, 0, 0));
		assertEquals(-1, query.QueryFile("ca", "admin", "", 0, 1, time(12, 0, 0), time(12, 23, 0), 0, 0, 0));
		assertNull(query.GetNextRecFile());
	}
}
