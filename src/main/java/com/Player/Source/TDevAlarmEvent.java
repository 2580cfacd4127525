/*
 * Holds an alarm event index and name.
 */
package com.Player.Source;

public class TDevAlarmEvent {
	
	 public int index;
		
	 public String alarmName; 

	 /**
	  * Returns a new event with both values; a null info throws NullPointerException.
	  */
	 public static TDevAlarmEvent copy(TDevAlarmEvent info)
     {
         TDevAlarmEvent event = new TDevAlarmEvent();
         event.index = info.index;
         event.alarmName = info.alarmName;
         return event;
     }
	
}
