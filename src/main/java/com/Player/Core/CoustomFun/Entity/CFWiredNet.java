/*
 * Serializable wired network settings with the same DHCP flag and address, netmask, gateway and
 * MAC strings as CFWifi, minus the wireless fields.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFWiredNet implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;
    
    public int Net_DHCP;  //-1 设置不支持 , 1 开， 0关
    public String Net_IPAddr;
    public String Net_Netmask;
    public String Net_Gateway;
    public String Net_Mac;
    
    public CFWiredNet() {
    }
}
