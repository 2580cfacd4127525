package com.Player.Source;

/**
 * Channel entry, an index with a device name.
 */
public class TDevChannelInfo {
	

		public int index;
		
		public String sDevName;

		 /**
		  * Shallow copy of index and name; a null info throws NullPointerException.
		  */
		 public static TDevChannelInfo copy(TDevChannelInfo info)
	     {
	         TDevChannelInfo event = new TDevChannelInfo();
	         event.index = info.index;
	         event.sDevName = info.sDevName;
	         return event;
	     }

}
