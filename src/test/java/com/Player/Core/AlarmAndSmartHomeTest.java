/*
 * Robolectric tests for the alarm push client and the smart-home client, each run against a fresh
 * copy of the device folders from TestDevices, with alarm, sensor and version files written in
 * first. The alarm test reads a session's queued alarms until none remain, then checks that a
 * restart replays them and that a stop clears the state. The smart-home test walks the pairing and
 * unpairing of nearby sensors through the sensor list, umids and types.
 */
package com.Player.Core;

import static org.junit.Assert.*;

import com.Player.Source.TAlarmPushInfor;
import com.Player.TestDevices;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AlarmAndSmartHomeTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File devices;

	@Before
	public void devices() throws Exception {
		devices = TestDevices.copy(tmp.getRoot());
		// Each alarm line is type, time, then text; the gateway's line shows that the text keeps
		// its own comma, since "probe, kitchen" comes back whole.
		TestDevices.write(devices, "cam01/alarms", "2,2026-12-12 08:00:01,motion at door\n4,2026-12-12 08:10:00,video lost\n");
		TestDevices.write(devices, "gw01/alarms", "5,2026-12-12 09:00:00,probe, kitchen\n");
		// smarthome holds the paired sensors as id, type, umid; nearby lists the sensors that a
		// later add or remove acts on.
		TestDevices.write(devices, "gw01/smarthome", "1,3,umidA\n");
		TestDevices.write(devices, "gw01/nearby", "1,3,umidA\n2,4,umidB\n");
		TestDevices.write(devices, "gw01/version", "1.2.0\n");
	}

	@Test
	public void alarmServerPushesEachAlarmOnce() {
		AlarmServerClient server = AlarmServerClient.getInstanse();
		// Before any start, the state query gives -1.
		assertEquals(-1, server.queryAlarmServerState());
		assertTrue(server.startAlarmServer("localhost", 8888, "user", 1, "phone", "owner", "en", ""));
		// A start moves the connection state straight to LOGIN_OK.
		assertEquals(Constants.NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK, server.queryAlarmServerState());
		TAlarmPushInfor first = server.getAlarmServerMsg();
		assertEquals("cam01", first.sDevId);
		assertEquals(2, first.iAlarmType);
		assertEquals("2026-12-12 08:00:01", first.tAlarmTime);
		assertEquals("motion at door", first.sAlarmInfo);
		assertEquals("video lost", server.getAlarmServerMsg().sAlarmInfo);
		assertEquals("probe, kitchen", server.getAlarmServerMsg().sAlarmInfo);
		// Alarms come camera first, then gateway; once all three are read, the next read gives
		// null.
		assertNull(server.getAlarmServerMsg());
		// a restart is a new session: the device's alarms come again
		server.startAlarmServer("localhost", 8888, "user", 1, "phone", "owner", "en", "");
		assertEquals("motion at door", server.getAlarmServerMsg().sAlarmInfo);
		// Stop resets the state to -1 and leaves nothing to read.
		server.stopAlarmServer();
		assertEquals(-1, server.queryAlarmServerState());
		assertNull(server.getAlarmServerMsg());
	}

	@Test
	public void smartHomePairsAndUnpairsTheNearbySensors() {
		SmartHomeClient home = new SmartHomeClient();
		// initSmartHome gives 0; connecting to a gateway that has no folder gives -1.
		assertEquals(0, home.initSmartHome("localhost", 9000, "id", "pwd"));
		assertEquals(-1, home.smartHomeConnect("nogw"));
		assertEquals(0, home.smartHomeConnect("gw01"));
		assertEquals("1.2.0", home.smartHomeGetVersion());
		// Only sensor 1 is paired at first, and sensor 2 exists only in nearby, so its type reads
		// -1.
		assertArrayEquals(new int[] { 1 }, home.smartHomeGetDevList());
		assertEquals("umidA", home.smartHomeGetUmid(1));
		assertEquals(3, home.smartHomeGetType(1));
		assertEquals(-1, home.smartHomeGetType(2));
		// Add opens a session; a remove while it is open is refused with -1, and the list stays as
		// it was until stop ends the session.
		assertEquals(0, home.smartHomeAddDev());
		assertEquals(-1, home.smartHomeRemoveDev());
		assertArrayEquals(new int[] { 1 }, home.smartHomeGetDevList());
		// Stop closes an add session with 1, and sensor 2 from nearby is now paired; after a
		// remove it closes with 2, and both sensors are gone.
		assertEquals(1, home.smartHomeStopAddOrRemove());
		assertArrayEquals(new int[] { 1, 2 }, home.smartHomeGetDevList());
		assertEquals("umidB", home.smartHomeGetUmid(2));
		assertEquals(0, home.smartHomeRemoveDev());
		assertEquals(2, home.smartHomeStopAddOrRemove());
		assertArrayEquals(new int[0], home.smartHomeGetDevList());
		// With no session open, stop gives -1.
		assertEquals(-1, home.smartHomeStopAddOrRemove());
		home.smartHomeAddDev();
		home.smartHomeStopAddOrRemove();
		// After another add, setting defaults gives 0 and leaves no sensors paired.
		assertEquals(0, home.smartHomeSetDefualt());
		assertArrayEquals(new int[0], home.smartHomeGetDevList());
		// Once the client is stopped, it has no list and returns null.
		home.smartHomeStop();
		assertNull(home.smartHomeGetDevList());
	}
}
