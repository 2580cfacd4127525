package com.Player.Core;

import android.util.Log;

import com.Player.Source.TDateTime;
import com.Player.Core.Utils.LogUtil;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.stream.NewAllStreamParser;

/**
 * Wraps one NewAllStreamParser to search a device's recordings: a QueryFile overload connects and
 * opens a file list, GetNext* walks it, and Release frees it. The fields are not synchronized.
 */
public class PlayerQueryFile{
	
	/**
	 * File type filter passed to CameraQueryFile as RecFiletype.
	 */
	public static int NPC_D_MON_FILE_TYPE_ALL			= 0;
	public static int NPC_D_MON_FILE_TYPE_RECORD		= 1;			//录像，定时录像、移动侦测录像、手工录像和浏览器手工录像
	public static int NPC_D_MON_FILE_TYPE_PICTRUE		= 2;			//图片
	
	
	/**
	 * Creation-mode filter passed as iCreateMode.
	 */
	public static int NPC_D_MON_FILE_CREATE_MODE_ALL			= 0;	//不区别产生方式
	public static int NPC_D_MON_FILE_CREATE_MODE_ALARM			= 1;	//报警事件
	public static int NPC_D_MON_FILE_CREATE_MODE_MANUAL		= 2;		//手动创建
	public static int NPC_D_MON_FILE_CREATE_MODE_TIMER			= 3;	//定时器创建
	
	/**
	 * Alarm event filter passed as in_AlarmEventType.
	 */
	public static int NPC_D_MON_ALARM_EVENT_ALL			= 0;		//全部报警
	public static int NPC_D_MON_ALARM_EVENT_FAULT		= 1;		//故障报警
	public static int NPC_D_MON_ALARM_EVENT_MOTION		= 2;		//移动侦测
	public static int NPC_D_MON_ALARM_EVENT_VIDEO_BLIND = 3;		//视频遮挡
	public static int NPC_D_MON_ALARM_EVENT_VIDEO_LOSS  = 4;		//视频丢失
	public static int NPC_D_MON_ALARM_EVENT_PROBE       = 5;		//探头报警
	public static int NPC_D_MON_ALARM_EVENT_PIR         = 6;		//PIR报警
	public static int NPC_D_MON_ALARM_EVENT_DOORBELL    = 7;		//门铃
	public static int NPC_D_MON_ALARM_EVENT_HDD_ERROR   = 8;		//硬盘故障
	public static int NPC_D_MON_ALARM_EVENT_HDD_FULL    = 9;		//硬盘满
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_CROSS_LINE    	= 10;	//IPC报警――警戒线
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_INTRUSION   = 11;	//IPC报警――区域入侵
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_IN    		= 12;	//IPC报警――区域进入
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_OUT			= 13;	//IPC报警――区域离开
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_OBJECT_FORGET   	= 14;	//IPC报警――物品丢弃
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_OBJECT_PICKUP    	= 15;	//IPC报警――物品拿取

 
	
		
	/**
	 * Used as the server string in Create_Camera. It is set by InitParam or by the first QueryFile
	 * overload.
	 */
	public String 			DeviceNo;
	public NewAllStreamParser Newstreamparser=null;	
    long fileListHandle=0;
    private int mediaStreamTimeout=-1;

    public void InitParam(String tmpDeviceNo){
		DeviceNo=tmpDeviceNo;
	}

    /**
     * 查询录像文件
     * @param tmpDeviceNo 设备UID
     * @param iCurStreamNo  主子码流号
     * @param StartTime 查询起始时间
     * @param EndTime  查询结束时间
     * @param RecFiletype  录像文件类型
     * @param iCreateMode  录像创建模式
     * @param in_AlarmEventType  录像报警类型
     * @return  1 成功,-1 失败,连接失败时返回连接状态
     */
    public long QueryFile(String tmpDeviceNo,int iCurStreamNo, TDateTime StartTime,TDateTime EndTime,int RecFiletype,int iCreateMode,int in_AlarmEventType){

		DeviceNo = tmpDeviceNo;

        // Each query tears down the previous parser and its file list before making a new one, so a
        // single instance holds at most one connection.
        Release();

		Newstreamparser = new NewAllStreamParser(); 

        // A negative timeout, the default -1, leaves the parser's own timeout unchanged.
        if(mediaStreamTimeout >= 0)
            Newstreamparser.RTSSetPlayTimeout(mediaStreamTimeout);
		if (Newstreamparser.Create_Camera(DeviceNo) != 0)
		{
			Log.e("CreateCamera", "CreateCamera success....");


			long nCameraStatus = Newstreamparser.Camera_Connect();
			if (nCameraStatus == 1)
			{
                TDevNodeInfor tDevNodeInfor = Newstreamparser.CameraQueryChInfo();
                if(tDevNodeInfor!=null) {
                    Log.e("CameraQueryChInfo", "CameraQueryChInfo success...." + tDevNodeInfor.iChNo);

                    // The channel comes from the device's own channel info, not from the caller,
                    // so this overload takes no channel argument.
                    fileListHandle = Newstreamparser.CameraQueryFile(StartTime, EndTime, tDevNodeInfor.iChNo, iCurStreamNo, RecFiletype, iCreateMode, in_AlarmEventType);
                    if (fileListHandle != 0) {
                        // Positions the list at its first entry so GetNextRecFile and
                        // GetNextRecFileDate start from the beginning; the return value is only
                        // logged.
                        int nRet = Newstreamparser.CameraFileListMoveFirst(fileListHandle);
                        Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success...." + fileListHandle + ",Camera_SearchMoveFirst:" + nRet);
                        return 1;
                    } else {
                        Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...." + fileListHandle);
                        return -1;
                    }
                }else{
                    Log.e("CameraQueryChInfo", "CameraQueryChInfo failed....");
                    return -1;
                }
			}
            // Reached only when Camera_Connect does not return 1, so the caller gets the raw
            // connection status rather than -1, and must tell it apart from the 1 that means
            // success.
            return nCameraStatus;
		}else{
			Log.e("CreateCamera", "CreateCamera fail....");
			return -1;
		}
		
    }




    /**
     * Returns null when no query has been run, or when the list is exhausted. If the last query
     * failed, fileListHandle is 0.
     */
    public TVideoFile GetNextRecFile(){
    	if(Newstreamparser==null) return null;
    	TVideoFile nextfile = Newstreamparser.Camera_GetNextFile(fileListHandle);
    	if(nextfile!=null) 
    		LogUtil.LOGD("GetNextRecFile", "GetNextRecFile:" + nextfile.toString());
    	else{
    		LogUtil.LOGD("GetNextRecFile", "GetNextRecFile:结束");
    	}
    	return nextfile;
    }
    

    
    /**
     * Same walk as GetNextRecFile, but it uses Camera_GetNextFileDate on the same handle. Both
     * methods advance one shared list.
     */
    public TVideoFile GetNextRecFileDate(){
    	if(Newstreamparser==null) return null;
    	TVideoFile nextfile = Newstreamparser.Camera_GetNextFileDate(fileListHandle);
    	if(nextfile!=null) 
    		LogUtil.LOGD("GetNextRecFile", "GetNextRecFile:" + nextfile.toString());
    	else{
    		LogUtil.LOGD("GetNextRecFile", "GetNextRecFile:结束");
    	}
    	return nextfile;
    }
    
    
    
    /**
     * Releases the file list before stopping and disconnecting, in that order, then drops the
     * parser and the handle.
     */
    public void Release(){
    	if(Newstreamparser==null) return ;
    	if(fileListHandle != 0)
			Newstreamparser.CameraFileListRelease(fileListHandle);
    	Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(RtsCustomClient.ClientID);
		Newstreamparser = null;
		fileListHandle = 0;
    }

    /**
     * 查询录像文件
     * @param umid 云平台设备ID
     * @param userName 用户名
     * @param password 密码
     * @param iCurChNo  通道号
     * @param iCurStreamNo 码流号
     * @param StartTime 查询起始时间
     * @param EndTime  查询结束时间
     * @param iRecFiletype  录像文件类型
     * @param iCreateMode  录像创建模式
     * @param in_AlarmEventType  录像报警类型
     * @return  1 成功，-1 失败，连接失败时返回连接状态
     */
    public long QueryFile(final String umid, String userName, String password,int iCurChNo, int iCurStreamNo, TDateTime StartTime,TDateTime EndTime,int iRecFiletype,int iCreateMode,int in_AlarmEventType){
        Release();

        Newstreamparser = new NewAllStreamParser();

        if(mediaStreamTimeout >= 0)
            Newstreamparser.RTSSetPlayTimeout(mediaStreamTimeout);

        int iVendorId;
        // A umid of two characters or fewer is rejected before any connection is made, but the
        // parser created above is kept and is torn down by the next query or by Release.
        if(umid.length() <= 2)
            return -1;
        // Only the first two characters are checked, in any mix of case, for "xm"; any other
        // prefix selects the UMSP vendor id. The length check above means the two-character
        // substring always exists.
        if (umid.substring(0, 2).contains("xm") || umid.substring(0, 2).contains("XM") || umid.substring(0, 2).contains("Xm") || umid.substring(0, 2).contains("xM"))
            iVendorId = Constants.NPC_D_MON_VENDOR_ID_HZXM;
        else
            iVendorId = Constants.NPC_D_MON_VENDOR_ID_UMSP;

        if (Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, userName, password,iCurChNo,iCurStreamNo) != 0) {
            Log.e("CreateCamera", "CreateCamera success....");
            long nCameraStatus = Newstreamparser.Camera_Connect();
            if (nCameraStatus == 1) {
                Log.e("Camera_Connect", "Camera_Connect success....");
                // Cloud cameras are queried on channel 0 here, while the channel number passed in
                // goes to RTS_CreateCameraOfCloud instead.
                fileListHandle = Newstreamparser.CameraQueryFile(StartTime, EndTime, 0, iCurStreamNo, iRecFiletype, iCreateMode, in_AlarmEventType);
                if (fileListHandle != 0) {
                    int nRet = Newstreamparser.CameraFileListMoveFirst(fileListHandle);
                    Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success...." + fileListHandle + ",Camera_SearchMoveFirst:" + nRet);
                    return 1;
                } else {
                    Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...." + fileListHandle);
                    return -1;
                }
            } else {
                return nCameraStatus;
            }
        }else{
            Log.e("CreateCamera", "CreateCamera fail....");
        }
        return -1;
    }

    /**
     * 查询录像文件
     * @param iVendorId 设备厂商号
     * @param sDevAddr 设备地址
     * @param iDevPort 设备端口号
     * @param sDevUserName  设备用户名
     * @param sDevPwd  设备密码
     * @param iCurChNo  设备通道号
     * @param iCurStreamNo  设备码流号
     * @param StartTime  查询起始时间
     * @param EndTime  查询结束时间
     * @param RecFiletype  录像文件类型
     * @param iCreateMode  录像创建模式
     * @param in_AlarmEventType  录像报警类型
     * @return  1 成功，-1 失败，连接失败时返回连接状态
     */
    public long QueryFile(int iVendorId, String sDevAddr,int iDevPort, String sDevUserName,String sDevPwd,int iCurChNo,int iCurStreamNo, TDateTime StartTime,TDateTime EndTime,int RecFiletype,int iCreateMode,int in_AlarmEventType){

        Release();

        Newstreamparser = new NewAllStreamParser();

        if(mediaStreamTimeout >= 0)
            Newstreamparser.RTSSetPlayTimeout(mediaStreamTimeout);

        if (Newstreamparser.RTS_CreateCameraOfAddr(iVendorId,sDevAddr, iDevPort, sDevUserName,sDevPwd,iCurChNo,iCurStreamNo) != 0){
            Log.e("CreateCamera", "CreateCamera success....");
            long nCameraStatus = Newstreamparser.Camera_Connect();
            if (nCameraStatus == 1)
            {
                Log.e("Camera_Connect","Camera_Connect success....");

                // Here the caller's channel is used both to create the camera and to run the
                // query.
                fileListHandle = Newstreamparser.CameraQueryFile(StartTime, EndTime,iCurChNo, iCurStreamNo, RecFiletype, iCreateMode, in_AlarmEventType);
                if (fileListHandle != 0) {
                    int nRet = Newstreamparser.CameraFileListMoveFirst(fileListHandle);
                    Log.e("Camera_SearchRecFile","Camera_SearchRecFile success...." + fileListHandle+",Camera_SearchMoveFirst:"+nRet);
                    return 1;
                } else {
                    Log.e("Camera_SearchRecFile","Camera_SearchRecFile failed...." + fileListHandle);
                    return -1;
                }
            } else {
                return nCameraStatus;
            }
        } else {
            Log.e("CreateCamera", "CreateCamera fail....");
        }

        return -1;
    }

    /**
     * 设置RTS获取媒体码流等待超时时间
     * @param waitMediaStreamTimeout  等待超时时间，小于0时不设置
     */
    public void RTSSetWaitMediaStreamTimeout(int waitMediaStreamTimeout){
        // Applies only to parsers created by later QueryFile calls, not to a connection that is
        // already open.
        mediaStreamTimeout = waitMediaStreamTimeout;
    }
}
