package com.Player.Core;

import android.content.Context;

/**
 * The OpenGL player; it reads the same state as PlayerCore.
 */
public class PlayGlCore extends PlayerCore {

	/**
	 * Shares PlayerCore's static fields, so building one of these also resets nativeLibraryDir.
	 */
	public PlayGlCore(Context context) {
		super(context);
	}
}
