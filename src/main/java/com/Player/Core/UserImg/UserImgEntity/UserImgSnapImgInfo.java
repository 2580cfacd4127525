/*
 * Serializable holder of public fields for one snapshot record: three strings, eleven byte-sized
 * attributes, four coordinates, lengths, quality and two image byte arrays.
 */
package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

public class UserImgSnapImgInfo implements Serializable {

    public String i_sTime, i_sFaceName, i_sFrameName;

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

    public int i_iLeft, i_iTop, i_iRight, i_iBottom;
    public int i_iFaceLength, i_iFrameLength, i_iFaceQuality;
    /**
     * Nothing here ties i_iFaceLength or i_iFrameLength to these arrays' actual sizes, so callers
     * must keep them consistent.
     */
    public byte[] i_faceImg, i_frameImg;
    public int i_iFaceID;
}
