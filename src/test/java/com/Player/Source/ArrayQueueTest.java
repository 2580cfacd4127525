/*
 * Tests the byte ring buffer: wraparound keeps the order of the bytes, one slot stays unused so a
 * queue of size 4 holds only 3 bytes, and GotoBack rewinds the read position across the start of
 * the buffer.
 */
package com.Player.Source;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArrayQueueTest {

	@Test
	public void wrapsAroundAndKeepsOrder() {
		ArrayQueue q = new ArrayQueue(8);
		assertTrue(q.enqueue(new byte[] { 1, 2, 3, 4, 5, 6 }));
		assertArrayEquals(new byte[] { 1, 2, 3, 4 }, q.dequeue(4));
		// rear 6: two bytes go to the end and two to the start
		assertTrue(q.enqueue(new byte[] { 7, 8, 9, 10 }, 4));
		assertEquals(6, q.length());
		assertArrayEquals(new byte[] { 5, 6, 7, 8, 9, 10 }, q.dequeue(6));
		// An empty queue gives -1 for a single byte and null for a block.
		assertEquals(-1, q.dequeue());
		assertNull(q.dequeue(1));
	}

	@Test
	public void holdsOneLessThanItsSize() {
		ArrayQueue q = new ArrayQueue(4);
		// Four bytes do not fit in a size-4 queue, and after 1, 2 and 3 it is full.
		assertFalse(q.enqueue(new byte[] { 1, 2, 3, 4 }));
		assertFalse(q.enqueue(new byte[] { 1, 2, 3, 4 }, 4));
		assertTrue(q.enqueue(new byte[] { 1, 2 }));
		assertTrue(q.enqueue((byte) 3));
		assertFalse(q.enqueue((byte) 4));
		assertFalse(q.enqueue(new byte[] { 4 }, 1));
		assertEquals(1, q.dequeue());
		q.clear();
		assertEquals(0, q.length());
	}

	@Test
	public void gotoBackRereadsAcrossTheStart() {
		ArrayQueue q = new ArrayQueue(8);
		q.enqueue(new byte[] { 1, 2, 3, 4, 5, 6 });
		q.dequeue(6);
		q.enqueue(new byte[] { 7, 8, 9 });
		q.dequeue(3);
		// After nine reads, the read position is 1 in the 8-byte ring; stepping back 4 wraps to 5,
		// which holds 6, so 6, 7, 8 and 9 are read again.
		assertEquals(4, q.GotoBack(4));
		assertArrayEquals(new byte[] { 6, 7, 8, 9 }, q.dequeue(4));
	}
}
