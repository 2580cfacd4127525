/*
 * Integer codes grouped by purpose: function ids, storage and device sub-actions, get/set op codes
 * and response results. Values repeat across groups (1 is GET_SUPPORT_FUNCTION_LIST,
 * STORAGE_GET_INFO, DEVICE_RESTART, OP_CODE_SET and RESPONSE_SUCCESS), so a number has meaning
 * only within its group.
 */
package com.Player.Core.CoustomFun.Entity;

public class CFOpCodeDef {
	/**
	 * Static but not final, like every field here, so none can serve as a switch case label.
	 */
	public static int COUSTOM_FUNC_COMMAND = 0x00010203;
	
	public static int GET_SUPPORT_FUNCTION_LIST = 1;
	public static int CODE_CONFIG = 2;
	public static int WIRED_NET_CONFIG = 3;
	public static int WIFI_NET_CONFIG = 4;
	public static int DEVICE_MESSAGE = 7;
	public static int RECORD_PLAN = 8;
	public static int STORAGE_MESSAGE = 9;
	public static int IMAGE_MANAGEMENT = 20;
	public static int DEVICE_MANAGEMENT = 11;
	public static int CHECK_UPDATE = 21;
	public static int REQUEST_UPDATE = 22;
	public static int GET_UPDATE_PROGRESS = 23;
	public static int REMOTE_RECORD = 18;
	public static int REMOTE_SNAP = 19;

	
	public static int STORAGE_GET_INFO = 1;
	public static int STORAGE_FORMAT = 2;
	
	public static int DEVICE_RESTART = 1;
	public static int DEVICE_RESTORE_FACTORE = 2;
	
	public static int OP_CODE_GET = 0;
	public static int OP_CODE_SET = 1;
	
	public static int RESPONSE_FAIL = 0;
	public static int RESPONSE_SUCCESS = 1;
	public static int RESPONSE_MOT_SUPPORT = -1;

}
