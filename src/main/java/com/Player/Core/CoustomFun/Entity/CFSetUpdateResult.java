/*
 * Serializable holder for one int, ugid, that is 0 until assigned.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFSetUpdateResult implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public int ugid;

    public CFSetUpdateResult() {
	}
}
