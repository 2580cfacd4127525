/*
 * Pairs a page of face records with the result code and counts.
 */
package com.Player.Source;

public class FaceContrastRecordResponse {
	public int ret;
	public  int o_iTotalCount;
	public  int o_iCount;
	public  FaceContrastRecord[] faceContrastRecords;
}
