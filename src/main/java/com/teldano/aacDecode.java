/*
 * Wraps a native audio decoder from the MediaAudioDecode library. create loads libffmpeg.so from
 * PlayerCore.nativeLibraryDir, starts the native side and keeps the handle from AudioDecodeCreate;
 * decode passes the backing arrays of two ByteBuffers to AudioDecodeInput, and release frees the
 * handle.
 */
package com.teldano;

import com.Player.Core.PlayerCore;

import java.io.File;
import java.nio.ByteBuffer;

public class aacDecode {
    /**
     * -1 until create stores the AudioDecodeCreate result, and again after release.
     */
    private long nativeHandle = -1;
    public native static int MediaAudioDecode_Init(int value);
    public native static long AudioDecodeCreate(int codec, int channelCount, int sampleRate, int bitrate, int dataSize);
    public native static int AudioDecodeInput(long handle,byte[] src, int srcDataSize,byte[] dst,int dstsize);
    public native static int AudioDecodeRelease(long handle);
    public native static void load_ffmpeg(String path);
    private static native void openFFmpegLog(int value);

    static {
        // Runs at class load, before any native method can be called.
        System.loadLibrary("MediaAudioDecode");
    }

    private aacDecode() {
    }

    public static aacDecode create(int channelCount, int sampleRate){
        aacDecode decode = new aacDecode();
        decode.init();
        // The codec argument is fixed at 1 and the bitrate at 16000, and sampleRate is passed
        // again as the data size.
        decode.nativeHandle = AudioDecodeCreate(1,channelCount,sampleRate,16000,sampleRate);
        return decode;
    }

    public void setFfmpegLogEnabled(boolean enabled) {
        openFFmpegLog(enabled ? 1 : 0);
    }

    synchronized public void release() {
        AudioDecodeRelease(this.nativeHandle);
        this.nativeHandle = -1;
    }

    public int decode(ByteBuffer inputBuffer, int inputSize, ByteBuffer outputBuffer) {
        // array() needs buffers with an accessible backing array; position and arrayOffset are
        // ignored, so input is read from index 0 and the whole output array is offered. The native
        // result is returned unchanged.
        byte[] inputbytes = inputBuffer.array();
        byte[] outbytes = outputBuffer.array();
        int outMaxSize = outbytes.length;
        return AudioDecodeInput(this.nativeHandle,inputbytes,inputSize,outbytes,outMaxSize);
    }

    /**
     * A missing native library is caught and printed, so the result is 0 whether or not loading
     * succeeded.
     */
    synchronized public int init() {
        try {
            load_ffmpeg(PlayerCore.nativeLibraryDir + File.separator + "libffmpeg.so");
            MediaAudioDecode_Init(1);
        } catch (UnsatisfiedLinkError err) {
            err.printStackTrace();
        }
        return 0;
    }
}
