/*
 * Carries media type, timestamp, a data buffer and the video and audio stream parameters to a
 * start callback.
 */
package com.Player.Source;

/** 
* Data passed to the start callback.
*/
public class FileStartCallback {
	public int in_iMediaType;
	public int in_dwTimestamp;
	/**
	 * in_dwBufLen gives the data length, which can be shorter than the array.
	 */
	public byte[] in_pBuffer;
	public int in_dwBufLen;
    public int		 iVideoCodecId;
    public int     	 iVideoWidth;
    public int       iVideoHeight;
    public int       iVideoBitRate;
    public int       iVideoFrameRate;
    
    public int       iAudioCodecId;
    public int       iAudioBitRate;
    public int       iAudioSampleRate;
    public int       iAudioChNum; 
}
