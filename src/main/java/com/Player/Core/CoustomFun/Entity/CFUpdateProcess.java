/*
 * Serializable holder for one int, pos, that is 0 until assigned.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFUpdateProcess implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public int pos;
    
    public CFUpdateProcess() {
    }
}
