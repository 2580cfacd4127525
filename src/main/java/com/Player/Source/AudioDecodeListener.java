/*
 * Declares callbacks for starting audio decoding, video decoding and talk on a player.
 */
package com.Player.Source;

import com.Player.Core.PlayerCore;
import com.video.h264.DecodeDisplay;

public interface AudioDecodeListener {
	void StartAudioDecode(PlayerCore playerCore, DecodeDisplay decodeDisplay);
	void startVideoDecode(DecodeDisplay decodeDisplay);
	void StartTalk(PlayerCore playerCore);
}
