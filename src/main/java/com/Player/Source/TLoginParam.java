/*
 * A final holder of three ints and fifteen strings. Every string starts empty except sClientToke.
 */
package com.Player.Source;

public final class TLoginParam {

	public int 	iClientType;
	public String sDevVendorName = "";
	public String sDevName = "";
	public String sDevModel = "";
	public String sDevVersion = "";
	public String sDevCPUModel = "";
    public int dwDevMemorySize;
    public int dwDevStorageSize;
	public String sDevNetInfo = "";
	public String sDevParam1 = "";
	public String sDevParam2 = "";
	public String sDevParam3 = "";
	public String sDevInfo = "";
	public String sClientVerNo = "";
	
	/**
	 * Defaults to the text of its own name rather than to an empty string. An instance that never
	 * sets this field therefore carries that text, not an empty value.
	 */
	public String sClientToke = "sClientToke";
	public String sClientOwner = "";
	public String sClientLanguage = "";
	public String sClientCustomFlag = "";
	
}
