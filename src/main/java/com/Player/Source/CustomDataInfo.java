package com.Player.Source;

import java.io.Serializable;

/** 
* Self-defined request and response data.
*/
public class CustomDataInfo implements Serializable{
	/**
	 * Fixed so serialized copies stay readable across builds.
	 */
	private static final long serialVersionUID = 1815374832328630784L;
	/**
	 * The request and response arrays travel with their own length fields, which may be smaller
	 * than the array.
	 */
	public byte[] 	 byCustomRequData;		/* information for requesting*/
	public int 	 	 iCustomRequDataLen;	/* length of information for requesting */
	public byte[]    byCustomRespData;		/* information for responsing*/
	public int 	 	 iCustomRespDataLen;	/* length of information for responsing*/
    public int		 iCusFuncId;			/* custom function ID number*/
}
