/*
 * Serializable description of one disk: total size, remaining space and serial number as ints, in
 * units the code does not fix.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFStorageDisk implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public int Storage_Size;
    public int Storage_Remain;
    public int Serial_No;
    
    public CFStorageDisk() {
    	
    }
}
