/*
 * Declares an H.264 decoder's operations: two setup calls, decoding into an output buffer,
 * separate RGB or YUV readout, picture size, thread count, logging and destroy.
 */
package com.video.h264;

import com.video.VideoFrameInfor;

import java.nio.ByteBuffer;

public interface H264DecodeInterface {
	int init();

	int initEx(int mecode);

	VideoFrameInfor DecodeOneFrame(ByteBuffer pInBuffer, int length, ByteBuffer pOutBuffer, int FMT_RGB);

	int DecodeOneFrameEx(ByteBuffer pInBuffer, int length);

	VideoFrameInfor Yuv2Rgb(ByteBuffer pOutBuffer, int FMT_RGB);

	VideoFrameInfor GetYuv(ByteBuffer pOutBuffer);

	int GetPictureWidth();

	int GetPictureHeight();

	void setDecodeNums(int num);

	void openLog(boolean isopen);

	void destroy();
}
