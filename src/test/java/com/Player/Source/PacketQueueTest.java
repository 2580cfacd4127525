/*
 * Tests the frame queue that the player reads from: a cursor hands out frames while the newest
 * stays queued, old frames are trimmed ahead of a far-back I-frame in playback mode, seeks move
 * the cursor to key frames or audio by timestamp, and the bit rate is measured over about three
 * seconds. Timestamps are in milliseconds.
 */
package com.Player.Source;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketQueueTest {

	/**
	 * Only the timestamp, kind (1 for a key frame) and length are set; no data is needed.
	 */
	static TSourceFrame frame(int pts, int kind, int len) {
		TSourceFrame f = new TSourceFrame();
		f.iPTS = pts;
		f.Framekind = kind;
		f.iLen = len;
		return f;
	}

	@Test
	public void cursorHandsOutFramesButKeepsTheNewest() {
		PacketQueue q = new PacketQueue();
		for (int i = 0; i < 3; i++)
			q.enQueue(frame(i * 40, i == 0 ? 1 : 0, 100));
		// Of three frames, two are handed out and the newest is held back, so size counts the one
		// left and allsize counts all three.
		assertEquals(0, q.getVideocurrent().iPTS);
		assertEquals(40, q.getVideocurrent().iPTS);
		assertNull(q.getVideocurrent());
		assertEquals(1, q.size());
		assertEquals(3, q.allsize());
	}

	@Test
	public void liveTrimsBeforeAnIFrame28sOlderAndPlaybackAt10s() {
		PacketQueue live = new PacketQueue();
		PacketQueue playback = new PacketQueue();
		playback.SetIsinplayback(true);
		int[] pts = { 0, 15000, 30000, 31000 };
		for (int p : pts) {
			live.enQueue(frame(p, 1, 10));
			playback.enQueue(frame(p, 1, 10));
		}
		// In live mode, moving the cursor to 2 keeps all four frames, while playback mode below
		// trims.
		live.setcurPos(2);
		assertEquals(30000, live.getVideocurrent().iPTS);
		assertEquals(4, live.allsize());
		playback.setcurPos(2);
		assertEquals(30000, playback.getVideocurrent().iPTS);
		// the I-frame at 15 s is 15 s older: what stood before it is dropped, the cursor follows
		assertEquals(3, playback.allsize());
		assertEquals(15000, playback.myList.getFirst().iPTS);
		assertEquals(2, playback.getcurPos());
	}

	@Test
	public void seeksIFramesAndAudio() {
		PacketQueue q = new PacketQueue();
		int[] pts = { 0, 5000, 12000, 20000, 45000, 46000 };
		for (int i = 0; i < pts.length; i++)
			q.enQueue(frame(pts[i], i == 2 || i == 3 ? 1 : 0, 10));
		// From cursor 0, the next I-frame is the one at 12 s, index 2.
		assertEquals(12000, q.gotoPlaybackIFrame());
		assertEquals(2, q.getcurPos());
		q.setcurPos(5);
		// 20 s lies 26 s back: within the 10..40 s window
		assertEquals(20000, q.gotoPlayfrontIFrame());
		assertEquals(3, q.getcurPos());
		// Audio seeks move to a frame near the given time: 5900 lands back on 5000, index 1, and
		// 45600 lands forward on 46000, index 5.
		assertEquals(5000, q.gotoPlaybackAudio(5900));
		assertEquals(1, q.getcurPos());
		assertEquals(46000, q.gotoPlayfrontAudio(45600));
		assertEquals(5, q.getcurPos());
		// A negative cursor is clamped to 0.
		q.setcurPos(-4);
		assertEquals(0, q.getcurPos());
	}

	@Test
	public void previewNeedsMoreThan25sBehindTheCursor() {
		PacketQueue q = new PacketQueue();
		q.enQueue(frame(0, 1, 10));
		q.enQueue(frame(26000, 0, 10));
		q.enQueue(frame(27000, 0, 10));
		// At cursor 0 nothing lies behind; from cursor 1 the frame at 26 s is more than 25 s past
		// the first, so a preview is present.
		assertFalse(q.IsHavePreview30s());
		q.setcurPos(1);
		assertTrue(q.IsHavePreview30s());
		// Removing the head moves the cursor back with it, and the audio cursor, like the video
		// one, holds back the newest frame.
		q.remove();
		assertEquals(0, q.getcurPos());
		assertEquals(26000, q.getAudiocurrent().iPTS);
		assertNull(q.getAudiocurrent());
		q.clear();
		assertTrue(q.isEmpty());
	}

	@Test
	public void bitRateIsTakenOverAboutThreeSeconds() throws Exception {
		PacketQueue q = new PacketQueue();
		// A single frame gives no rate yet; 384,000 bytes over about 3 s is 1,024,000 bits per
		// second, which the expected 1000 matches in units of 1024 bits.
		q.enQueue(frame(0, 1, 384000));
		assertEquals(0, q.GetFrameBitRate());
		Thread.sleep(3100);
		q.enQueue(frame(40, 0, 0));
		assertEquals(1000, q.GetFrameBitRate());
	}
}
