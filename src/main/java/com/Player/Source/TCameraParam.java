package com.Player.Source;

/**
 * Flip values: 0 means none, 16 inverted, 32 horizontal mirror, 48 vertical mirror.
 */
public final class TCameraParam {

	/* 通道号 */
	public int iChNo;

	/* 画面是否翻转，取值范围0-不反转， 16-倒像， 32-水平镜像， 48-垂直镜像 */
	public int iIfPictureFlip;

	/* 是否是360度魔镜 */
	public int bIfPictureMirror;

}
