/*
 * Checks LogUtil: a tag gets "->" appended, calls without a tag log under PlayClient->, each call
 * keeps its Android log level, and turning DEBUG off drops all output.
 */
package com.Player.Core.Utils;

import static org.junit.Assert.*;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

	/**
	 * DEBUG is static, so it is switched back on after each test; otherwise one test's switch
	 * would silence the next.
	 */
	@After
	public void on() {
		LogUtil.DEBUG = true;
	}

	@Test
	public void tagsGetAnArrowAndLevelsKeep() {
		LogUtil.LOGE("Net", "down");
		LogUtil.LOGD("up");
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Net->").get(0).type);
		assertEquals("up", ShadowLog.getLogsForTag("PlayClient->").get(0).msg);
		assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("PlayClient->").get(0).type);
	}

	@Test
	public void debugOffSilencesAll() {
		LogUtil.DEBUG = false;
		LogUtil.LOGI("Net", "x");
		LogUtil.LOGV("y");
		assertTrue(ShadowLog.getLogsForTag("Net->").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("PlayClient->").isEmpty());
	}
}
