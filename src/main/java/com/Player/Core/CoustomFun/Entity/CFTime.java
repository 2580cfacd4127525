/*
 * Serializable time slot: two int flags plus start and end times held as unchecked strings.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFTime implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

	public int OpenGeneral;
	public int OpenCheckAlarm;
	public String StartTime;
	public String EndTime;
	
	public CFTime() {
		
	}
}
