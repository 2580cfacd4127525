/*
 * Serializable update description: version string nsv, download url, int type and int size, all
 * null or 0 until filled.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFUpdateInfo implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public String nsv;
    public String url;
    public int type;
    public int size;
    
    public CFUpdateInfo() {
    	
    }
}
