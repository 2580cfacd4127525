/*
 * A final holder of sixteen int fields. It has the same fields as TMediaFrameData except the byte
 * buffer, so it carries frame metadata without the frame data.
 */
package com.Player.Source;

public final class TMediaFrameInfo {
	public int iMediaType;
	public int iTimestamp;
	
	public int iVideoCodecId;
    public int iVideoWidth;
    public int iVideoHeight;
    public int iVideoBitRate;
    public int iVideoFrameRate;
    public int iVideoFrameType;
    
    public int iAudioCodecId;
    public int iAudioBitRate;
    public int iAudioSampleRate;
    public int iAudioChNum;
   
    public int iFrameFlag;
    public int iPlayPos;
    public int iFileTotalLen;
    public int iFrameDataLen;
}
