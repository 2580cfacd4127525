package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

/**
 * Data holder for adding, deleting or editing a face image; i_iOpFlag picks the action.
 * i_-prefixed fields are set by the caller, o_-prefixed ones carry results back.
 */
public class AddImgStruct implements Serializable {

    public int i_iBWMode;
    
    public int iCount; // 属性总图片数量
    public int iSyslistid; // 属性序列
    public int iLibindex; // 属性库号，没有为0
    public int iSex; // 性别信息 0未知1男 2女
    public  int iTimelimit; //顾客属性时间
    public String sIdCard; //身份证号
    public String sNation ;//国籍
    public int iFileindex;//文件索引
    public String sBirth; //出生日期
    public String sPhone;//电话
    public String sAreacode;//门店编号
    public String sUsercode1;//自定义顾客ID
    public String sUsercode2;//自定义顾客ID
    /**
     * A null or empty sType is treated as USER.
     */
    public String sType; //图片谁有：USER 顾客 PERS 员工 STAF 黑名单 VIPS 超级黑名单  WHIT 白名单 VIPU 超级会员（没设置的视为USER）
    /**
     * The operation-time format differs from sStime and sEtime (no dash between month and day), so
     * parse it separately.
     */
    public String sDtime;//操作时间，格式：yyyy-MMdd-hh:mm:ss
    public String sStime;//开始时间，格式：yyyy-MM-dd-hh:mm:ss
    public String sEtime;//截止时间，格式：yyyy-MM-dd-hh:mm:ss
    public String sAreaAddress;//地址
    public String sResID;//地区管理员
    public int iEnable;//生命周期
    public String sPicname;//图片名
    public String sResName;//地区编码名字
    public String sRemark;//备注

    public int i_iCtrlType;

    public String i_sFaceID;

    public int i_iChannel;

    /**
     * 添加或者删除标识（上传人脸图片或者人脸的时候用）
     * 0删除人脸图片
     * 1添加人脸图片
     * 2编辑人脸图片信息
     */
    public int i_iOpFlag;

    /**
     * i_dwImgLength gives the byte length of the image named here.
     */
    public String i_sImgId, i_sImgName;

    public int i_dwImgLength;

    public int o_iRet;

    public String o_sFileName;

    public int i_iSyslistID;

}
