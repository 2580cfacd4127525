/*
 * Serializable bag of public encoder settings split into two parallel sets, M_ and S_, each with
 * the same video fields and audio fields, plus Channel and Chan_Num. The empty constructor leaves
 * every int at 0 and both resolution lists null.
 */
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;
import java.util.List;

public class CFCodeConfig implements Serializable {
    private static final long serialVersionUID = 6486412332232782850L;

    public int Channel;
    public int M_Video_Quality;  // VIDEO_QUALITY_OPT
    public int M_Video_FrameRate;
    public int M_Video_MaxFrameRate;
    public int M_Video_GOP;
    /**
     * Null after construction, like S_Resolution_List, so check before iterating.
     */
    public List<Integer> M_Resolution_List;
    public int M_Video_BitRate;
    public int M_Video_Resolution;
    public int M_Audio_Enable;
    public int M_Audio_CodecId; // ENC_CODEC_TYPE
    public int M_Audio_BitRate; // kbps
    public int M_Audio_SampleRate;
    public int M_Video_CodecId;
    public int M_Video_BitRateControl; //ENC_BITRATE_CONTROL
    public int S_Video_Quality;
    public int S_Video_FrameRate;
    public int S_Video_MaxFrameRate;
    public int S_Video_GOP;
    public int S_Video_BitRate;
    public int S_Video_Resolution;
    public int S_Audio_Enable;
    public int S_Video_CodecId;
    public int S_Video_BitRateControl; //ENC_BITRATE_CONTROL
    public int S_Audio_CodecId; // ENC_CODEC_TYPE
    public int S_Audio_BitRate; // kbps
    public int S_Audio_SampleRate;
    public List<Integer> S_Resolution_List;
    public int Chan_Num;
    
    public CFCodeConfig() {
    	
    }
}
