/*
 * Declares the contract a media source fulfils. It is set up through an InitParam overload, most
 * of which take a PlayerCore or a PlayGlCore, then started by a Play variant, and then read frame
 * by frame and controlled. Beyond playback it covers timed playback and download of recordings,
 * serial port access, alarm and camera settings exchanged through the T-prefixed data classes,
 * channel and record-type enumeration, and a set of power, LED and work-state calls. It declares
 * no state, so state and call order live in the implementing class.
 */
package com.Player.Source;

import com.Player.Core.PlayGlCore;
import com.Player.Core.PlayerCore;

import java.nio.ByteBuffer;

public interface SourceInterface 
{
	/*
	should invoke first
	protocol:
		0:rtmp
		1:IP Camera udp real time  (p2p)
		2:IP Camera tcp 
		3:demo for callback onePlayerTest
		4:IP Camera udp real time  (address)
		5:rtsp for H264 file
	address:server address
	port:no support now
	channel: IP Camera device channel number (start from 1)
	Stream:0:主码流   1:子码流
	playerplaycore
	*/
	public boolean InitParam(int protocol, String address,int port, String userName, String passWord, int channel,int stream,int type,PlayerCore playcore);
	/**
	 * Same parameters as the overload above, but with a PlayGlCore in place of a PlayerCore; every
	 * InitParam form here comes in such a pair except the DsSn and Port form below.
	 */
	public boolean InitParam(int protocol, String address,int port, String userName, String passWord,int channel,int stream,int type,PlayGlCore playcore);

	//DsSn: IP camera DsSn	UserName: IP camera UserName {login IP Camera}  PassWord: IP camera PassWord
	public boolean InitParam(String DsSn, int Port, String UserName, int channel,int stream,String PassWord);
	/**
	 * Identifies the camera by DsSn and a user ID and password in place of an address and port,
	 * again once per core type.
	 */
	public boolean InitParam(int protocol, String DsSn, String UserId, String UserPws,
			int channel, int stream, int type, PlayerCore player);
	public boolean InitParam(int protocol, String DsSn, String UserId, String UserPwd,
			int channel, int stream, int type, PlayGlCore player);
	/**
	 * Takes only a url and a core, with no protocol, channel, stream or credential arguments.
	 */
	public boolean InitParam(String url,PlayerCore playercore);
	public boolean InitParam(String url,PlayGlCore playercore);
	public boolean InitParam(String filepath,int mType, PlayerCore player);
	public boolean InitParam(String filepath,int mType,PlayGlCore player);

	/******************************
	 * return:
	 * 	true:success
	 *  false:failure
	 *****************************/
	public boolean Play(TVideoFile aFileName);

	public boolean PlayNextFile(TVideoFile aFileName);
	
	public boolean PlayAddress(TVideoFile aFileName);
	
	/**
	 * The no-argument play variants (Play, PlayDemo, PlayP2PDemo, PlayAddress, PlayP2P) name no
	 * target, so the source must already be set up, for example through InitParam.
	 */
	public boolean Play();

	public boolean PlayDemo();

	public boolean PlayP2PDemo();
	
	public boolean PlayAddress();

	public boolean PlayP2P();

	public boolean PlayP2P(TVideoFile aFileName);
	
	
	
	
	
	/**
	 * Stop, Pause and Resume return nothing; GetSourceState is the int read-back available
	 * afterwards.
	 */
	public void Stop( );
	
	public void Pause( );

	public void Resume( );
	
	public int GetSourceState();
	
	public int GetCameraPlayState();
	
	public int GetFileAllTime();
	
	public boolean SeekFilePos(int iType, int offsetPos);
	
	public void SetPtz( int command, int speed );

	public int setPlayBackSpeed(int command,int speed);
	
	/**
	 * SetPtzEx also has a four-argument overload further down that returns an int instead of
	 * nothing.
	 */
	public void SetPtzEx( int command, int speed );
	
	public int SendOpenLockCmd( String usrName );
	
	public void RequForceIFrame();
	
	public int GetChanelnum();
	public void SetSourceState(int state);
	
	/**
	 * Frames are pulled: GetNextVideoFrame and GetNextAudioFrame each return one TSourceFrame per
	 * call, and each stream has a matching int-returning Left method.
	 */
	public TSourceFrame GetNextVideoFrame();
	public int GetVideoFrameLeft();
	public TSourceFrame GetNextAudioFrame();
	public int GetAudioFrameLeft();
	public int SendPPTAudio(ByteBuffer byte1,int data,int data1);
	
	int StartPPtTalk(int iHandle,int iChannel);
	
	int StopPPtTalk();

	int CtrlMediaStream(int iChannel,int iSoundCtrl);
	
	
	/**
	 * PlayTimeFile has three overloads: this TRecFileInfo form and two channel-based forms below,
	 * the longer of which adds pf_id, sn_id and fg_data. PlayTimeFileByAddress mirrors the two
	 * channel-based forms.
	 */
	public boolean PlayTimeFile(TRecFileInfo recFileInfo,TDateTime StartTime,TDateTime StopTime);

	public int GetPlayTimeFile_CurPlayPos();
	
	/**
	 * This call returns an int, while the stop, state, percent and frame calls below each take an
	 * int handle. GetFrame also takes an index and a TMediaFrameInfo frameHead next to the byte[]
	 * it returns.
	 */
	public int Down_CameraRecFileStartDown( String aFileName, TDateTime begin_time, TDateTime end_time );
	
	public int Down_CameraRecFileStopDown( int handle );
	
	public int Down_CameraRecFileQueryState( int fHandle );
	
	public int Down_CameraRecFileGetPercent( int fHandle );
	
	public byte[] Down_CameraRecFileGetFrame( int fHandle,int index, TMediaFrameInfo frameHead );
	
	/**
	 * Open takes the line settings and returns an int, while close and send both take an iComNo.
	 * aLen is passed next to aData rather than taken from the array length.
	 */
	public int CameraSrc_ComOpen( int iChannel, int mBaudRate, int mDataBits, int mStopBits, int mParity, int mFlowCtrl );

	public int CameraSrc_ComClose( int iChannel, int iComNo );
	
	public int CameraSrc_ComSendData( int iChannel,int iComNo, byte[] aData, int aLen );

	
	public TMp4FileInfo GetMp4FileInfo(String path);
	
	public int ControlMp4PlaySpeed(int fSpeed);
	
	/**
	 * Each get and set pair here takes the same parameter type (TAlarmMotionDetect, TAlarmProbe,
	 * TCameraParam) and returns an int rather than a new object.
	 */
	public int CameraGetAlarmMotion( TAlarmMotionDetect info );

	public int CameraSetAlarmMotion( TAlarmMotionDetect info );

	public int CameraSetAlarmMotionEx( TAlarmMotionDetect info );
	
	public int CameraSetAlarmProbe( TAlarmProbe info );
	
	public int CameraGetAlarmProbe( TAlarmProbe info );
	
	public int CameraGetCameraParam( TCameraParam info );
	
	public int CameraSetCameraParam( TCameraParam info );
	
	public int CameraGetDevChNum();
	
	public boolean PlayTimeFile(TDateTime startTime,TDateTime endTime,int iChannel );
	
	public boolean PlayTimeFile(TDateTime startTime,TDateTime endTime,int iChannel,int pf_id,int sn_id,byte[] fg_data );

	public boolean PlayTimeFileByAddress(TDateTime startTime,TDateTime endTime,int iChannel );
	
	public boolean PlayTimeFileByAddress(TDateTime startTime,TDateTime endTime,int iChannel,int pf_id,int sn_id,byte[] fg_data );
	
	public int CameraSwitchChannel( int iSwitchValue ,int iChannle);
	
	public TDevNodeInfor CameraQueryChInfo( );
	
	/**
	 * From here on, the Ex and UMID_ forms take an iChannel before the info object, unlike
	 * CameraSetAlarmMotionEx above, which takes only the object.
	 */
	public int CameraGetCameraParamEx( int iChannel,TCameraParam info);
	
	public int CameraGetAlarmProbeEx( int iChannel,TAlarmProbe info);
	
	public int UMID_CameraGetAlarmProbeEx( int iChannel ,TAlarmProbe info);
	 
	public int CameraGetAlarmMotionEx( int iChannel , TAlarmMotionDetect info );

	public int UMID_CameraGetAlarmMotionEx( int iChannel , TAlarmMotionDetect info );

	public int UMID_CameraSetAlarmProbeEx( int iChannel , TAlarmProbe info );

	/**
	 * Alarm reports are read by calling this method, which returns one TAlarmFrame per call, next
	 * to the start and stop calls that return ints.
	 */
	public TAlarmFrame CameraGetAlarmInfo();
	
	public int CameraStartGetAlarmInfo();

	public int CameraStopGetAlarmInfo();


	/**
	 * Enumeration has a query-then-iterate shape. The query takes a device ID and returns an int,
	 * and GetNextChannel or GetNextRecordType returns one item per call; the alarm-type query and
	 * Camera_GetNextAlarmType follow the same shape.
	 */
	public int QueryChannleList( String aDeviceID );

	public TDevChannelInfo GetNextChannel();

	public int QueryRecordTypeList( String aDeviceID );

	public TDevRecordType GetNextRecordType();

	public int CameraCallCustomFuncQueryDevAlarmType( String deviceID );

	public TDevAlarmEvent Camera_GetNextAlarmType();




	/**
	 * All Kl calls return int and take at most one int state, except KlSyncTime, which takes a
	 * TDateTime.
	 */
	public int KlGetPowerState();

	public int KlPowerOn();

	public int KlPowerOff();

	public int KlLedOn();

	public int KlLedOff();

	public int KlGetBatteryState();

	public int KlGetWorkState();

	public int KlSetMonitorMode( int state);

	public int KlSetWorkState( int state);
	
	public int KlSyncTime( TDateTime tDateTime );
	
	public int KlControlDirection( int state);





	/**
	 * The setter takes a TDevCodec and returns an int, while the getter returns a TDevCodec
	 * directly.
	 */
	public int CameraSetDevCodec( TDevCodec codec );

	public TDevCodec CameraGetDevCodec( );






	public int SetPtzEx( int iMsg, int iState ,int iStep , int ptzSpeed);

	public int Camera_PlayControl( int iCmdID ,int channelID);
	
	public int CameraSetLock( int iCmdID ,TLockControl lock);
	
	public String GetConnectedType();
	
	/**
	 * Generic escape hatch: a command ID and a byte array go in, and a byte array comes back.
	 */
	public byte[] CallCustomFunc( int iCmdID, byte[] aData );

	public int CameraKeyboard( TKeyboardCmd keycode);

	public int setP2pPortDataCallback();

	public long getCamreaHandler();


	public int CameraGetVideoImageColor(TImageColor color);
	
	public int CameraSetVideoImageColor(TImageColor color);


	int remoteSnapShot( TDevSnapShot snap);


	int CameraSetFaceDetectAlarm( TAlarmMotionDetect info );

    int CameraSetFaceDetectAlarmEx(TAlarmMotionDetect alarmInfo);
}
