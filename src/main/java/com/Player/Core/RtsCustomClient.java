/*
 * Wraps one NewAllStreamParser per instance and exposes its client, camera, device search and
 * Wi-Fi calls; several methods return -2 when the parser field is null. The handle from
 * PlayerClient_RTS_CreateClient lands in static ClientID, shared by every instance.
 * CameraSearchWifiAp and CameraSetWIFIConfig both run create camera, connect, act, stop,
 * disconnect, then destroy the camera whenever creation returned nonzero.
 */
package com.Player.Core;

import com.Player.Core.Utils.LogUtil;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TSearchDev;
import com.Player.Source.TWifiApInfor;
import com.stream.NewAllStreamParser;

public class RtsCustomClient {
	/**
	 * Static, so one value is shared by all instances; each PlayerClient_RTS_CreateClient call
	 * overwrites it, and PlayerClient_RTS_DestroyClient does not reset it.
	 */
	public static long ClientID = 0;
	public NewAllStreamParser Newstreamparser = null;

	public RtsCustomClient() {
		Newstreamparser = new NewAllStreamParser();
	}

	/**
	 * synchronized locks only this instance, so two instances can still write ClientID at once.
	 * When the parser is null it returns -2 and leaves ClientID unchanged.
	 */
	public synchronized long PlayerClient_RTS_CreateClient(String sServerAddr,
			int iServerPort) {
		if (Newstreamparser == null) {
			return -2;
		}
		ClientID = Newstreamparser.RTS_CreateClient(
				sServerAddr, iServerPort);
		return ClientID;
	}

	public int QueryP2pServerConnState() {
		if (Newstreamparser == null)
			return 0;
		return Newstreamparser.QueryP2pServerConnState();
	}

	public long PlayerClient_RTS_CreateCameraOfAddr(int iVendorId,
			String sDevAddr, int iDevPort, String sDevUserName,
			String sDevPwd, int iChNo, int iStreamNo) {
		if (Newstreamparser == null) {
			return -2;
		} else {
			return this.Newstreamparser.RTS_CreateCameraOfAddr(iVendorId,
					sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo,
					iStreamNo);
		}
	}

	public TWifiApInfor CLTGetWifiApInfo(int index)
	{
		return Newstreamparser.CLTGetWifiApInfo(index);
	}
	
	/**
	 * Any 16-character umid maps to HZXM; otherwise the first two characters must contain "xm",
	 * "Xm" or "xM" for HZXM, else UMSP. So "xm123" gives HZXM and "XM123" gives UMSP. A umid
	 * shorter than two characters throws StringIndexOutOfBoundsException.
	 */
	int getVendorIdByUmid(String umid) {
		int ret;
		if (umid.length() == 16) {
			ret = Constants.NPC_D_MON_VENDOR_ID_HZXM;
		} else {
			if (umid.substring(0, 2).contains("xm")
					|| umid.substring(0, 2).contains("Xm")
					|| umid.substring(0, 2).contains("xM")) {
				ret = Constants.NPC_D_MON_VENDOR_ID_HZXM;
			} else {
				ret = Constants.NPC_D_MON_VENDOR_ID_UMSP;
			}
		}
		return ret;
	}

	public long PlayerClient_RTS_CreateCameraOfCloud(int iVendorId,
			String sDevUmid, String sDevUserName, String sDevPwd,
			int iChNo, int iStreamNo) {
		if (Newstreamparser == null) {
			return -2;
		} else {
			return this.Newstreamparser.RTS_CreateCameraOfCloud(iVendorId,
					sDevUmid, sDevUserName, sDevPwd, iChNo, iStreamNo);
		}
	}

	/**
	 * Makes the same RTS_CreateCameraOfAddr call as PlayerClient_RTS_CreateCameraOfAddr, with the
	 * same argument order.
	 */
	public long PlayerClient_RTS_CreateCameraOfAddress(int iVendorId,
			String sDevAddr, int iDevPort, String sDevUserName,
			String sDevPwd, int iChNo, int iStreamNo) {
		if (Newstreamparser == null) {
			return -2;
		} else {
			return this.Newstreamparser.RTS_CreateCameraOfAddr(iVendorId,
					sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo,
					iStreamNo);
		}
	}

	/**
	 * Returns 0 when ClientID is 0, camera creation returns 0 or Camera_Connect returns 0 or less;
	 * otherwise the parser's CameraSearchWifiAp result. Uses channel 0 and stream 1.
	 */
	public long CameraSearchWifiAp(int iVendorId, String address, int port,
			String sDevUserName, String sDevPwd) {
		long iResult = 0;
		long iCamID = 0;
		long iConnectRet = 0;
		if (ClientID != 0) {
			iCamID = this.PlayerClient_RTS_CreateCameraOfAddress(iVendorId,
					address, port, sDevUserName, sDevPwd, 0, 1);
			if (iCamID != 0) {
				LogUtil.LOGD("CameraSearchWifiAp", "CreateCamera success....address:" + address
						+ ",sDevUserName" + sDevUserName);
				iConnectRet = Newstreamparser.Camera_Connect();
				// Only a positive result counts as connected; 0 and negatives take the logging
				// branch.
				if (iConnectRet > 0) {
					LogUtil.LOGD("CameraSearchWifiAp", "Camera_Connect success...");
					iResult = Newstreamparser.CameraSearchWifiAp();
					
					// Stop and disconnect after a successful connect; the camera is destroyed either
					// way, so it is not left behind.
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
				}
				else
				{
					LogUtil.LOGE("CameraSearchWifiAp", "CameraSearchWifiAp Camera_Connect fail...." + iConnectRet);
				}
				this.Newstreamparser.RTS_DestroyCamera();
			}
			else
			{
				LogUtil.LOGE("CameraSearchWifiAp", "CameraSearchWifiAp CreateCamera fail....");
			}
				
		}
		return iResult;
	}

	/**
	 * The search methods pass straight to the parser's Client_* calls with no null check;
	 * GetSearchDevNum returns what Client_GetSearchDevTable returns.
	 */
	public int StartSearchDev(int waitsec) {
		return this.Newstreamparser.Client_StartSearchDev(waitsec);
	}
	
	public int GetSearchDevNum()
	{
		return this.Newstreamparser.Client_GetSearchDevTable();
	}
	
	public TSearchDev SearchDevByIndex(int index)
	{
		return this.Newstreamparser.Client_SearchDevByIndex(index);
	}
	
	public int StopSearchDev()
	{
		return this.Newstreamparser.Client_StopSearchDev();
	}
	/**
	 * Unlike CameraSearchWifiAp it does not check ClientID; it creates the camera on channel 0,
	 * stream 1, and returns 0 unless connect succeeds, else the parser's CameraSetWIFIConfig
	 * result.
	 */
	public long CameraSetWIFIConfig(String sDevAddr, int iDevPort, int iVendorId,
			String sDevUserName, String sDevPwd, TDevWifiInfor DevWifiInforobj)
	{
		long iResult = 0;
		long iCamID = 0;
		long iConnectRet = 0;	
		
		LogUtil.LOGD("CameraSetWIFIConfig", "ClientID is " + ClientID + ",iVendorId" + iVendorId + ",sDevAddr" + sDevAddr + "，iDevPort" + iDevPort);
		
		iCamID = this.PlayerClient_RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort
				, sDevUserName, sDevPwd, 0, 1);
		if (iCamID != 0)
		{			
			iConnectRet = Newstreamparser.Camera_Connect();
			if (iConnectRet > 0)
			{
				LogUtil.LOGD("CameraSetWIFIConfig", "CameraSetWIFIConfig CreateCamera success...." + "sDevAddr:" + sDevAddr
						+ ",sDevUserName:" + sDevUserName + ",iDevPort:" + iDevPort);
				iResult = this.Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);
				
				Newstreamparser.Camera_Stop();
				Newstreamparser.Camera_Disconnect();
			}
			else
			{
				LogUtil.LOGD("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Connect fail...." + iConnectRet);
			}
			this.Newstreamparser.RTS_DestroyCamera();
		}
		else
		{
			LogUtil.LOGD("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Create fail...." + iCamID);
		}
		return iResult;
	}
	
	public int PlayerClient_RTS_DestroyClient() {
		if (Newstreamparser == null) {
			return -2;
		}
		return Newstreamparser.RTS_DestroyClient();
	}

	/**
	 * Ignores the native outcome and reports 0 whenever the parser exists.
	 */
	public int PlayerClient_RTS_DestroyCamera() {
		if (Newstreamparser == null) {
			return -2;
		} else {
			Newstreamparser.RTS_DestroyCamera();
			return 0;
		}
	}
}
