/*
 * Serializable record of a child profile returned to the caller: names, a birth date split into
 * year, month and day ints, and two picture URLs.
 */
package com.Player.Source;

import java.io.Serializable;

// 档案信息
public class TBabyInfo implements Serializable {

	/**
	 * A fixed ID stops Java serialization from deriving one from the class shape; changing it
	 * makes older serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 465284048780291487L;

	/* [输出]宝宝名字 */
	public String out_pBabyName; // 中文串

	/* [输出]宝宝昵称 */
	public String out_pBabyAlias; // 中文串

	/* [输出]宝宝出生年月日-年 */
	public int out_pBirthDate_year;

	/* [输出]宝宝出生年月日-月 */
	public int out_pBirthDate_month;

	/* [输出]宝宝出生年月日-日 */
	public int out_pBirthDate_day;

	/* [输出]宝宝头像地址 添加宝宝时如没有传入头像地址,对应的是大头像 */
	public String out_pBigPicUrl;

	/* [输出]宝宝小头像地址 添加宝宝时如没有传入头像地址,对应的是小头像 */
	public String out_pSmallPicUrl;

	@Override
	public String toString() {
		return "TBabyInfo [out_pBabyName=" + out_pBabyName
				+ ", out_pBabyAlias=" + out_pBabyAlias
				+ ", out_pBirthDate_year=" + out_pBirthDate_year
				+ ", out_pBirthDate_month=" + out_pBirthDate_month
				+ ", out_pBirthDate_day=" + out_pBirthDate_day
				+ ", out_pBigPicUrl=" + out_pBigPicUrl + ", out_pSmallPicUrl="
				+ out_pSmallPicUrl + "]";
	}
}
