/*
 * Serializable holder for one public int, upgrade, that stays 0 until assigned.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFCheckUpdateResult implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public int upgrade;
    
    public CFCheckUpdateResult() {
    }
}
