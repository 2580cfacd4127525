/*
 * A final holder with the same sixteen int fields as TMediaFrameInfo plus the frame bytes
 * themselves.
 */
package com.Player.Source;

public final class TMediaFrameData {
	public int			iMediaType;
	public int			iTimestamp;
	public int			iVideoCodecId;
    public int			iVideoWidth;
    public int			iVideoHeight;
    public int			iVideoBitRate;
    public int			iVideoFrameRate;
    public int			iVideoFrameType;
    public int			iAudioCodecId;
    public int			iAudioBitRate;
    public int			iAudioSampleRate;
    public int			iAudioChNum;
   
    public int			iFrameFlag;
    public int			iPlayPos;
    public int			iFileTotalLen;
	/**
	 * Starts null and is not linked to iFrameDataLen. The buffer length and that field can
	 * disagree unless the code filling them keeps them in step.
	 */
	public byte[] 		byFrameDataBuf = null;
	public int 			iFrameDataLen;
}
