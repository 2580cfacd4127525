/*
 * Package-private callback with one no-argument method, onAsyncStop, returning nothing.
 */
package com.Player.Core;

interface StopAsyncRunnable {
	public void onAsyncStop();
}
