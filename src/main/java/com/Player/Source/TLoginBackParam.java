/*
 * A final holder whose 64-byte table is allocated up front. iUserPopNum is a separate field and is
 * not tied to the table's length.
 */
package com.Player.Source;

public final class TLoginBackParam {
	public int 	bIfAllPop;
	public byte ucUserPopTable[] = new byte[64];
	public int  iUserPopNum;
}
