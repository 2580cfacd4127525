/*
 * Holds a channel index with its device name.
 */
package com.Player.Source;

public class TDevChannelInfo {
	

		public int index;
		
		public String sDevName;

		 /**
		  * Returns a new channel with both values; a null info throws NullPointerException.
		  */
		 public static TDevChannelInfo copy(TDevChannelInfo info)
	     {
	         TDevChannelInfo channel = new TDevChannelInfo();
	         channel.index = info.index;
	         channel.sDevName = info.sDevName;
	         return channel;
	     }

}
