/*
 * Holds the integer codes the player layer exchanges with the native stream library and its
 * server, in groups such as user actions, push message types, connection states, alarm settings,
 * vendor protocol IDs, device nodes, patrol control, resolutions and JSON function IDs. Every
 * field is public static but not final, so none is a compile-time constant and none can label a
 * switch case. The same number appears in many groups, so a code only has meaning together with
 * the group it was read from.
 */
package com.Player.Core;

public class Constants {
	

	public static String Version = "1.04";
    /**
     * This group uses 1 to 4 and then 60 to 70; nothing from 5 to 59 is assigned.
     */
    public static int NPC_D_MPI_MON_USER_POP_ADD_CAMERA = 	1;			//添加摄像机到OSD列表
    public static int NPC_D_MPI_MON_USER_POP_DEL_CAMERA =   2;			//从OSD列表删除摄像机
    public static int NPC_D_MPI_MON_USER_POP_CH_CAMERA_CONN_PARAM =  3;	//修改摄像机连接参数
    public static int NPC_D_MPI_MON_USER_POP_CH_CAMERA_NAME = 		4;	//修改摄像机名称

	
	/**
	 * Codes 60 to 70 run without gaps, one code for each feature.
	 */
	public static int NPC_D_MPI_MON_USER_POP_TRY_DISABLE =			60;	//试玩过期	
	public static int NPC_D_MPI_MON_USER_POP_REALPLAY = 			61;		//实时播放
	public static int NPC_D_MPI_MON_USER_POP_MANUAL_RECORD = 		62;  //手动录像
	public static int NPC_D_MPI_MON_USER_POP_PTZ = 					63;  //云台控制
	public static int NPC_D_MPI_MON_USER_POP_BACKPLAY = 			64;  //回放播放
	public static int NPC_D_MPI_MON_USER_POP_RECV_ALARM = 			65;	//推送接收
	public static int NPC_D_MPI_MON_USER_POP_DEV_EMP = 				66;	//设备失效
	public static int NPC_D_MPI_MON_USER_POP_ARMING = 				67;	//布防
	public static int NPC_D_MPI_MON_USER_POP_VOC_TALK = 			68;	//语音对话
	public static int NPC_D_MPI_MON_USER_POP_LOCAL_RECORD = 		69;	//本地录相
	public static int NPC_D_MPI_MON_USER_POP_LOCAL_PHOTO = 			70;	//本地拍照
	
	/**
	 * Push types run 1 to 7 and then 9, 10 and 11, declared out of order below; no field holds 8,
	 * so an 8 from the server matches none of them.
	 */
	public static int NPC_D_MPI_MON_PUSH_TYPE_CONFIG =  			1;		//配置改变		
	public static int NPC_D_MPI_MON_PUSH_TYPE_ORDER = 	    		2;		//设备状态改变		
	public static int NPC_D_MPI_MON_PUSH_TYPE_PROMPT =				3;		//提示		
	public static int NPC_D_MPI_MON_PUSH_TYPE_DEVN_UPDATE_NODE =    4;		//设备更新
	public static int NPC_D_MPI_MON_PUSH_TYPE_DEVN_DEL_NODE = 		5;		//删除设备
	public static int NPC_D_MPI_MON_PUSH_TYPE_UPDATE_GPOP = 		6;		//视角上传	
	public static int NPC_D_MPI_MON_PUSH_TYPE_DEV_ALARM = 			7;		//设备报警
	public static int NPC_D_MPI_MON_PUSH_TYPE_ANNO_MSG =            11;          //运营商公告
	public static int NPC_D_MPI_MON_PUSH_TYPE_REQU_REFRESH_DEVLIST = 9;          //刷新设备列表
	public static int NPC_D_MPI_MON_PUSH_TYPE_PWD_MODIFYED =        10;          //密码修改

	//NPC连接状态
	public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_NO_CONNECT = 		0;  			//没有连接
	/**
	 * States run 0 to 4; 0 is also the default of an unset int, so a state never written reads as
	 * NO_CONNECT.
	 */
	public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECTING = 		1;				//正在连接
	public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECT_OK = 		2; 				//连接成功
	public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK = 		3; 				//登录成功
	public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_DISCONNECT = 		4; 				//连接断开

	/**
	 * Alarm types 1 to 5 form their own numbering, separate from the push types above even where
	 * the values match.
	 */
	public static int NPC_D_MON_ALARM_TYPE_DEV_FAULT	 = 		1;				//设备故障
	public static int NPC_D_MON_ALARM_TYPE_MOTION	 = 	        2;		        //移动侦测
	public static int NPC_D_MON_ALARM_TYPE_VIDEO_BLIND	 =      3;				//遮挡
	public static int NPC_D_MON_ALARM_TYPE_VIDEO_LOSS	 =      4;				//视频信号丢失
	public static int NPC_D_MON_ALARM_TYPE_PROBE	 = 	        5;				//红外探测


	/**
	 * Notify channels and the action types below each restart at 1, so the same number names a
	 * different thing in each group.
	 */
	public static int NPC_D_MON_ALARM_NOTIFY_TYPE_PHONE_PUSH	=   1;				//手机推送
	public static int NPC_D_MON_ALARM_NOTIFY_TYPE_SMS	=           2;		        //短信
	public static int NPC_D_MON_ALARM_NOTIFY_TYPE_EMAIL	=            3;				//邮件

	public static int NPC_D_MON_ALARM_ACTION_TYPE_PHOTO	=        1;				//定时拍照
	public static int NPC_D_MON_ALARM_ACTION_TYPE_VIDEO	=        2;				//定时录象
	public static int NPC_D_MON_ALARM_ACTION_TYPE_PTZ	=        3;				//PTZ动作

	/**
	 * Each pause code is odd and its matching continue code is the next even number, e.g.
	 * ARM_PAUSE 1 pairs with ARM_CONTINUE 2, and ACT_PAUSE 5 pairs with ACT_CONTINUE 6.
	 */
	public static int NPC_D_MON_ALARM_CTRL_ARM_PAUSE	=     1;				//暂停布防
	public static int NPC_D_MON_ALARM_CTRL_ARM_CONTINUE	=     2;			    	//继续布防
	public static int NPC_D_MON_ALARM_CTRL_NFT_PAUSE	=     3;				//暂停通知
	public static int NPC_D_MON_ALARM_CTRL_NFT_CONTINUE	=     4;				//继续通知
	public static int NPC_D_MON_ALARM_CTRL_ACT_PAUSE	=     5;		    		//暂停动作
	public static int NPC_D_MON_ALARM_CTRL_ACT_CONTINUE	=     6;		    		//继续动作

	//VENDOR NSCP Version
	public static int NPC_D_MON_VENDOR_ID_NSPB =            1001;			//前置机
	/**
	 * The first vendor block runs 1001 to 1013 without gaps.
	 */
	public static int NPC_D_MON_VENDOR_ID_NSPX =            1002;			//上联设备
	public static int NPC_D_MON_VENDOR_ID_NSPJ =            1003;			//转发设备
	public static int NPC_D_MON_VENDOR_ID_OWSP =            1004;			//UFO设备
	public static int NPC_D_MON_VENDOR_ID_HKSP =            1005;			//HiK设备
	public static int NPC_D_MON_VENDOR_ID_FCAM =            1006;
	public static int NPC_D_MON_VENDOR_ID_HMCP =            1007;
	public static int NPC_D_MON_VENDOR_ID_HDTP =            1008;
	public static int NPC_D_MON_VENDOR_ID_UMSP =            1009;
	public static int NPC_D_MON_VENDOR_ID_RTSP =            1010;
	public static int NPC_D_MON_VENDOR_ID_HTTP =            1011;
	public static int NPC_D_MON_VENDOR_ID_SIP =             1012;             //SIP设备
	public static int NPC_D_MON_VENDOR_ID_RTMP=             1013;             //RTMP推流

	/**
	 * The second vendor block steps by 10 from 2010 up to 2180; HKPU at 2011 is the only value off
	 * that step.
	 */
	public static int NPC_D_MON_VENDOR_ID_HZHK =            2010;
	public static int NPC_D_MON_VENDOR_ID_HKPU =            2011;
	public static int NPC_D_MON_VENDOR_ID_HZDH =            2020;
	public static int NPC_D_MON_VENDOR_ID_SZRM =            2030;
	public static int NPC_D_MON_VENDOR_ID_SZHH =            2040;			//gb28181模块
	public static int NPC_D_MON_VENDOR_ID_SZHB =            2050;			//云ipc 相关模块
	public static int NPC_D_MON_VENDOR_ID_HZXM =            2060;
	public static int NPC_D_MON_VENDOR_ID_ZSLB =            2070;
	public static int NPC_D_MON_VENDOR_ID_CDSB =            2080;
	public static int NPC_D_MON_VENDOR_ID_SHHW =            2090;
	public static int NPC_D_MON_VENDOR_ID_JSLP =            2100;
	public static int NPC_D_MON_VENDOR_ID_SHTL =            2110;
	public static int NPC_D_MON_VENDOR_ID_SZLC =            2120;
	public static int NPC_D_MON_VENDOR_ID_WST =             2130;
	public static int NPC_D_MON_VENDOR_ID_GZQH =            2140;
	public static int NPC_D_MON_VENDOR_ID_ALRS =            2150;
	public static int NPC_D_MON_VENDOR_ID_GZJK =            2160;
	public static int NPC_D_MON_VENDOR_ID_SZQH =            2170;
	public static int NPC_D_MON_VENDOR_ID_HHWS =           2180;
	   //NVR下子设备类型
	public static int NPC_D_MPI_MON_DEV_NODE_TYPE_DIR = 		   0;//文件夹类型
	/**
	 * Node types 0 to 3; the folder type is 0, the same as an unset int.
	 */
	public static int NPC_D_MPI_MON_DEV_NODE_TYPE_DVR = 		   1;//DVR
	public static int NPC_D_MPI_MON_DEV_NODE_TYPE_CAMERA = 			2;//摄像机
	public static int NPC_D_MPI_MON_DEV_NODE_TYPE_IPC = 		   3;//IPC
	   //三种连接方式
	public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_DER = 			0;//设备
	/**
	 * Connection modes 0 to 2, again with 0, the default of an unset int, as the device mode.
	 */
	public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_SERVER = 		1;//服务器
	public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD = 		2;//云端
	   //巡航方向
	public static int NPC_D_DPS_CUSTOM_NI_Direction_UP = 	1;	//向上（0 代表停止 1-24 代表不同速度）
	/**
	 * STOP is its own code 5, distinct from the speed value 0 that the four movement codes take
	 * for stopping.
	 */
	public static int NPC_D_DPS_CUSTOM_NI_Direction_DOWN = 	2;	//向下（0 代表停止 1-24 代表不同速度）
	public static int NPC_D_DPS_CUSTOM_NI_Direction_LEFT = 	3;	//向左（0 代表停止 1-24 代表不同速度）
	public static int NPC_D_DPS_CUSTOM_NI_Direction_RIGHT = 4;	//向右（0 代表停止 1-24 代表不同速度）
	public static int NPC_D_DPS_CUSTOM_NI_Direction_STOP = 	5;	//停止
	
	//巡航规划
	public static int NPC_D_DPS_CUSTOM_NI_MODEL_SPOT = 	1;	//指定位置待命（0 表示待机 1-6 表示 1-6 指定位置）
	/**
	 * Mode codes are not contiguous: 1, 2, 6, 10 and 11. Each takes a separate parameter whose
	 * valid range differs by mode, so check it against the chosen mode.
	 */
	public static int NPC_D_DPS_CUSTOM_NI_MODEL_AUTO = 	2;	//自动巡航（0 表示待机 1-6 表示指定巡航线路）
	public static int NPC_D_DPS_CUSTOM_NI_MODEL_STOP = 	6;	//待机
	public static int NPC_D_DPS_CUSTOM_NI_MODEL_CHARGE_STATION = 10;	//充电站待命（0 表示待机 1-4 表示 1-4 指定站）
	public static int NPC_D_DPS_CUSTOM_NI_MODEL_SLEEP = 		11;	//休眠（0 表示待机 1 表示休眠 2 表示唤醒）

	//分辨率
	public static int NPC_D_MON_VEDIO_RESOLUTION_1080P = 	1;	//1080P	
	/**
	 * Resolutions run 1 to 13 without gaps, but the order is not by picture size: UXGA is 13 while
	 * 1080P is 1.
	 */
	public static int NPC_D_MON_VEDIO_RESOLUTION_720P = 	2;	//720P
	public static int NPC_D_MON_VEDIO_RESOLUTION_D1 = 		3;	//D1
	public static int NPC_D_MON_VEDIO_RESOLUTION_HD1 = 		4;	//HD1
	public static int NPC_D_MON_VEDIO_RESOLUTION_BCIF = 	5;	//BCIF
	public static int NPC_D_MON_VEDIO_RESOLUTION_CIF = 		6;	//CIF
	public static int NPC_D_MON_VEDIO_RESOLUTION_QCIF = 	7;	//QCIF
	public static int NPC_D_MON_VEDIO_RESOLUTION_VGA = 		8;	//VGA
	public static int NPC_D_MON_VEDIO_RESOLUTION_QVGA = 	9;	//QVGA
	public static int NPC_D_MON_VEDIO_RESOLUTION_SVCD = 	10;	//SVCD
	public static int NPC_D_MON_VEDIO_RESOLUTION_QQVGA =	11;	//QQVGA
	public static int NPC_D_MON_VEDIO_RESOLUTION_SXVGA =	12;	//SXVGA
	public static int NPC_D_MON_VEDIO_RESOLUTION_UXGA =	13;	//UXGA
	
	public static int NPC_D_DPS_JSON_FUNCID_SUPPORT_LIST     = 1;     //支持的组件列表查询,
	/**
	 * Function IDs run 1 to 11 with no gaps.
	 */
	public static int NPC_D_DPS_JSON_FUNCID_DEV_CODEC        = 2;     //DEV_CODEC(音视频编码)，支持查询和设置
	public static int NPC_D_DPS_JSON_FUNCID_DEV_IP           = 3;     //DEV_IP(IP参数),支持查询和设置
	public static int NPC_D_DPS_JSON_FUNCID_DEV_WIFI         = 4;     //DEV_WIFI(wifi模块的查询和设置)
	public static int NPC_D_DPS_JSON_FUNCID_GET_WIFIAP_LIST  = 5;     //GET_WIFIAP_LIST(wifi模块的周边WIFIAP列表查询)
	public static int NPC_D_DPS_JSON_FUNCID_DEV_ALARM        = 6;     //DEV_ALARM(报警参数,查询和设置)
	public static int NPC_D_DPS_JSON_FUNCID_DEV_INFO         = 7;     //DEV_INFO(设备信息,查询和设置)
	public static int NPC_D_DPS_JSON_FUNCID_RECORD_PLAY      = 8;     //RECORD_PLAY(回放参数,查询和设置)
	public static int NPC_D_DPS_JSON_FUNCID_STORAGE          = 9;     //存储管理模块,查询状态，格式化存储器等
	public static int NPC_D_DPS_JSON_FUNCID_COLOR            = 10;    //图像曝光模块，设置查询图像曝光值，还有模式等
	public static int NPC_D_DPS_JSON_FUNCID_MANAGEMENT       = 11;    //管理模块,重启，重新初始化，恢复出厂设置等

	public static int NPC_D_CHILD_JSON_STORAGE_FUNCID_QUERY 	= 1;     //存储器查询
	/**
	 * The storage and manage child IDs both use 1 and 2, so a child ID is only meaningful next to
	 * the function ID it was sent with.
	 */
	public static int NPC_D_CHILD_JSON_STORAGE_FUNCID_FORMATTING= 2;     //存储器格式化	
	public static int NPC_D_CHILD_JSON_MANAGE_FUNCID_RESTART 	= 1;     //重起
	public static int NPC_D_CHILD_JSON_MANAGE_FUNCID_RESET 		= 2;     //重置
}
