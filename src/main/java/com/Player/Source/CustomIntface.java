package com.Player.Source;

/**
 * Receives custom data for a session.
 */
public interface CustomIntface {

    /*
		Callback receiving custom data from the SDK for a session.
	*/

	int CallBack(String dwSessionID,TCustomData customData);
}
