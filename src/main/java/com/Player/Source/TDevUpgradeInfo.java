/*
 * Pairs a system version text, starting as "", with a flag that starts false.
 */
package com.Player.Source;

import java.io.Serializable;

public class TDevUpgradeInfo implements Serializable
{

	private static final long serialVersionUID = 5884441755043847649L;

	public String i_sSysVersion="";				//平台返回系统版本号

	public boolean o_bNeedUpgrade;					//是否需要升级标志
	
	
}
