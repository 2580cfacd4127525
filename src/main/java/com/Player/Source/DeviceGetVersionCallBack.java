package com.Player.Source;

/**
* Callback notified with the device version.
*/
public interface DeviceGetVersionCallBack {
  /**
   * Called with the version number.
   */
  public void onVersion(int iVersion);   
}
