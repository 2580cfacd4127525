package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

/**
 * One face comparison record: stored attributes, similarity score and the captured and library
 * image bytes.
 */
public class UserImgCompareInfo implements Serializable {

    public int iSyslistid; // 报警信息序号
    public String sAreaAddress;//地址
    public String sBirth; // 出生年月
    public int iEnable; // 是否在截止期限内
    public int iSex; // 性别信息 0未知1男 2女
    public int iTimelimit; //顾客属性时间
    public String sPhone; //电话
    public String sAreacode; //门店编号
    public String sUsercode1; //自定义顾客ID
    public String sUsercode2; //自定义顾客ID
    public String sType; // 图片谁有：USER 顾客 PERS 员工 STAF 黑名单 VIPS 超级黑名单  WHIT 白名单 VIPU 超级会员（没设置的视为USER）
    /**
     * Note the operation-time format lacks the dash between month and day, unlike sStime and
     * sEtime.
     */
    public String sDtime; //操作时间，格式：yyyy-MMdd-hh:mm:ss
    public String sStime; //开始时间，格式：yyyy-MM-dd-hh:mm:ss
    public String sEtime; //截止时间，格式：yyyy-MM-dd-hh:mm:ss
    public String sNation; //国籍
    public String sIdCard; //身份证号
    public String sResID; //管理者编码
    public String sResName; //管理者姓名
    public String sRemark; //备注信息
    public String sPicname; //图片名字

    public int i_iCount;
    public String i_sLibName;
    public String i_sLibNum;
    public float i_fSimilarity;
    public String i_sCurName;
    public String i_sCapTime;

    /**
     * Face attributes are held as single bytes, so each value must fit in -128..127.
     */
    public byte i_iGender;
    public byte i_iAge;
    public byte i_iGlasses;
    public byte i_iMask;
    public byte i_iRace;
    public byte i_iEye;
    public byte i_iMouth;
    public byte i_iBeard;
    public byte i_iEmotion;
    public byte i_iAttractive;
    public byte i_iSmile;

    /**
     * Each length field gives the byte count of the matching image array or picture.
     */
    public int i_iCapLength;
    public int i_iLibFlag;
    public int i_iLibLength;
    public byte[] i_snapImg;
    public byte[] i_libImg;

    public int o_iRet;
    public String i_sBodyPicName, i_sBackPicName, i_sLibPicName;
    public int i_iBodyPicLength, i_iBackPicLength;

    public int i_iBWMode;

    public int i_iChannel;

    public int i_iLibIndex; // 属性库号，没有为0
    public int i_iFileIndex; // 用户文件索引
    public int iFirstCmptime; //初次比对时间
    public int iUpdataCmptime; //更新比对时间
    public float i_iTemperature; //温度
}
