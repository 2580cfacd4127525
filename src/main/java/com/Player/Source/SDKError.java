/*
 * Holds only int constants, grouped as playback states, login and network errors, platform error
 * codes, pushed client messages, operation groups, alarm types, notify methods, alarm actions,
 * alarm controls, push message types and player error codes. There are no methods or instance
 * state: callers compare ints returned elsewhere against these names. The same value recurs across
 * groups. For example, 1 is Statue_PLAYING, NPC_D_MPI_MON_ERROR_SYS_ERROR and several message and
 * alarm codes, and -1 is both NET_LOGIN_ERROR_PASSWORD and MERR_PARAM. A value is therefore only
 * meaningful together with the call that produced it.
 */
package com.Player.Source;

/**
 * Every member is a static final int set to a constant expression, so Java copies the values into
 * using classes at compile time; changing a value here means recompiling every class that uses it.
 */
public class SDKError

{

    // 播放状态
    public final static int Statue_Ready = 0;
    /**
     * Together with Statue_Ready = 0 above, the playback states run from 0 to 7 without gaps, so
     * each is non-negative and distinct from the negative login and network errors that follow.
     */
    public final static int Statue_PLAYING = 1;
    public final static int Statue_STOP = 2;
    public final static int Statue_ConnectFail = 3;
    public final static int Statue_ConnectingServer = 4;
    public final static int Statue_ConnectingSucess = 5;
    public final static int Statue_Pause = 6;
    public final static int Statue_WaitBuffer = 7;

    // 登录系统错误代码
    public final static int NET_LOGIN_ERROR_PASSWORD = -1;// 密码不正确
    /**
     * Login and network errors form one unbroken negative run from -1 down to -17, including the
     * last one after the blank line.
     */
    public final static int NET_LOGIN_ERROR_USER = -2;// 帐户不存在
    public final static int NET_LOGIN_ERROR_TIMEOUT = -3;// 等待登录返回超时
    public final static int NET_LOGIN_ERROR_RELOGGIN = -4;// 帐号已登录
    public final static int NET_LOGIN_ERROR_LOCKED = -5;// 帐号已被锁定
    public final static int NET_LOGIN_ERROR_BUSY = -6;// 服务器忙,稍后请重试
    public final static int Unknow = -7; // "未知错误";
    public final static int NET_Protocal_Error = -8;// 网络通讯协议错误
    public final static int NET_ERROR = -9; // 获取网络通讯库句柄失败
    public final static int NET_NODATA_ERROR = -10;// 网络通讯频道号错误
    public final static int Exception_ERROR = -11;// 连接失败
    public final static int NosupportDevice_ERROR = -12;// 设备不支持
    public final static int Beyondmaxchannels_ERROR = -13;// 超出连接最大通道数
    /**
     * This constant and the three after it carry the Statue_ prefix of the playback states but are
     * negative, so a test such as state >= 0 still separates them from the 0 to 7 states.
     */
    public final static int Statue_MAXUSER_ERROR = -14;// 最大连接数
    public final static int Statue_RecordFileOver = -15;// 录像回访结束
    public final static int Statue_HavenoRight_ERROR = -16;// 对不起，您没有操作权限。

    public final static int Statue_DeviceIsNotOnLine = -17; // 设备已下线

    /**************************
     * 登录系统错误代码
     ****************************/
    public final static int NPC_D_MPI_MON_ERROR_SYS_ERROR = 1; // 系统错误
    /**
     * Together with NPC_D_MPI_MON_ERROR_SYS_ERROR = 1 above, the platform codes run from 1 to 15,
     * which overlaps the playback states 1 to 7 numerically.
     */
    public final static int NPC_D_MPI_MON_ERROR_CONNECT_FAIL = 2; // 网络连接失败
    public final static int NPC_D_MPI_MON_ERROR_DBACCESS_FAIL = 3; // 数据库访问错误
    public final static int NPC_D_MPI_MON_ERROR_ALLOC_RES_FAIL = 4; // 获取资源失败
    public final static int NPC_D_MPI_MON_ERROR_INNER_OP_FAIL = 5; // 内部操作失败
    public final static int NPC_D_MPI_MON_ERROR_EXEC_ORDER_CALL_FAIL = 6; // 执行调用失败
    public final static int NPC_D_MPI_MON_ERROR_EXEC_ORDER_RET_FAIL = 7; // 执行返回失败
    public final static int NPC_D_MPI_MON_ERROR_FILE_NONENTITY = 8; // 文件不存在
    public final static int NPC_D_MPI_MON_ERROR_OTHER_FAIL = 9; // 其它原因失败
    public final static int NPC_D_MPI_MON_ERROR_NET_ERROR = 10; // 网络错误
    public final static int NPC_D_MPI_MON_ERROR_REDIRECT = 11; // 重定向
    public final static int NPC_D_MPI_MON_ERROR_PARAM_ERROR = 12; // 参数错误
    public final static int NPC_D_MPI_MON_ERROR_ERROR_FUNCID = 13; // 不正确的命令字
    public final static int NPC_D_MPI_MON_ERROR_MSG_PAST_TIME = 14; // 消息超时
    public final static int NPC_D_MPI_MON_ERROR_SYS_NO_GRANT = 15; // 没有权限

    /**
     * Sign does not mark this group. -101 and -102 are negative, while the codes from 103 to 129
     * are positive, so compare against the named constants rather than testing a single range.
     */
    public final static int NPC_D_MPI_MON_ERROR_USERID_ERROR = -101; // 用户名不存在
    public final static int NPC_D_MPI_MON_ERROR_USERPWD_ERROR = -102; // 用户密码错误
    public final static int NPC_D_MPI_MON_ERROR_USER_PWD_ERROR = 103; // 用户密码错误或用户名错误
    public final static int NPC_D_MPI_MON_ERROR_CONNECTING = 104; // 正在连接设备
    public final static int NPC_D_MPI_MON_ERROR_CONNECTED = 105; // 已连接设备
    public final static int NPC_D_MPI_MON_ERROR_PLAY_FAIL = 106; // 操作播放失败
    public final static int NPC_D_MPI_MON_ERROR_NO_CONNECT_CAMERA = 107; // 没连接摄像头
    public final static int NPC_D_MPI_MON_ERROR_PLAYING = 108; // 正在播放
    public final static int NPC_D_MPI_MON_ERROR_NO_PLAY = 109; // 当前没有播放
    public final static int NPC_D_MPI_MON_ERROR_NONSUP_VENDOR = 110; // 不支持的厂商
    public final static int NPC_D_MPI_MON_ERROR_REJECT_ACCESS = 111; // 用户被锁定
    public final static int NPC_D_MPI_MON_ERROR_CAMERA_OFFLINE = 112; // 摄像头不在线，未开机或网络不通
    public final static int NPC_D_MPI_MON_ERROR_ACCOUNT_LOGINED = 113; // 帐号已经登录 [用于同一帐号只能单点登录场合]
    public final static int NPC_D_MPI_MON_ERROR_ACCOUNT_HAVE_EXPIRED = 114; // 帐户已经过期
    public final static int NPC_D_MPI_MON_ERROR_ACCOUNT_NO_ACTIVE = 115; // 帐户没有激活
    public final static int NPC_D_MPI_MON_ERROR_ACCOUNT_DEBT_STOP = 116; // 帐户由于欠费而停用
    public final static int NPC_D_MPI_MON_ERROR_USER_EXIST = 117; // 用户已经存在（注册时使用）
    public final static int NPC_D_MPI_MON_ERROR_NOT_ALLOW_REG_NOPERM = 118; // 未获权限，不能注册用户
    public final static int NPC_D_MPI_MON_ERROR_NOT_ALLOW_REG_ATBLACK = 119; // 已被注册方[拉入到黑名单]，不能注册用户
    public final static int NPC_D_MPI_MON_ERROR_SECCODE_HAVE_EXPIRED = 120; // 安全码已经过期
    public final static int NPC_D_MPI_MON_ERROR_SECCODE_ERROR = 121; // 安全码错误
    public final static int NPC_D_MPI_MON_ERROR_ACCOUNT_EXIST = 122; // 帐号已经存在
    public final static int NPC_D_MPI_MON_ERROR_NO_IDLE_STREAMSERVER = 123; // 没有空闲流媒体服务， 登录失败， 请登录视频云平台
    public final static int NPC_D_MPI_MON_ERROR_USER_NO_LOGIN = 124; // 用户处于未登录状态(UDP连接状态)
    public final static int NPC_D_MPI_MON_ERROR_ACCOUNT_LEN_ERROR = 125; // 续费时设备号长度不一致
    public final static int NPC_D_MPI_MON_ERROR_EMP_ACC_USERID_NOT_EXIST = 126; // 试用续费时帐号不存在
    public final static int NPC_D_MPI_MON_ERROR_IPADDR_BAN_LOGIN = 127; // IP地址被禁止登录
    public final static int NPC_D_MPI_MON_ERROR_CLIENTID_NOT_ALLOW_LOGIN = 128; // 不允许该客户端ID登录
    public final static int NPC_D_MPI_MON_ERROR_TIMESECT_NOT_ALLOW_CAMERA = 129; // 该时间段内不允许平台监听摄像头

    /**************************
     * 注册客户端接收消息
     ****************************/

    public final static int NPC_D_MPI_MON_USER_POP_ADD_CAMERA = 1; // 增加摄像头
    /**
     * These pushed camera-change messages reuse the values 1 to 4, which are also platform error
     * codes above, so which meaning applies depends on where the value was received.
     */
    public final static int NPC_D_MPI_MON_USER_POP_DEL_CAMERA = 2; // 删除摄像头
    public final static int NPC_D_MPI_MON_USER_POP_CH_CAMERA_CONN_PARAM = 3; // 摄像头连接参数变化
    public final static int NPC_D_MPI_MON_USER_POP_CH_CAMERA_NAME = 4; // 摄像头名称被修改

    /**************************
     * 客户端消息操作组定义
     ****************************/
    public final static int NPC_D_MPI_MON_USER_POP_TRY_DISABLE = 60; // 是否允许图标显示
    /**
     * With the entry at 60 above, the operation groups occupy 60 to 65, a block no other constant
     * in this class uses.
     */
    public final static int NPC_D_MPI_MON_USER_POP_REALPLAY = 61; // 实时预览组
    public final static int NPC_D_MPI_MON_USER_POP_MANUAL_RECORD = 62;// 手动录像组
    public final static int NPC_D_MPI_MON_USER_POP_PTZ = 63; // 云台控制组
    public final static int NPC_D_MPI_MON_USER_POP_BACKPLAY = 64; // 回放组
    public final static int NPC_D_MPI_MON_USER_POP_RECV_ALARM = 65; // 接收报警组

    /***********************************
     * 警功能类型
     **************************************/
    public final static int NPC_D_MON_ALARM_TYPE_DEV_FAULT = 1; // 设备故障报警
    /**
     * These values, 1 to 4, are the ones TAlarmPushInfor.iAlarmType lists for its field.
     */
    public final static int NPC_D_MON_ALARM_TYPE_MOTION = 2; // 运动探测报警
    public final static int NPC_D_MON_ALARM_TYPE_VIDEO_BLIND = 3; // 视频遮挡报警
    public final static int NPC_D_MON_ALARM_TYPE_VIDEO_LOSS = 4; // 视频丢失报警

    /****************************************
     * 报警接收方式，设备选择
     *************************************/
    public final static int NPC_D_MON_ALARM_NOTIFY_TYPE_PHONE_PUSH = 1; // 手机推送
    public final static int NPC_D_MON_ALARM_NOTIFY_TYPE_SMS = 2; // 短信
    public final static int NPC_D_MON_ALARM_NOTIFY_TYPE_EMAIL = 3; // email

    /*********************************************
     * 设备报警动作训
     ***********************************************/
    public final static int NPC_D_MON_ALARM_ACTION_TYPE_PHOTO = 1; // 拍照报警动作
    public final static int NPC_D_MON_ALARM_ACTION_TYPE_VIDEO = 2; // 视频报警动作
    public final static int NPC_D_MON_ALARM_ACTION_TYPE_PTZ = 3; // 巡航

    /*********************************************
     * 报警暂停，继续控制命训
     ***********************************************/
    public final static int NPC_D_MON_ALARM_CTRL_ARM_PAUSE = 1; // 报警暂停
    /**
     * The commands come in pause and continue pairs: each odd value pauses and the next even value
     * resumes the same kind (1 and 2 arm, 3 and 4 notify, 5 and 6 action).
     */
    public final static int NPC_D_MON_ALARM_CTRL_ARM_CONTINUE = 2; // 报警继续
    public final static int NPC_D_MON_ALARM_CTRL_NFT_PAUSE = 3; // 通知暂停
    public final static int NPC_D_MON_ALARM_CTRL_NFT_CONTINUE = 4; // 通知继续
    public final static int NPC_D_MON_ALARM_CTRL_ACT_PAUSE = 5; // 动作暂停
    public final static int NPC_D_MON_ALARM_CTRL_ACT_CONTINUE = 6; // 动作继续

    /*********************************************
     * PUSH消息定义
     ***********************************************/
    public final static int NPC_D_MPI_MON_PUSH_TYPE_CONFIG = 1; // 配置模块消息推送
    public final static int NPC_D_MPI_MON_PUSH_TYPE_ORDER = 2; // 推送指令
    public final static int NPC_D_MPI_MON_PUSH_TYPE_PROMPT = 3; // 推送提示
    public final static int NPC_D_MPI_MON_PUSH_TYPE_DEVN_UPDATE_NODE = 4; // 刷新树结构
    public final static int NPC_D_MPI_MON_PUSH_TYPE_DEVN_DEL_NODE = 5; // 删除节点
    public final static int NPC_D_MPI_MON_PUSH_TYPE_UPDATE_GPOP = 6; // 更新组权限

    // 播放器错误代码
    public final static int MERR_PARAM = (-1);
    /**
     * The player errors -1 to -9 repeat the values of NET_LOGIN_ERROR_PASSWORD through NET_ERROR,
     * so -2 is both MERR_ALLOC and NET_LOGIN_ERROR_USER.
     */
    public final static int MERR_ALLOC = (-2);
    public final static int MERR_SIZE = (-3);
    public final static int MERR_DECODE = (-4);
    public final static int MERR_ENCODE = (-5);
    public final static int MERR_SWR = (-6);
    public final static int MERR_OPEN = (-7);

    public final static int MERR_READ = (-8);
    public final static int MERR_SEEK = (-9);
    /**
     * MERR_EOF lies far outside the -1 to -9 run, so a check for -9 <= code <= -1 does not catch
     * it; test it by name.
     */
    public final static int MERR_EOF = (-65535);

}
