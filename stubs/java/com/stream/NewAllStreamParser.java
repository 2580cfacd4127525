/*
 * STAND-IN, not the real library: a Java replacement for the JNI face of the native network client
 * library, which can't be had here. The cameras, the cloud/P2P server, the alarm push server and
 * the smart-home gateway behind it are stand-in devices: folders under the system property
 * "stream.devices" (default stubs/devices), one folder a device, named by its device id, umid or
 * address. Only the members the project calls are here; every answer is computed from those
 * folders. See README.md for the folder layout.
 */
package com.stream;

import com.Player.Core.Constants;
import com.Player.Core.PlayerQueryFile;
import com.Player.Source.SDKError;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TSearchDev;
import com.Player.Source.TVideoFile;
import com.Player.Source.TWifiApInfor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class NewAllStreamParser {

	private static final int DOWN_CHUNK = 4 * 1024;
	private static final AtomicLong handles = new AtomicLong(0);
	/** The stand-in's own log, one line per call served, shared by all instances. */
	private static final LinkedBlockingQueue<String> log = new LinkedBlockingQueue<String>(1000);

	private File device;
	private int channel;
	private boolean connected;
	private int playTimeout = -1;
	private final Map<Long, List<TVideoFile>> fileLists = new HashMap<Long, List<TVideoFile>>();
	private final Map<Long, Integer> fileListPos = new HashMap<Long, Integer>();
	private final Map<Integer, Download> downloads = new HashMap<Integer, Download>();
	private long clientId;
	private final List<TWifiApInfor> wifiAps = new ArrayList<TWifiApInfor>();
	private final List<TSearchDev> searchDevs = new ArrayList<TSearchDev>();
	private long alarmHandle;
	private final Map<String, Integer> alarmsDelivered = new HashMap<String, Integer>();
	private String smartServer;
	private File gateway;
	private File pairingFrom;
	private boolean pairingAdd;

	private static class Download {
		FileInputStream in;
		long total;
		long sent;
	}

	static File root() {
		return new File(System.getProperty("stream.devices", "stubs/devices"));
	}

	private static long nextHandle() {
		return handles.incrementAndGet();
	}

	private static void log(String line) {
		log.offer(line);
	}

	private static List<String> lines(File file) {
		try {
			List<String> result = new ArrayList<String>();
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
				if (line.trim().length() > 0)
					result.add(line.trim());
			return result;
		} catch (IOException e) {
			return new ArrayList<String>();
		}
	}

	private static File[] deviceFolders() {
		File[] dirs = root().listFiles(File::isDirectory);
		if (dirs == null)
			return new File[0];
		Arrays.sort(dirs);
		return dirs;
	}

	private long createCamera(String name, int chNo) {
		device = new File(root(), name);
		channel = chNo;
		connected = false;
		log("create camera " + name + " ch" + chNo);
		return nextHandle();
	}

	// ---------------- cameras ----------------

	public long Create_Camera(String sDevId) {
		return createCamera(sDevId, 0);
	}

	public long RTS_CreateCameraOfCloud(int iVendorId, String sDevUmid, String sDevUserName, String sDevPwd, int iChNo, int iStreamNo) {
		return createCamera(sDevUmid, iChNo);
	}

	public long RTS_CreateCameraOfAddr(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd, int iChNo, int iStreamNo) {
		return createCamera(sDevAddr, iChNo);
	}

	public long Camera_Connect() {
		connected = device != null && device.isDirectory();
		log("connect " + device + " -> " + connected);
		return connected ? 1 : SDKError.Statue_DeviceIsNotOnLine;
	}

	public int Camera_Stop() {
		for (Integer h : new ArrayList<Integer>(downloads.keySet()))
			Stream_CameraRecFileStopDown(h);
		return 0;
	}

	public int Camera_Disconnect() {
		connected = false;
		log("disconnect " + device);
		return 0;
	}

	public int DestroyCamera(long clientID) {
		return RTS_DestroyCamera();
	}

	public int RTS_DestroyCamera() {
		Camera_Stop();
		connected = false;
		device = null;
		return 0;
	}

	public int RTSSetPlayTimeout(int timeout) {
		playTimeout = timeout;
		log("play timeout " + timeout);
		return 0;
	}

	public TDevNodeInfor CameraQueryChInfo() {
		if (!connected)
			return null;
		TDevNodeInfor info = new TDevNodeInfor();
		info.pDevId = device.getName();
		info.iChNo = channel;
		return info;
	}

	// ---------------- recordings ----------------

	private static long stamp(TDateTime t) {
		return ((((t.iYear * 100L + t.iMonth) * 100 + t.iDay) * 100 + t.iHour) * 100 + t.iMinute) * 100 + t.iSecond;
	}

	public long CameraQueryFile(TDateTime start, TDateTime end, int iChNo, int iStreamNo, int iFileType, int iCreateMode, int iAlarmEvent) {
		File[] files = connected ? new File(device, "record").listFiles() : null;
		List<TVideoFile> found = new ArrayList<TVideoFile>();
		for (File f : files == null ? new File[0] : files) {
			String[] parts = f.getName().split("[_.]");
			if (parts.length != 3 || parts[0].length() != 14 || parts[1].length() != 14)
				continue;
			boolean picture = parts[2].equalsIgnoreCase("jpg");
			if ((iFileType == PlayerQueryFile.NPC_D_MON_FILE_TYPE_RECORD && picture)
					|| (iFileType == PlayerQueryFile.NPC_D_MON_FILE_TYPE_PICTRUE && !picture))
				continue;
			if (Long.parseLong(parts[0]) > stamp(end) || Long.parseLong(parts[1]) < stamp(start))
				continue;
			TVideoFile v = new TVideoFile();
			v.FileName = f.getName();
			v.nFileSize = (int) f.length();
			v.nFileType = (short) (picture ? PlayerQueryFile.NPC_D_MON_FILE_TYPE_PICTRUE : PlayerQueryFile.NPC_D_MON_FILE_TYPE_RECORD);
			v.Channel = (short) iChNo;
			v.syear = Short.parseShort(parts[0].substring(0, 4));
			v.smonth = Short.parseShort(parts[0].substring(4, 6));
			v.sday = Byte.parseByte(parts[0].substring(6, 8));
			v.shour = Byte.parseByte(parts[0].substring(8, 10));
			v.sminute = Byte.parseByte(parts[0].substring(10, 12));
			v.ssecond = Byte.parseByte(parts[0].substring(12, 14));
			v.eyear = Short.parseShort(parts[1].substring(0, 4));
			v.emonth = Short.parseShort(parts[1].substring(4, 6));
			v.eday = Byte.parseByte(parts[1].substring(6, 8));
			v.ehour = Byte.parseByte(parts[1].substring(8, 10));
			v.eminute = Byte.parseByte(parts[1].substring(10, 12));
			v.esecond = Byte.parseByte(parts[1].substring(12, 14));
			v.iCreateMode = iCreateMode;
			v.iAlarmEvent = iAlarmEvent;
			found.add(v);
		}
		Collections.sort(found, (a, b) -> a.FileName.compareTo(b.FileName));
		log("query files " + device + " -> " + found.size());
		if (found.isEmpty())
			return 0;
		long handle = nextHandle();
		fileLists.put(handle, found);
		fileListPos.put(handle, 0);
		return handle;
	}

	public int CameraFileListMoveFirst(long handle) {
		if (!fileLists.containsKey(handle))
			return -1;
		fileListPos.put(handle, 0);
		return 0;
	}

	public TVideoFile Camera_GetNextFile(long handle) {
		List<TVideoFile> list = fileLists.get(handle);
		if (list == null || fileListPos.get(handle) >= list.size())
			return null;
		int pos = fileListPos.get(handle);
		fileListPos.put(handle, pos + 1);
		return list.get(pos);
	}

	public TVideoFile Camera_GetNextFileDate(long handle) {
		TVideoFile v = Camera_GetNextFile(handle);
		if (v != null) {
			v.year = v.syear;
			v.month = (byte) v.smonth;
			v.day = v.sday;
		}
		return v;
	}

	public int CameraFileListRelease(long handle) {
		fileListPos.remove(handle);
		return fileLists.remove(handle) != null ? 0 : -1;
	}

	// ---------------- download ----------------

	public int Stream_CameraRecFileStartDown(String sFileName, int iIfCtrlTime, TDateTime tBeginTime, TDateTime tEndTime) {
		File file = connected ? new File(new File(device, "record"), sFileName) : null;
		log("start down " + sFileName);
		if (file == null || !file.isFile())
			return 0;
		try {
			Download d = new Download();
			d.in = new FileInputStream(file);
			d.total = file.length();
			int handle = (int) nextHandle();
			downloads.put(handle, d);
			return handle;
		} catch (IOException e) {
			return 0;
		}
	}

	public byte[] Stream_CameraRecFileGetFrame(int handle, int iTimeout, TMediaFrameInfo info) {
		Download d = downloads.get(handle);
		if (d == null)
			return null;
		byte[] chunk = new byte[(int) Math.min(DOWN_CHUNK, d.total - d.sent)];
		try {
			int n = 0;
			while (n < chunk.length) {
				int r = d.in.read(chunk, n, chunk.length - n);
				if (r < 0)
					break;
				n += r;
			}
			d.sent += n;
			info.iFrameDataLen = n;
			info.iFileTotalLen = (int) d.total;
			info.iFrameFlag = d.sent >= d.total ? 1 : 0;
			return n == chunk.length ? chunk : Arrays.copyOf(chunk, n);
		} catch (IOException e) {
			return null;
		}
	}

	public int Stream_CameraRecFileGetPercent(int handle) {
		Download d = downloads.get(handle);
		if (d == null)
			return -1;
		return d.total == 0 ? 100 : (int) (d.sent * 100 / d.total);
	}

	public int Stream_CameraRecFileStopDown(int handle) {
		Download d = downloads.remove(handle);
		if (d == null)
			return -1;
		try {
			d.in.close();
		} catch (IOException e) {
			return -1;
		}
		log("stop down " + handle);
		return 0;
	}

	// ---------------- client, Wi-Fi and LAN search ----------------

	public long RTS_CreateClient(String sServerAddr, int iServerPort) {
		clientId = nextHandle();
		log("create client " + sServerAddr + ":" + iServerPort);
		return clientId;
	}

	public int QueryP2pServerConnState() {
		return clientId != 0 ? Constants.NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK : 0;
	}

	public int RTS_DestroyClient() {
		clientId = 0;
		log("destroy client");
		return 0;
	}

	public int CameraSearchWifiAp() {
		if (!connected)
			return 0;
		wifiAps.clear();
		for (String line : lines(new File(device, "wifi"))) {
			String[] f = line.split(",");
			TWifiApInfor ap = new TWifiApInfor();
			ap.sSSID = f[0];
			ap.sAuthType = f[1];
			ap.sEncrypType = f[2];
			ap.iRSSI = Integer.parseInt(f[3].trim());
			ap.iChannel = Integer.parseInt(f[4].trim());
			wifiAps.add(ap);
		}
		log("search wifi " + device + " -> " + wifiAps.size());
		return wifiAps.size();
	}

	public TWifiApInfor CLTGetWifiApInfo(int index) {
		return index >= 0 && index < wifiAps.size() ? wifiAps.get(index) : null;
	}

	public int CameraSetWIFIConfig(TDevWifiInfor info) {
		if (!connected)
			return 0;
		try (FileWriter w = new FileWriter(new File(device, "wifi.conf"))) {
			w.write(info.toString() + "\n");
		} catch (IOException e) {
			return 0;
		}
		log("set wifi " + device + " " + info.sWifiSSID);
		return 1;
	}

	public int Client_StartSearchDev(int waitsec) {
		searchDevs.clear();
		for (File dir : deviceFolders()) {
			TSearchDev dev = new TSearchDev();
			// A stand-in device is reached by its folder's name, with any port.
			dev.sDevId = dir.getName();
			dev.sIpaddr = dir.getName();
			searchDevs.add(dev);
		}
		log("search devices -> " + searchDevs.size());
		return 0;
	}

	public int Client_GetSearchDevTable() {
		return searchDevs.size();
	}

	public TSearchDev Client_SearchDevByIndex(int index) {
		return index >= 0 && index < searchDevs.size() ? searchDevs.get(index) : null;
	}

	public int Client_StopSearchDev() {
		searchDevs.clear();
		return 0;
	}

	// ---------------- alarm push ----------------

	public long startAlarmServer(String ServerAddr, int serverPort, String userName, int ClientType, String ClientId, String ClientOwner, String ClientLanguage, String ClientCustomFlag) {
		alarmHandle = nextHandle();
		alarmsDelivered.clear();
		log("start alarm server " + ServerAddr + ":" + serverPort + " " + userName);
		return alarmHandle;
	}

	public TAlarmPushInfor getAlarmServerMsg(long handle) {
		if (handle == 0 || handle != alarmHandle)
			return null;
		for (File dir : deviceFolders()) {
			List<String> alarms = lines(new File(dir, "alarms"));
			Integer done = alarmsDelivered.get(dir.getName());
			int next = done == null ? 0 : done;
			if (next < alarms.size()) {
				String[] f = alarms.get(next).split(",", 3);
				alarmsDelivered.put(dir.getName(), next + 1);
				TAlarmPushInfor info = new TAlarmPushInfor();
				info.sDevId = dir.getName();
				info.iAlarmType = Integer.parseInt(f[0].trim());
				info.tAlarmTime = f[1];
				info.sAlarmInfo = f[2];
				log("alarm " + info.sDevId + " " + info.iAlarmType);
				return info;
			}
		}
		return null;
	}

	public int queryAlarmServerState(long handle) {
		return handle != 0 && handle == alarmHandle ? Constants.NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK : 0;
	}

	public int stopAlarmServer(long handle) {
		if (handle == alarmHandle)
			alarmHandle = 0;
		log("stop alarm server");
		return 0;
	}

	// ---------------- smart home ----------------

	public int initSmartHome(String jsServerAddr, int jsServerPort, String jsAuthId, String jsAuthPwd) {
		smartServer = jsServerAddr + ":" + jsServerPort + " " + jsAuthId;
		log("init smart home " + smartServer);
		return 0;
	}

	public int smartHomeConnect(String vmid) {
		File dir = new File(root(), vmid);
		gateway = smartServer != null && dir.isDirectory() ? dir : null;
		log("smart home connect " + vmid + " -> " + (gateway != null));
		return gateway != null ? 0 : -1;
	}

	public int smartHomeStop() {
		gateway = null;
		pairingFrom = null;
		return 0;
	}

	public String smartHomeGetVersion() {
		List<String> version = gateway == null ? null : lines(new File(gateway, "version"));
		return version == null || version.isEmpty() ? null : version.get(0);
	}

	/** The gateway's paired sensors by id, each line "id,type,umid". */
	private Map<Integer, String[]> sensors(File file) {
		Map<Integer, String[]> result = new LinkedHashMap<Integer, String[]>();
		for (String line : lines(file)) {
			String[] f = line.split(",");
			result.put(Integer.parseInt(f[0].trim()), f);
		}
		return result;
	}

	public int[] smartHomeGetDevList() {
		if (gateway == null)
			return null;
		return sensors(new File(gateway, "smarthome")).keySet().stream().mapToInt(Integer::intValue).toArray();
	}

	public String smartHomeGetUmid(int devid) {
		String[] f = gateway == null ? null : sensors(new File(gateway, "smarthome")).get(devid);
		return f == null ? null : f[2];
	}

	public int smartHomeGetType(int devid) {
		String[] f = gateway == null ? null : sensors(new File(gateway, "smarthome")).get(devid);
		return f == null ? -1 : Integer.parseInt(f[1].trim());
	}

	private int startPairing(boolean add) {
		if (gateway == null || pairingFrom != null)
			return -1;
		pairingFrom = new File(gateway, "nearby");
		pairingAdd = add;
		log((add ? "pair " : "unpair ") + gateway.getName());
		return 0;
	}

	public int smartHomeAddDev() {
		return startPairing(true);
	}

	public int smartHomeRemoveDev() {
		return startPairing(false);
	}

	/** Ends pairing or unpairing: the nearby sensors join or leave the list; returns how many. */
	public int smartHomeStopAddOrRemove() {
		if (pairingFrom == null)
			return -1;
		File list = new File(gateway, "smarthome");
		Map<Integer, String[]> paired = sensors(list);
		int changed = 0;
		for (Map.Entry<Integer, String[]> e : sensors(pairingFrom).entrySet()) {
			boolean had = paired.containsKey(e.getKey());
			if (pairingAdd && !had) {
				paired.put(e.getKey(), e.getValue());
				changed++;
			} else if (!pairingAdd && had) {
				paired.remove(e.getKey());
				changed++;
			}
		}
		pairingFrom = null;
		StringBuilder text = new StringBuilder();
		for (String[] f : paired.values())
			text.append(String.join(",", f)).append('\n');
		try {
			Files.write(list.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			return -1;
		}
		return changed;
	}

	public int smartHomeSetDefualt() {
		if (gateway == null)
			return -1;
		new File(gateway, "smarthome").delete();
		log("smart home default " + gateway.getName());
		return 0;
	}

	// ---------------- log ----------------

	/** The next line of the stand-in's log, waiting up to timeoutMs; null when none came. */
	public String CLTGetLogData(int timeoutMs) {
		try {
			return log.poll(timeoutMs, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			return null;
		}
	}
}
