/*
 * A final pair of public strings that is not Serializable. Both strings are null until assigned.
 */
package com.Player.Source;

public final class TGroupInfor {
	public String sDevGroupId;
	public String sDevGroupName;
}
