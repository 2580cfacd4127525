/*
 * Connects to a live stream through an OwspLiveParser and hands its video and audio frames to the
 * player. InitParam(String, PlayerCore) stores the stream address, and Play tears down any earlier
 * session with Stop, allocates two receive buffers, then prepares and starts the parser. The
 * player then polls GetNextVideoFrame and GetNextAudioFrame, each of which lets the parser fill a
 * shared buffer and copies the frame into an array of its own. Stop releases the parser and drops
 * the buffers, after which the frame getters return null. Most other interface methods are stubs
 * that return fixed values and change nothing.
 */
package com.Player.Source;

import android.util.Log;

import com.Player.Core.PlayGlCore;
import com.Player.Core.PlayerCore;
import com.stream.OwspLiveParser;

import java.nio.ByteBuffer;

public class OwspLiveSource implements SourceInterface{

    /**
     * Cleared by Stop and again whenever a non-empty video or audio frame is delivered.
     */
    public int checkconnection=0;
	
	public Thread dataRecivethread= null;
	
	public int CurChanelIndex =0 ;
	public int MediaStreamType = 1;
	/**
	 * Reported by GetChanelnum; it stays 0 unless a caller assigns this public field.
	 */
	public int ChanelToalNum = 0;
	
	/**
	 * Fallback status: it starts as connecting, is written by SetSourceState, and is what
	 * GetSourceState reports when no parser exists.
	 */
	private int CurStatu = SDKError.Statue_ConnectingServer;
	
	
	//存放信息buffer
	public ByteBuffer  pInBuffer264 = null;
	/**
	 * Both buffers are allocated by Play and nulled by Stop, and the frame getters treat a null
	 * buffer as the sign that no session is running.
	 */
	public ByteBuffer  pInBufferAudio = null;
	
    //The following are used for Video Mode 自带库
    private OwspLiveParser owspliveparser=null;

    public String Address = null; 
    public String DeviceNo = null; 
    public int Port = 0;
    
    public String Username = null;
    public String Password = null; 
	
    public PlayerCore playercore;
    
    /**
     * Reports success without touching the parser or the file argument; streaming only starts
     * through Play().
     */
    @Override
    synchronized public boolean Play(TVideoFile myVideoFile) {
     	return true;
    }
    
    /**
     * Steps run in a fixed order: end any earlier session, allocate buffers, create the parser,
     * PrepareEx, a short wait, then Play. Any non-positive result from the parser ends with false.
     */
    @Override
	synchronized public boolean Play() {
    	
		try {
			// Calling Stop first lets Play be repeated on a running source: the old parser is
			// stopped and cleaned up before a new one replaces it, and the state becomes
			// Statue_STOP until the new parser exists.
			Stop();
			/**
			 * 初始化参数
			 */
			pInBuffer264 = ByteBuffer.allocate(100*1024*3/2);
			// The video buffer holds 100*1024*3/2 = 153600 bytes and the audio buffer 20*1024 =
			// 20480 bytes; the frame getters reuse them for every frame.
			pInBufferAudio = ByteBuffer.allocate(20*1024);
			
			owspliveparser = new OwspLiveParser(0);
			int ret;
			// An address shorter than 5 characters is rejected before any connection attempt, and
			// the state is set to Statue_ConnectFail.
			if(owspliveparser == null || Address.length() < 5){
				SetSourceState(SDKError.Statue_ConnectFail);
				return false;
			}
			
			Log.d("Address11111111","Address is:" + Address);
			ret = owspliveparser.PrepareEx(Address, 0); //前置
			Log.d("Address222222222","Address is:" + Address+" "+"ret:"+ret);
			// A failed PrepareEx returns without touching CurStatu and leaves the parser assigned,
			// so GetSourceState then reports the parser's own status.
			if (ret <= 0) {
				return false;
			}

			Log.d("TCP", "connecting......");
			// The 200 ms wait runs while this object's lock is held, so Stop and the frame getters
			// block until Play returns.
			Thread.sleep(200);

			ret = owspliveparser.Play();
			if (ret <= 0) {
				Log.d("TCP", "connected fail!!!!");
				return false;
			}
			Log.d("TCP", "connected!!!!");
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

    @Override
    public boolean PlayDemo() {
        return true;
    }
    
	/**
	 * SetPtz and SetPtzEx forward the same command and data with a third argument of 0; with no
	 * parser the call does nothing.
	 */
	@Override
	public void SetPtz(int PtzCmd, int PtzData) {
		try {
			if (owspliveparser != null) {
				owspliveparser.SetPtzCmdEx(PtzCmd, PtzData, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void SetPtzEx(int PtzCmd, int PtzData) {
		try {
			if (owspliveparser != null) {
				owspliveparser.SetPtzCmdEx(PtzCmd, PtzData, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void RequForceIFrame() {
		
	}

	@Override
	public int GetChanelnum() {
		return ChanelToalNum;
	}
	
    @Override
    synchronized public void Stop() {
		try {
			checkconnection=0;
			// The parser is stopped, cleaned up and then dropped; Play always builds a new one
			// instead of reusing it.
			if (owspliveparser != null) {
				owspliveparser.Stop();
				owspliveparser.Cleanup();
				owspliveparser = null;
				
			}
			// Statue_STOP is reported after Stop. It stays in effect while no parser exists, because
			// GetSourceState only reads the parser when one is present.
			SetSourceState(SDKError.Statue_STOP);
			pInBuffer264=null;
			pInBufferAudio=null;
			checkconnection=0;
			
			Log.d("TCP", "disconnect");
		} catch (Exception e) {
			e.printStackTrace();		
		}
	}
    

	public void SetCurChanel(int tempCurChanelIndex)
	{

		CurChanelIndex = tempCurChanelIndex;

	}

	@Override
	public int GetSourceState() {
		// Exception_ERROR overrides the parser's own status, even while a parser is active.
		if(CurStatu == SDKError.Exception_ERROR)
		{
			return CurStatu;
		}
		// Read once: Stop may drop the parser on another thread.
		OwspLiveParser parser = owspliveparser;
		if (parser != null) {
			return parser.GetStatus();
		}else{
			return CurStatu;
		}
	}
	@Override
	public int GetCameraPlayState() {
		return 0;
	}
	
	@Override
	public void SetSourceState(int tempStatu) {
	
		CurStatu = tempStatu;

	}
	
	protected  static  class URLParser 
	{
		String addr;
		String res;
		int port;
		boolean lock = false;
		public URLParser(String url) 
		{
			int p1 = url.indexOf(':');
			int p2 = url.indexOf('/');
			// Without a colon the port defaults to 80, and the resource is "/" when there is no
			// slash either.
			if (p1 == -1) 
			{
				port = 80;
				if (p2 == -1) 
				{
					res = "/";
					addr = url;
				}
				else 
				{
					res = url.substring(p2);
					addr = url.substring(0, p2);
				}
			}
			else 
			{
				addr = url.substring(0, p1);
				// The colon must come before the first slash, or substring(p1, p2) throws
				// StringIndexOutOfBoundsException. An empty or non-numeric port, as in "host:",
				// throws NumberFormatException.
				p1++;
				if (p2 == -1) 
				{
					port = Integer.parseInt(url.substring(p1));
					res = "/";
				}
				else 
				{
					port = Integer.parseInt(url.substring(p1, p2));
					res = url.substring(p2);
				}
			}
		}

		public String getAddress() 
		{
			return addr;
		}

		public String getResource() 
		{
			return res;
		}

		public int getPort() 
		{
			return port;
		}
	}
	/**
	 * Rewinds the shared buffer, lets the parser write one frame into it, then copies iLen bytes
	 * into a fresh iData array, so the returned frame survives the next call overwriting the
	 * buffer. It returns null after Stop or when the parser reports an empty frame (iLen 0).
	 */
	@Override
	synchronized public TSourceFrame GetNextVideoFrame() {
		
		TSourceFrame sourceFrame = null;

		if (pInBuffer264 != null) {
			pInBuffer264.position(0);
			sourceFrame = owspliveparser.GetNextVideoFrame(pInBuffer264);
			if (sourceFrame.iLen == 0)
			{
				return null;
			}
			checkconnection=0;
			if(pInBuffer264 != null){
				// Rewound again so the copy starts at byte 0 whatever position the parser left
				// behind.
				pInBuffer264.position(0);
				if(pInBuffer264 != null){
					sourceFrame.iData = new byte[sourceFrame.iLen];
					pInBuffer264.get(sourceFrame.iData, 0, sourceFrame.iLen);
					return sourceFrame;
				}else{
					return null;
				}
			}else{
				return null;
			}
		}else{
			return null;
		}
	
	}
	
	@Override
	public boolean InitParam(String tmpDeviceNo, int tempStreamType,PlayerCore obj) {
		DeviceNo = tmpDeviceNo;
		playercore = obj;
		return true;
	}

	@Override
	public boolean InitParam(String sStreamSrvIpaddr, int iStreamSrvPort,
			String sCameraId, int iVendorId, int iConnMode, String sConnParam) {
		return true;
	}

	@Override
	public void Pause() {
	
	}

	@Override
	public int GetFileAllTime() {
		return 0;
	}

	@Override
	public void Resume() {
	
		
	}

	@Override
	public boolean SeekFilePos(int SeekTime, int SeekTpye) {
		return false;
	}

	/**
	 * Number of frames the parser still holds, or 0 once Stop has dropped it.
	 */
	@Override
	synchronized public int GetVideoFrameLeft() {
		if(owspliveparser != null){
    		return owspliveparser.GetVideoFrameLeft();
    	}else{
    		return 0;
    	}
	}

	@Override
	public boolean InitParam(String PlayUrl,PlayerCore obj) {
		Address = PlayUrl;
	    playercore = obj;
		return true;
	}
	
	@Override
	synchronized public int GetAudioFrameLeft() {
		if(owspliveparser != null){
    		return owspliveparser.GetAudioFrameLeft();
    	}else{
    		return 0;
    	}
	}

	/**
	 * Same steps as GetNextVideoFrame, using the 20480-byte audio buffer.
	 */
	@Override
	synchronized public TSourceFrame GetNextAudioFrame() {
		
		TSourceFrame sourceFrame = null;

		if (pInBufferAudio != null) {
			pInBufferAudio.position(0);
			sourceFrame = owspliveparser.GetNextAudioFrame(pInBufferAudio);
			if (sourceFrame.iLen == 0)
			{
				return null;
			}
			checkconnection=0;
			if(pInBufferAudio != null){
				pInBufferAudio.position(0);
				if(pInBufferAudio != null){
					sourceFrame.iData = new byte[sourceFrame.iLen];
					pInBufferAudio.get(sourceFrame.iData, 0, sourceFrame.iLen);
					return sourceFrame;
				}else{
					return null;
				}
			}else{
				return null;
			}
		}else{
			return null;
		}
	
	}

	/**
	 * The talk-back, stream-control, recorded-file, download, alarm and device-setting calls from
	 * here on are not handled by this source; each returns a fixed value (0, false, true or null)
	 * and has no side effects.
	 */
	@Override
	public int SendPPTAudio(ByteBuffer pInBuffer, int length, int isEncode) {
		return 0;
	}

	@Override
	public int StopPPtTalk() {
		return 0;
	}

	@Override
	public int StartPPtTalk(int inIEncodeType, int in_iChNo) {
		return 0;
	}

	@Override
	public int CtrlMediaStream(int iCtrlOrder, int iMediaType) {
		return 0;
	}

	@Override
	public boolean PlayTimeFile(TRecFileInfo tFileInfo,
			TDateTime tPlayBeginTime, TDateTime tPlayEndTime) {
		// Reports success even though no recorded file is played.
		return true;
	}

	@Override
	public int GetPlayTimeFile_CurPlayPos() {
		return 0;
	}

	@Override
	public int Down_CameraRecFileStartDown(String sFileName,
			TDateTime tPlayBeginTime, TDateTime tPlayEndTime) {
		return 0;
	}

	@Override
	public int Down_CameraRecFileStopDown(int iDownloadId) {
		return 0;
	}

	@Override
	public int Down_CameraRecFileQueryState(int iDownloadId) {
		return 0;
	}

	@Override
	public int Down_CameraRecFileGetPercent(int iDownloadId) {
		return 0;
	}

	@Override
	public byte[] Down_CameraRecFileGetFrame(int iDownloadId, int iTimeout,
			TMediaFrameInfo tFrameInfo) {
		return null;
	}

	@Override
	public boolean InitParam(int iVendorId, String sDevAddr, int iDevPort,
			String sDevUserName, String sDevPwd, int iChNo, int iStreamNo,
			int StreamType, PlayerCore _obj) {
		return true;
	}

	@Override
	public boolean PlayAddress() {
		return false;
	}

	@Override
	public boolean InitParam(int iVendorId, String umid, String sDevUserName,
			String sDevPwd, int iChNo, int iStreamNo, int StreamType,
			PlayerCore _obj) {
		return false;
	}

	@Override
	public boolean PlayP2P() {
		return false;
	}

	@Override
	public int CameraSrc_ComOpen(int in_iComType, int in_iPortNo,
			int in_iBaudRate, int in_iDataBit, int in_iStopBit, int in_iCheckBit) {
		return 0;
	}

	@Override
	public int CameraSrc_ComClose(int in_iComType, int in_iPortNo) {
		return 0;
	}

	@Override
	public int CameraSrc_ComSendData(int in_iComType, int in_iPortNo,
			byte[] in_jbComDataBuf, int in_iComDataLen) {
		return 0;
	}

	@Override
	public TMp4FileInfo GetMp4FileInfo(String Mp4FileName) {
		return null;
	}

	@Override
	public int ControlMp4PlaySpeed(int Speed) {
		return 0;
	}

	@Override
	public boolean PlayP2P(TVideoFile videofile) {
		return false;
	}

	@Override
	public int CameraGetAlarmMotion(TAlarmMotionDetect joCfgObj) {
		return 0;
	}

	@Override
	public int CameraSetAlarmMotion(TAlarmMotionDetect joCfgObj) {
		return 0;
	}

	@Override
	public boolean PlayP2PDemo() {
		return false;
	}

	@Override
	public int CameraGetDevChNum() {
		return 0;
	}

	@Override
	public boolean PlayAddress(TVideoFile videofile) {
		return false;
	}

	@Override
	public boolean PlayTimeFile(TDateTime tPlayBeginTime,
			TDateTime tPlayEndTime, int iPlayType) {
		return false;
	}

	@Override
	public boolean PlayTimeFile(TDateTime tPlayBeginTime,
			TDateTime tPlayEndTime, int iPlayType, int iStreamNo,
			int iCreateMode, byte[] pAlarmEventTable) {
		return false;
	}

	@Override
	public int CameraSwitchChannel(int iSwitchChNo, int iSwitchStreamNo) {
		return 0;
	}

	@Override
	public int CameraSetAlarmProbe(TAlarmProbe joCfgObj) {
		return 0;
	}

	@Override
	public int CameraGetAlarmProbe(TAlarmProbe joCfgObj) {
		return 0;
	}

	@Override
	public int CameraGetCameraParam(TCameraParam joCfgObj) {
		return 0;
	}

	@Override
	public int CameraSetCameraParam(TCameraParam joCfgObj) {
		return 0;
	}

	@Override
	public int CameraGetCameraParamEx(int iChNo,
			TCameraParam joCfgObj) {
		return 0;
	}

	@Override
	public int CameraGetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj) {
		return 0;
	}

	@Override
	public int CameraGetAlarmMotionEx(int iChNo,
			TAlarmMotionDetect joCfgObj) {
		return 0;
	}

	@Override
	public int UMID_CameraGetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj) {
		return 0;
	}

	@Override
	public int UMID_CameraGetAlarmMotionEx(int iChNo,
			TAlarmMotionDetect joCfgObj) {
		return 0;
	}

	@Override
	public int UMID_CameraSetAlarmProbeEx(int iChNo,
			TAlarmProbe joCfgObj) {
		return 0;
	}

	@Override
	public int CameraSetAlarmMotionEx(TAlarmMotionDetect joCfgObj) {
		return 0;
	}

	@Override
	public TAlarmFrame CameraGetAlarmInfo() {
		return null;
	}

	@Override
	public int CameraStartGetAlarmInfo() {
		return 0;
	}

	@Override
	public int CameraStopGetAlarmInfo() {
		return 0;
	}

	@Override
	public int QueryChannleList(String sDevUserId) {
		return 0;
	}

	@Override
	public TDevChannelInfo GetNextChannel() {
		return null;
	}

	@Override
	public int QueryRecordTypeList(String sDevUserId) {
		return 0;
	}

	@Override
	public TDevRecordType GetNextRecordType() {
		return null;
	}

	@Override
	public int CameraCallCustomFuncQueryDevAlarmType(String sDevUserId) {
		return 0;
	}

	@Override
	public TDevAlarmEvent Camera_GetNextAlarmType() {
		return null;
	}

	@Override
	public TDevNodeInfor CameraQueryChInfo() {
		return null;
	}

	@Override
	public int KlGetPowerState() {
		return 0;
	}

	@Override
	public int KlPowerOn() {
		return 0;
	}

	@Override
	public int KlPowerOff() {
		return 0;
	}

	@Override
	public int KlGetBatteryState() {
		return 0;
	}

	@Override
	public int KlGetWorkState() {
		return 0;
	}

	@Override
	public int KlSetMonitorMode(int mode) {
		return 0;
	}

	@Override
	public int KlSetWorkState(int workMode) {
		return 0;
	}

	@Override
	public int KlSyncTime(TDateTime tDateTime) {
		return 0;
	}

	@Override
	public int KlControlDirection(int direct) {
		return 0;
	}

	@Override
	public int KlLedOn() {
		return 0;
	}

	@Override
	public int KlLedOff() {
		return 0;
	}

	@Override
	public int CameraSetDevCodec(TDevCodec tDevCodec) {
		return 0;
	}

	@Override
	public TDevCodec CameraGetDevCodec() {
		return null;
	}

	@Override
	public boolean PlayNextFile(TVideoFile videofile) {
		return false;
	}
	
	/**
	 * Returns 1 where the neighbouring stubs return 0, and sends nothing.
	 */
	@Override
	public int SendOpenLockCmd(String password) {
		return 1;
	}

	@Override
	public int SetPtzEx(int PtzCmd, int PtzData, int in_dwPtzExtParam1,
			int in_dwPtzExtParam2) {
		return 0;
	}

	@Override
	public int Camera_PlayControl(int command, int type) {
		return 0;
	}

	@Override
	public boolean PlayTimeFileByAddress(TDateTime tPlayBeginTime,
			TDateTime tPlayEndTime, int iPlayType) {
		return false;
	}

	@Override
	public boolean PlayTimeFileByAddress(TDateTime tPlayBeginTime,
			TDateTime tPlayEndTime, int iPlayType, int iStreamNo,
			int iCreateMode, byte[] pAlarmEventTable) {
		return false;
	}

	/**
	 * Each PlayGlCore overload returns false and stores nothing; only the PlayerCore overloads
	 * that take a device number or a URL keep their arguments.
	 */
	@Override
	public boolean InitParam(String DeviceNo, int StreamType, PlayGlCore _obj) {
		return false;
	}

	@Override
	public boolean InitParam(int iVendorId, String sDevAddr, int iDevPort,
			String sDevUserName, String sDevPwd, int iChNo, int iStreamNo,
			int StreamType, PlayGlCore _obj) {
		return false;
	}

	@Override
	public boolean InitParam(int iVendorId, String umid, String sDevUserName,
			String sDevPwd, int iChNo, int iStreamNo, int StreamType,
			PlayGlCore _obj) {
		return false;
	}

	@Override
	public boolean InitParam(String PlayUrl, PlayGlCore _obj) {
		return false;
	}

	@Override
	public int CameraSetLock(int cmd, TLockControl tLockControl) {
		return 0;
	}

	@Override
	public String GetConnectedType() {
		return null;
	}

	@Override
	public byte[] CallCustomFunc(int command, byte[] inputData) {
		return null;
	}

	@Override
	public int CameraKeyboard(TKeyboardCmd tKeyboardCmd) {
		return 0;
	}

	@Override
	public int setP2pPortDataCallback() {
		return 0;
	}

	@Override
	public int CameraGetVideoImageColor(TImageColor tImageColor) {
		return 0;
	}

	@Override
	public int CameraSetVideoImageColor(TImageColor tImageColor) {
		return 0;
	}

	@Override
	public int remoteSnapShot(TDevSnapShot tDevSnapShot) {
		return 0;
	}

	@Override
	public int CameraSetFaceDetectAlarm(TAlarmMotionDetect joCfgObj) {
		return 0;
	}

	@Override
	public int CameraSetFaceDetectAlarmEx(TAlarmMotionDetect joCfgObj) {
		return 0;
	}

	@Override
	public int setPlayBackSpeed(int type, int level) {
		return 0;
	}

	@Override
	public long getCamreaHandler() {
		return 0;
	}
    
 

 
}
