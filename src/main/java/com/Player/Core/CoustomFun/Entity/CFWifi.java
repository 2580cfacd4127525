/*
 * Serializable wireless settings: network name and password, auth and encryption type strings, a
 * DHCP flag as int, and address, netmask, gateway and MAC strings.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFWifi implements Serializable{
    private static final long serialVersionUID = 6486412332232782850L;

    public String Wifi;
    public String Wifi_Pwd;
    public String AuthType; //NONE WAP PSK WPAPSK//WEP
    public String EncrypType; //NONE WAP:TKIP,AES WPA:TKIP,AES//WEP
    public int Net_DHCP;
    public String Net_IPAddr;
    public String Net_Netmask;
    public String Net_Gateway;
    public String Net_Mac;
    
    public CFWifi() {
    	
    }
}
