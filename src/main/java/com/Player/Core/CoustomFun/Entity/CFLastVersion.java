/*
 * Serializable holder for one string, nsv, which starts as null.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFLastVersion implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public String nsv;
    
    public CFLastVersion() {
	}
}
