/*
 * Serializable wrapper around a list of CFStorageDisk entries, null until assigned, so check
 * before iterating.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;
import java.util.List;

public class CFStorageInfo implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public List<CFStorageDisk> disk;
    
    public CFStorageInfo() {
    	
    }
}
