/*
 * Returns the current local hour and minute as a zero-padded 24-hour string via
 * android.text.format.Time; for example 9:05 gives "09:05".
 */
package com.Player.Source;

import android.text.format.Time;

public class SystemTime 
{
	
	public static String initTime()
	{
		
		Time now = new Time();
        now.setToNow();
        
        int iHour =  now.hour;
        int iMinute = now.minute;
        String sHour = ""+iHour;
        String sMinute = ""+iMinute;
        if( iHour < 10 )
        {
        	sHour = "0"+iHour;
        }
        if( iMinute < 10 )
        {
        	sMinute = "0"+iMinute;
        }
        return sHour +":"+ sMinute;

		
	}
}
