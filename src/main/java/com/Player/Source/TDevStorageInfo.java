/*
 * Holds a storage count and an array of card entries.
 */
package com.Player.Source;

public final class TDevStorageInfo {
	public int iStorageNum;
	public TDevSdcardInfo[] tDevSdardInfo ; 
	
	
	@Override
	public String toString() {
		// Without an array the result is just "null", and the count is left out.
		if(tDevSdardInfo == null){
			return "null";
		}
		return "TDevStorageInfo [iStorageNum=" + iStorageNum +"]";
	}
	
	
	
}
