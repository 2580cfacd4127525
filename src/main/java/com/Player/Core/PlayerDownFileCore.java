/*
 * Downloads a recorded file from a camera frame by frame through a native stream parser and tracks
 * progress. A caller starts with StartDownFile (device number) or StartDownFileByUMID (cloud
 * credentials); each releases any previous camera, then creates and connects a camera and opens
 * the download, keeping parser and handle in fields. GetDownFileData and GetDownPos read through
 * that handle, and StopDownFile closes the download and releases the camera. cloudMode records
 * which start ran, so releaseCamera destroys the camera the matching way.
 */
package com.Player.Core;

import android.util.Log;

import com.Player.Source.TDateTime;
import com.Player.Source.TDownFrame;
import com.Player.Source.TMediaFrameInfo;
import com.stream.NewAllStreamParser;

public class PlayerDownFileCore {

	/**
	 * Set by each start method; chooses RTS_DestroyCamera or DestroyCamera when the camera is
	 * released.
	 */
	boolean cloudMode = false;
	public String DeviceNo;//dps id
	
	public NewAllStreamParser Newstreamparser = null;
	
	/**
	 * Bytes received so far, summed in GetDownFileData and set to AllFileSize on the last frame.
	 */
	public long CurrentDownSize = 0;
	public long AllFileSize = 0;
	
	/**
	 * Native download handle; zero means no download is open.
	 */
	int	downHandle = 0;
	public String sDevUmid;
	public String sDevUserName;
	public String sDevPwd;
	
	public static int  NPC_D_MON_MEDIA_TYPE_VIDEO = 				0;	//视频
	public static int  NPC_D_MON_MEDIA_TYPE_AUDIO = 				1;  //音频
	public static int  NPC_D_MON_MEDIA_TYPE_PICTURE = 				2;  //图片	
	
	
																	//所有视频的CODEID ID从10开始	
	public static int  NPC_D_MON_CODEC_ID_VEDIO_H264 = 				10;  //编码为H.264	
	public static int  NPC_D_MON_CODEC_ID_VEDIO_MPEG4 = 			11;  //编码为 mpeg4	
	public static int  NPC_D_MON_CODEC_ID_VEDIO_MJPG = 				12;  //编码为 Mjpg	
	
															//所有音频的CODEID ID从20开始
	public static int  NPC_D_MON_CODEC_ID_AUDIO_AAC = 				20;  //编码为AAC		
	public static int  NPC_D_MON_CODEC_ID_AUDIO_PCMA = 				21;  //编码为 CODEC_ID_PCM_ALAW	
	public static int  NPC_D_MON_CODEC_ID_AUDIO_PCMU = 				22;  //编码为 CODEC_ID_PCM_ULAW		
	public static int  NPC_D_MON_CODEC_ID_AUDIO_ADPCM = 			23;  //编码为 CDK端IMA ADPCM压缩格式  2比特单声道视频4比特		
	public static int  NPC_D_MON_CODEC_ID_AUDIO_G726 = 				24;  //编码为G726	
	public static int  NPC_D_MON_CODEC_ID_AUDIO_AMRNB = 			25;  //编码为AMR-NB
	public static int  NPC_D_MON_CODEC_ID_AUDIO_ADPCM_DJ = 			26;  //编码为 4比特单声道视频4比特
	
	public PlayerDownFileCore(String tmpDeviceNo)
	{
		// Used with StartDownFile, which creates the camera from DeviceNo; the cloud fields stay
		// null.
		DeviceNo = tmpDeviceNo;
	}

	/**
	 * 云下载
	 * @param sDevUmid
	 * @param sDevUserName
	 * @param sDevPwd
	 */
	public PlayerDownFileCore(String sDevUmid, String sDevUserName, String sDevPwd){
		// Used with StartDownFileByUMID; DeviceNo stays null.
		this.sDevUmid = sDevUmid;
		this.sDevUserName = sDevUserName;
		this.sDevPwd = sDevPwd;
	}
	

	public void Release()
	{
		// AllFileSize is kept, so only the running count is reset.
		CurrentDownSize = 0;
		releaseCamera();
	}
	
	//释放摄像机
	private void releaseCamera()
	{
		// With no camera there is nothing to stop, so a second release call returns here.
		if(Newstreamparser == null)
			return;
		
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		if(cloudMode){
			Newstreamparser.RTS_DestroyCamera();
		}else{
			Newstreamparser.DestroyCamera(RtsCustomClient.ClientID);
		}
		Newstreamparser = null;
		downHandle = 0;
	}


	/**
	 * 获得设备是使用那个公司的协议
	 * @param DeviceID
	 * @return 厂商ID
	 */
	int getVendorId(String DeviceID){
		// A 16-character ID maps to HZXM whatever its prefix; otherwise an ID starting with xm, Xm
		// or xM maps to HZXM and any other, including XM, maps to UMSP. E.g. "xm01" gives HZXM and
		// "ab01" gives UMSP. An ID shorter than two characters makes substring throw.
		if(DeviceID.length() == 16){
			return Constants.NPC_D_MON_VENDOR_ID_HZXM;
		}else if(!(DeviceID.substring(0,2).contains("xm")|| DeviceID.substring(0,2).contains("Xm") ||  DeviceID.substring(0,2).contains("xM"))){
			return Constants.NPC_D_MON_VENDOR_ID_UMSP;
		}
		return Constants.NPC_D_MON_VENDOR_ID_HZXM;
	}


	public long StartDownFileByUMID(String pDownFileName, int DownFileSize){
		CurrentDownSize = 0;
		AllFileSize = DownFileSize;
		
		// 先释放前一个CAMREA IP对象
		releaseCamera();
		cloudMode = true;
		Newstreamparser = new NewAllStreamParser();
		
		
		long h = Newstreamparser.RTS_CreateCameraOfCloud(getVendorId(sDevUmid),sDevUmid,sDevUserName,sDevPwd, 0, 1);
		if (h != 0)
		{
			Log.e("CreateCamera", "CreateCamera success....");
		}
		else
		{
			// On failure the new parser stays set with cloudMode true, so a later Release still
			// stops and destroys it.
			Log.e("CreateCamera", "CreateCamera fail....");
			return 0;
		}

		h = Newstreamparser.Camera_Connect();
		if (h > 0)
		{
			Log.e("Camera_Connect", "Camera_Connect success....");
		}
		else
		{
			Log.e("CreateCamera", "CreateCamera fail....");
			return 0;
		}
		
		//开始下载文件
		downHandle = Newstreamparser.Stream_CameraRecFileStartDown(pDownFileName,0,new TDateTime(),new TDateTime());
		return downHandle;
	}
	
	
	//启动文件下载 
	public int StartDownFile(String pDownFileName, int DownFileSize, int IfCtrlTime, TDateTime tPlayBeginTime, TDateTime tPlayEndTime)
	{	
		CurrentDownSize = 0;
		AllFileSize = DownFileSize;
		
		// 先释放前一个CAMREA IP对象
		releaseCamera();
		cloudMode = false;
		Newstreamparser = new NewAllStreamParser();
		
		long h = Newstreamparser.Create_Camera(DeviceNo);
		if (h > 0)
		{
			Log.e("CreateCamera", "CreateCamera success....");
		}
		else
		{
			Log.e("CreateCamera", "CreateCamera fail....");
			return 0;
		}

		h = Newstreamparser.Camera_Connect();
		if (h > 0)
		{
			Log.e("Camera_Connect", "Camera_Connect success....");
		}
		else
		{
			Log.e("Camera_Connect", "Camera_Connect fail....");
			return 0;
		}
		
		//开始下载文件
		downHandle = Newstreamparser.Stream_CameraRecFileStartDown(pDownFileName,IfCtrlTime, tPlayBeginTime, tPlayEndTime);
		return downHandle;
	}
	
	
	//停止文件下载	
	public int StopDownFile()
	{
		//停止下载
		if(downHandle != 0)
			Newstreamparser.Stream_CameraRecFileStopDown(downHandle);
		
		Release();
		return 1;
	}
	
	
	//获取一帧数据
	public TDownFrame GetDownFileData()
	{
		TDownFrame mDownFrame = new TDownFrame();	
		TMediaFrameInfo frameInfo = new TMediaFrameInfo();
		
		// Frame length and end flag arrive through frameInfo, not through the return value.
		mDownFrame.iData = Newstreamparser.Stream_CameraRecFileGetFrame(downHandle, 10, frameInfo);
		
		mDownFrame.iLen = frameInfo.iFrameDataLen;
		mDownFrame.DownOver = frameInfo.iFrameFlag;
		
		CurrentDownSize += mDownFrame.iLen;
		
		// The final frame forces the count to the stated size: with AllFileSize 1000 and frames of
		// 400 and 300, the flagged frame leaves CurrentDownSize at 1000, not the summed total.
		if(mDownFrame.DownOver == 1)
		{
			CurrentDownSize = AllFileSize;
		}
		
		return mDownFrame;
	}
	
	
	//获取下载文件百分比	
	public int GetDownPos()
	{
		if(Newstreamparser == null || downHandle == 0)
			return 0;
		
		int pos = Newstreamparser.Stream_CameraRecFileGetPercent(downHandle);
			
		// A negative percentage from the native call is reported as 0.
		if(pos < 0)
			return 0;
		else	
			return pos;
	}
	
}
