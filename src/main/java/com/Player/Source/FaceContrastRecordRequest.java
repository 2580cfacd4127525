/*
 * Holds the paging, time-range and filter parameters for a face comparison record query.
 */
package com.Player.Source;

public class FaceContrastRecordRequest {

	public String i_sStartTime;
	public String i_sEndTime;
	public String i_sLibName;
	public String i_sLibNum;
	public int    i_iPage;
	public int    i_iPageCount;
	public int    i_iChannel;
	public int    i_iQueryOrPaged;
	public int    o_Order;
	public int    i_sLibMode;
	
}
