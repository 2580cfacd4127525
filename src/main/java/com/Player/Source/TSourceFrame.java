/*
 * A final holder of a byte buffer iData and fourteen int fields. iData starts null and iLen is
 * separate, so nothing here keeps the two consistent.
 */
package com.Player.Source;

public final class TSourceFrame {
	public byte[] 		iData = null;
	public int 			iLen;
	public int			EncodeType;
	public int 			iVideoFrameRate;
	public int 			iAudioSampleRate;
    public int 			iVideoWidth;
    public int 			iVideoHeight;
	public int 			iPTS;
	public int			iFrameFlag;
	public int			iStatue;
	public int			iReserved;
	public int 			Framekind;
	public int          nParam1;
	public int          nParam2;
	public int 			dwPlayPos;
}
