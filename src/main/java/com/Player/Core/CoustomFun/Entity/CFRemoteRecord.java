/*
 * Serializable holder for one int, swtich, that is 0 until assigned, which by its inline coding
 * means off.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFRemoteRecord implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public int swtich;  //-1 设置不支持 , 1 开， 0关
    
    public CFRemoteRecord() {
	}
}
