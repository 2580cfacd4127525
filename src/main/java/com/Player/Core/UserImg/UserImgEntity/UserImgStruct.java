/*
 * Serializable holder of public fields describing one stored user image, with library, file,
 * checksum, enable flag, identifiers, channel and operation flag.
 */
package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

public class UserImgStruct implements Serializable {

    public int iBWMode;
    
    public int iSyslistid;
    public int iLibIndex;
    public int iFileIndex;
    public int iChecksum;
    public boolean bEnable;
    public String sUserId;
    public String sFaceID;
    public String sFileName;

    public int iChannel;

    public int iOpFlag;

}
