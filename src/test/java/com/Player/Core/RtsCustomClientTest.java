/*
 * Tests for the custom client: creating and destroying its server client, searching and setting a
 * camera's Wi-Fi, and the LAN device search. Setup writes two access points for cam01, adds an
 * empty cam02 folder and resets the static ClientID, so each test starts with no client. The Wi-Fi
 * search only finds access points once a client exists.
 */
package com.Player.Core;

import static org.junit.Assert.*;

import com.Player.Source.TDevWifiInfor;
import com.Player.TestDevices;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RtsCustomClientTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File devices;
	RtsCustomClient client = new RtsCustomClient();

	@Before
	public void devices() throws Exception {
		devices = TestDevices.copy(tmp.getRoot());
		TestDevices.write(devices, "cam01/wifi", "home,WPA2PSK,AES,-40,6\noffice,WPA2PSK,TKIP,-70,11\n");
		new File(devices, "cam02").mkdir();
		// ClientID is static and shared by every instance, so without this reset a client made in
		// one test would carry into the next.
		RtsCustomClient.ClientID = 0;
	}

	@Test
	public void clientLogsInAndOut() {
		// With no client, the connection state reads 0.
		assertEquals(0, client.QueryP2pServerConnState());
		// The returned id is non-zero and is also stored in the static ClientID.
		long id = client.PlayerClient_RTS_CreateClient("localhost", 8300);
		assertTrue(id != 0);
		assertEquals(id, RtsCustomClient.ClientID);
		assertEquals(Constants.NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK, client.QueryP2pServerConnState());
		client.PlayerClient_RTS_DestroyClient();
		assertEquals(0, client.QueryP2pServerConnState());
	}

	@Test
	public void wifiSearchNeedsAClientAndKeepsItsAccessPoints() {
		assertEquals(0, client.CameraSearchWifiAp(0, "cam01", 80, "admin", ""));
		client.PlayerClient_RTS_CreateClient("localhost", 8300);
		// The search returns the number of access points, which are then read by index from 0,
		// with null past the end.
		assertEquals(2, client.CameraSearchWifiAp(0, "cam01", 80, "admin", ""));
		assertEquals("office", client.CLTGetWifiApInfo(1).sSSID);
		assertEquals(-70, client.CLTGetWifiApInfo(1).iRSSI);
		assertEquals(11, client.CLTGetWifiApInfo(1).iChannel);
		assertNull(client.CLTGetWifiApInfo(2));
		// An unknown camera gives 0 access points even when a client exists.
		assertEquals(0, client.CameraSearchWifiAp(0, "nocam", 80, "admin", ""));
	}

	@Test
	public void wifiConfigIsWrittenToTheDevice() throws Exception {
		TDevWifiInfor wifi = new TDevWifiInfor();
		wifi.sWifiSSID = "home";
		wifi.sWifiPwd = "secret1";
		// 1 means written; the config lands in cam01/wifi.conf with the SSID and password in its
		// text.
		assertEquals(1, client.CameraSetWIFIConfig("cam01", 80, 0, "admin", "", wifi));
		assertTrue(TestDevices.read(devices, "cam01/wifi.conf").contains("sWifiSSID=home, sWifiPwd=secret1"));
		// An unknown camera gives 0.
		assertEquals(0, client.CameraSetWIFIConfig("nocam", 80, 0, "admin", "", wifi));
	}

	@Test
	public void lanSearchFindsEachDevice() {
		// The search finds one entry per device folder, cam01 then cam02, and cam02's address
		// reads as its folder name.
		assertEquals(0, client.StartSearchDev(1));
		assertEquals(2, client.GetSearchDevNum());
		assertEquals("cam01", client.SearchDevByIndex(0).sDevId);
		assertEquals("cam02", client.SearchDevByIndex(1).sIpaddr);
		client.StopSearchDev();
		// Stopping clears the results.
		assertEquals(0, client.GetSearchDevNum());
	}
}
