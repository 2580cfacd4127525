/*
 * Groups three lists of channel, record type and alarm entries; each list starts null.
 */
package com.Player.Source;

import java.util.List;

public class TCustomData {
	
	 public List<TDevChannelInfo> tDevChannelInfo;
	 
	 public List<TDevRecordType>  tDevRecordType;
	
	 public List<TDevAlarmEvent>  tDevAlarmEvent;
	 
}
