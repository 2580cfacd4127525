/*
 * Reports which streams are present, their codec, size, rate and channel parameters, the media
 * time and a result code.
 */
package com.Player.Source;

/** 
* Information of streaming media.
*/
public class HlsMediaInfo {
   /**
    * The video fields below are read together with this flag; audio uses bHaveAudio the same way.
    */
   public  boolean  bHaveVideo;
   public  int		 iVideoCodecId;
   public  int     	 iVideoWidth;
   public  int       iVideoHeight;
   public  int       iVideoBitRate;
   public  int       iVideoFrameRate;  
   
   public  boolean   bHaveAudio;
   public  int       iAudioCodecId;
   public  int       iAudioBitRate;
   public  int       iAudioSampleRate;
   public  int       iAudioChNum;
   
   public  int       iMediaTime;
   public  int	     iRet;
}
