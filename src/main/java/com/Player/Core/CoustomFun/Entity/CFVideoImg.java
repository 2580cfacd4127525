/*
 * Serializable per-Channel picture settings held as plain ints; the class enforces no range and
 * all start at 0.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class CFVideoImg implements Serializable
{
    private static final long serialVersionUID = 6486412332232782850L;

	public int Channel;
	public int Brightness;      //亮度
	public int Contrast;        //对比度
	public int Hue;          //色调
	public int Saturation;  //饱和度
	
	public CFVideoImg() {
	}
}
