/*
 * Plain mutable holder of four public fields. sFileName starts null, unlike the empty-string
 * defaults in the serializable records.
 */
package com.Player.Source;

public class TFileOpOrder {
	public int		iRequId;
	public int  	iOrderId;
	public String  	sFileName;
	public int		iFileDataLen;
	
}
