/*
 * Serializable wrapper for integer function ids; the constructor sets the list to null, so check
 * before use.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;
import java.util.List;

public class CFSupportFuncList implements Serializable{
    private static final long serialVersionUID = 5328812839915078520L;

    public List<Integer> FuncID_list;
    
    public CFSupportFuncList() {
        this.FuncID_list = null;
    }
}
