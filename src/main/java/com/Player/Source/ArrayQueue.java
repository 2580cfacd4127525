/*
 * Holds a fixed-size circular byte buffer indexed by front (read) and rear (write). One slot
 * always stays empty, so front == rear means empty and capacity is size - 1. The enqueue, dequeue
 * and GotoBack methods move these shared indices without locking.
 */
package com.Player.Source;

import android.util.Log;

public class ArrayQueue {
	int size, front, rear;
	byte[] buffer;

	public ArrayQueue(int size) {
		this.size = size;
		buffer = new byte[size];
		front = 0;
		rear = 0;
	}

	/**
	 * Full when advancing rear would land on front; with size 8, at most 7 bytes fit.
	 */
	public boolean enqueue(byte item) {
		if ((rear + 1) % size == front) {
			return false;
		}
		buffer[rear] = item;
		rear = (rear + 1) % size;
		return true;
	}

	public boolean enqueue(byte[] item) {
		if ((rear + 1) % size == front) {
			// Queue overflow
			return false;
		}
		int itemLength = item.length;
		// Rejects the whole array rather than writing part of it, or filling the empty slot.
		if (itemLength >= size - length()) {
			return false;
		}
		// Example with size 8, front 2, rear 6: length() is 4, and 3 bytes fit since 3 < 4. Two
		// bytes go to slots 6 and 7, rear wraps to 0, one byte goes to slot 0, and rear ends at 1.
		if (size - rear >= itemLength) {// no jump
			System.arraycopy(item, 0, buffer, rear, itemLength);
			rear = (rear + itemLength) % size;
		} else {// jumping
			int bytesToEnd = size - rear;
			System.arraycopy(item, 0, buffer, rear, bytesToEnd);
			rear = (rear + bytesToEnd) % size;
			System.arraycopy(item, bytesToEnd, buffer, rear, itemLength - bytesToEnd);
			rear = (rear + itemLength - bytesToEnd) % size;
		}
		return true;
	}
	public boolean enqueue(byte[] item,int itemLength) {
		if ((rear + 1) % size == front) {
			// Queue overflow
			return false;
		}
		// Only the first itemLength bytes of item are copied; item must hold at least that many.
		if (itemLength >= size - length()) {
			return false;
		}
		if (size - rear >= itemLength) {// no jump
			System.arraycopy(item, 0, buffer, rear, itemLength);
			rear = (rear + itemLength) % size;
		} else {// jumping
			int bytesToEnd = size - rear;
			System.arraycopy(item, 0, buffer, rear, bytesToEnd);
			rear = (rear + bytesToEnd) % size;
			System.arraycopy(item, bytesToEnd, buffer, rear, itemLength - bytesToEnd);
			rear = (rear + itemLength - bytesToEnd) % size;
		}
		return true;
	}

	public byte dequeue() {
		if (length() == 0) {
			// -1 is also how a stored 0xFF byte reads, so length() tells empty apart from data.
			return -1;
		}
		byte value = buffer[front];
		front = (front + 1) % size;
		return value;
	}

	/**
	 * Copies from front to the buffer end, then continues from index 0 when the request runs past
	 * it; an empty queue gives null.
	 */
	public byte[] dequeue(int length) {
		int bytesToEnd = size - front;
		byte[] data = new byte[length];
		if (length() == 0) {
			return null;
		}
		if (bytesToEnd >= length) {
			System.arraycopy(buffer, front, data, 0, length);
			front = (front + length) % size;
		} else {
			System.arraycopy(buffer, front, data, 0, bytesToEnd);
			System.arraycopy(buffer, 0, data, bytesToEnd, length - bytesToEnd);
			front = (front + length) % size;
		}
		return data;
	}

	/**
	 * Moves front back by back bytes, making already-read bytes readable again, and returns the
	 * new length. With size 8, front 1, back 3, front becomes 6.
	 */
	public int GotoBack(int back) {
		if (front >= back) {
			front = front - back;
		} else {
			front = front + size - back;
			Log.e("ArrayQueue_GotoBack", "front is: " + front);
		}
		return ((rear + size - front) % size);
	}

	public int length() {
		// Adding size keeps the value non-negative when rear is behind front: rear 1, front 6,
		// size 8 gives 3.
		return ((rear + size - front) % size);
	}

	public void clear() {
		// Only the indices reset; old bytes stay in buffer and are overwritten by later enqueues.
		front = 0;
		rear = 0;
	}
}
