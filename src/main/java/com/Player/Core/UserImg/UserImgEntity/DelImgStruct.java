/*
 * Serializable holder of public fields for one image-deletion record; it has no methods, so
 * callers fill and read the fields directly.
 */
package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

public class DelImgStruct implements Serializable {

    public int i_iBWMode;
    
    public int i_iLibIndex;
    public int i_iFileIndex;
    public String i_sUserID;

    public String i_sFaceID;

    public int i_iChannel;

    public int i_iOpFlag;

    public int o_iRet;

    public int i_iSyslistID;

    public String i_sFileName;
}
