/*
 * Serializable record plan for one Channel: four int settings plus WeekSec, a list of CFWeekSect
 * days, each holding CFTime slots; WeekSec starts null.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;
import java.util.List;

public class CFRecordPlan implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public int Channel;
    public int RecState;
    public int RecStream;
    public int PreRecord;
    public int OpenAudio;
    public List<CFWeekSect> WeekSec;
    
    public CFRecordPlan() {
    	
    }
}
