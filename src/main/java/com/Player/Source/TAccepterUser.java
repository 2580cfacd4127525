package com.Player.Source;

// 推送用户表
public final class TAccepterUser {

	/* 推送用户id */
	public String sUserId;

	/* 推送用户对应的popid 表 */
	public String sPopIdTable;
}
