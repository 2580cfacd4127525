/*
 * A serializable, mutable record of public fields whose only behavior is a toString that prints
 * every field. Other code fills and reads the fields directly. String fields start as empty
 * strings and the byte table starts as a zeroed 64-element array, so a fresh instance prints with
 * no null entries.
 */
package com.Player.Source;

import java.io.Serializable;
import java.util.Arrays;

public class TFileListNode implements Serializable{

	/**
	 * A fixed value keeps serialized copies readable across compatible edits to the class.
	 * Changing it makes older serialized data throw InvalidClassException when read.
	 */
	private static final long serialVersionUID = 357926618522109483L;

	public String 	dwNodeId = "";
	public String 	dwParentNodeId = "";
	public int 	iNodeType;
	public int 	ucNodeKind;
	public int 	usVendorId;
	public int	ucReserve1;
	public int	ucReserve2;
	public int	ucReserve3;
	public int iConnMode;
	public String sNodeName = "";
	public String sDevId = "";
	public int 	ucIfPtz;
	public int 	ucIfVocTalk;
	public int 	ucIfArming;
	public int 	ucNodeOwnerType;
	public int	ucIfLongLat;
	public int	ucDevState;
	public int	bIfRecording;  
	public int 	dwLongitude;
	public int 	dwLatitude;
	/**
	 * Always allocated with 64 entries. Nothing here ties its length or contents to iDevPopNum,
	 * and toString prints all 64 bytes whatever that field holds.
	 */
	public byte ucDevPopTable[] = new byte[64];
	public int	iDevPopNum;
	public int	iPromptId;
	public int id_type = 0;
	
	@Override
	public String toString() {
		// Arrays.toString prints the byte contents. Plain concatenation of the array would show
		// only its type and identity hash.
		return "TFileListNode [dwNodeId=" + dwNodeId + ", dwParentNodeId="
				+ dwParentNodeId + ", iNodeType=" + iNodeType + ", ucNodeKind="
				+ ucNodeKind + ", usVendorId=" + usVendorId + ", ucReserve1="
				+ ucReserve1 + ", ucReserve2=" + ucReserve2 + ", ucReserve3="
				+ ucReserve3 + ", iConnMode=" + iConnMode + ", sNodeName="
				+ sNodeName + ", sDevId=" + sDevId + ", ucIfPtz=" + ucIfPtz
				+ ", ucIfVocTalk=" + ucIfVocTalk + ", ucIfArming=" + ucIfArming
				+ ", ucNodeOwnerType=" + ucNodeOwnerType + ", ucIfLongLat="
				+ ucIfLongLat + ", ucDevState=" + ucDevState
				+ ", bIfRecording=" + bIfRecording + ", dwLongitude="
				+ dwLongitude + ", dwLatitude=" + dwLatitude
				+ ", ucDevPopTable=" + Arrays.toString(ucDevPopTable)
				+ ", iDevPopNum=" + iDevPopNum + ", iPromptId=" + iPromptId
				+ ", id_type=" + id_type + "]";
	}
	
}
