/*
 * Serializable day entry: an int week plus Time, a list of CFTime slots that is null until
 * assigned.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;
import java.util.List;

public class CFWeekSect implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public int week;
    public List<CFTime> Time;
    
    public CFWeekSect() {
    	
    }

}
