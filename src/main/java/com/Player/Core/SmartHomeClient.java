/*
 * Thin pass-through to one NewAllStreamParser created per instance: every method forwards its
 * arguments and returns the parser's result unchanged, with no null check on the public parser
 * field and no enforced call order.
 */
package com.Player.Core;

import com.stream.NewAllStreamParser;

public class SmartHomeClient 
{
	public NewAllStreamParser newAllStreamParser = null;
	public SmartHomeClient()
	{
		newAllStreamParser = new NewAllStreamParser();
	}
	
	public int initSmartHome(String jsServerAddr, int jsServerPort, String jsAuthId, String jsAuthPwd)
	{
		return newAllStreamParser.initSmartHome(jsServerAddr, jsServerPort, jsAuthId, jsAuthPwd);
	}
	
	/**
	 * vmid is passed on unchecked, so null or empty values reach the parser as given.
	 */
	public int smartHomeConnect(String vmid)
	{			
		return newAllStreamParser.smartHomeConnect(vmid);
		
	}
	
	public int smartHomeStop()
	{			
		return newAllStreamParser.smartHomeStop();
		
	}
	
	public String smartHomeGetVersion()
	{			
		return newAllStreamParser.smartHomeGetVersion();
		
	}
	
	public int[] smartHomeGetDevList()
	{			
		return newAllStreamParser.smartHomeGetDevList();
		
	}
	
	public String smartHomeGetUmid(int devid)
	{			
		return newAllStreamParser.smartHomeGetUmid(devid);
		
	}
	
	public int smartHomeGetType(int devid)
	{			
		return newAllStreamParser.smartHomeGetType(devid);
		
	}
	public int smartHomeAddDev()
	{			
		return newAllStreamParser.smartHomeAddDev();
		
	}
	
	public int smartHomeRemoveDev()
	{			
		return newAllStreamParser.smartHomeRemoveDev();
		
	}
	
	public int smartHomeStopAddOrRemove()
	{			
		return newAllStreamParser.smartHomeStopAddOrRemove();
		
	}
	public int smartHomeSetDefualt()
	{			
		return newAllStreamParser.smartHomeSetDefualt();
		
	}
	
}
