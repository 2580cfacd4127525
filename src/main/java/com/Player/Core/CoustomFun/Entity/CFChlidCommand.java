/*
 * Serializable holder carrying a single public int, Child, that starts at 0.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFChlidCommand implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public int Child;
    
    public CFChlidCommand() {
    }
}
