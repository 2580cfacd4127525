/*
 * Serializable record of device details: six descriptive strings plus three ints for channel count
 * and cloud state, all null or 0 until filled.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFDeviceInfo implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;
    
    public String Dev_Type;
    public String Dev_Model;
    public String P2P_Version;
    public String SYS_Version;
    public String Dev_Serial;
    public String Enter_Id;
    public int Channel_Num;
    public int Cloud_State;
    public int Cloud_Fail;
    
    public CFDeviceInfo() {
    }
}
