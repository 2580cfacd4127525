/*
 * Pairs an int result, ret, with the raw reply text in responseJson.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFResponse implements Serializable {
	public int ret;
    public String responseJson;
  
    public CFResponse() { 

    }
}
