/*
 * Serializable holder carrying a single public int, Channel, that starts at 0.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFChlidChannel implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public int Channel;
    
    public CFChlidChannel() {
    }
}
