/*
 * Tests small source helpers: parsing a comma-separated key=value connect string into a
 * TDevNodeInfor, formatting the current time as hours and minutes, and logging an uncaught thread
 * exception.
 */
package com.Player.Source;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SourceUtilsTest {

	@Test
	public void connectParamsBecomeANode() {
		// Each known key fills one field, an empty DevUserPwd becomes an empty string, and the
		// second argument becomes the connection mode.
		TDevNodeInfor n = TDevNodeInfor.changeToTDevNodeInfor(
				"VendorId=1009,DevId=cam1,DevIp=cam1.lan,DevPort=34567,DevUserName=admin,DevUserPwd=,DevChNo=2,DevStreamNo=1", 1);
		assertEquals(1009, n.dwVendorId);
		assertEquals("cam1", n.pDevId);
		assertEquals("cam1.lan", n.pAddress);
		assertEquals(34567, n.devport);
		assertEquals("admin", n.pDevUser);
		assertEquals("", n.pDevPwd);
		assertEquals(2, n.iChNo);
		assertEquals(1, n.streamtype);
		assertEquals(1, n.iConnMode);
	}

	@Test
	public void connectParamsRules() {
		// a value keeps only what stands before its own "=", unknown keys are skipped
		TDevNodeInfor n = TDevNodeInfor.changeToTDevNodeInfor("DevId=a=b,Other=1", 0);
		assertEquals("a", n.pDevId);
		// A bad number surfaces as NumberFormatException and an empty VendorId as
		// ArrayIndexOutOfBoundsException; the parser catches neither.
		try {
			TDevNodeInfor.changeToTDevNodeInfor("DevPort=x", 0);
			fail();
		} catch (NumberFormatException expected) {
		}
		try {
			TDevNodeInfor.changeToTDevNodeInfor("VendorId=", 0);
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void timeIsZeroPaddedHoursAndMinutes() {
		// Fixes the zone to UTC and Robolectric's clock to a set minute of the day, so the text
		// depends only on that minute; 9:05 shows that both parts are zero-padded.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		long midnight = System.currentTimeMillis() / 86400000L * 86400000L;
		SystemClock.setCurrentTimeMillis(midnight + (9 * 60 + 5) * 60000L);
		assertEquals("09:05", SystemTime.initTime());
		SystemClock.setCurrentTimeMillis(midnight + (23 * 60 + 45) * 60000L);
		assertEquals("23:45", SystemTime.initTime());
	}

	@Test
	public void uncaughtExceptionIsLoggedWithItsMessage() throws Exception {
		Thread t = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		// The handler logs at ERROR under its class name, with the exception's message at the end
		// of the text.
		t.setUncaughtExceptionHandler(new CustomExceptionHandler());
		t.start();
		t.join();
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("CustomExceptionHandler").get(0);
		assertEquals(Log.ERROR, item.type);
		assertTrue(item.msg.endsWith("boom"));
	}
}
