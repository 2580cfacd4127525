/*
 * Wraps a native audio encoder from the MediaAudioDecode library. create loads libffmpeg.so,
 * starts the native side and stores the handle from AudioEncodeCreate; the three encode methods
 * differ only in whether input and output are ByteBuffers or byte arrays, and release frees the
 * handle.
 */
package com.teldano;

import com.Player.Core.PlayerCore;

import java.io.File;
import java.nio.ByteBuffer;

public class aacEncode {
    /**
     * -1 until create stores the AudioEncodeCreate result, and again after release.
     */
    private long nativeHandle = -1;
    public native static int MediaAudioDecode_Init(int value);
    public native static long AudioEncodeCreate(int encodecodec, int back64, int channelcount,int rawdatacodec,int samplerate, int samplesize);
    public native static int AudioEncodeInput(long handle,byte[] src, int srcDataSize,byte[] dst,int dstsize);
    public native static int AudioEncodeRelease(long handle);
    public native static void load_ffmpeg(String path);
    private static native void openFFmpegLog(int value);

    static {
        System.loadLibrary("MediaAudioDecode");
    }

    private aacEncode() {
    }

    public static aacEncode create(int channelCount, int encodeCodecId, int bitrate){
        aacEncode encode = new aacEncode();
        encode.init();
        // encodeCodecId fills the first and last native parameters, channelCount the second and
        // fifth, bitrate the third, and the fourth is fixed at 1.
        encode.nativeHandle = AudioEncodeCreate(encodeCodecId,channelCount,bitrate,1,channelCount,encodeCodecId);
        return encode;
    }

    public void setFfmpegLogEnabled(boolean enabled) {
        openFFmpegLog(enabled ? 1 : 0);
    }

    synchronized public void release() {
        AudioEncodeRelease(this.nativeHandle);
        this.nativeHandle = -1;
    }

    /**
     * Uses the full backing arrays of both buffers from index 0, ignoring position; the output
     * capacity handed to the encoder is the backing array's length.
     */
    public int encode(ByteBuffer inputBuffer, int inputSize, ByteBuffer outputBuffer) {
        byte[] inputbytes = inputBuffer.array();
        byte[] outbytes = outputBuffer.array();
        int outMaxSize = outbytes.length;
        return AudioEncodeInput(this.nativeHandle,inputbytes,inputSize,outbytes,outMaxSize);
    }


    /**
     * Takes raw input bytes directly, so only the output needs a ByteBuffer with a backing array.
     */
    public int encodeBytes(byte[] inputbytes, int inputSize, ByteBuffer outputBuffer) {
        byte[] outbytes = outputBuffer.array();
        int outMaxSize = outbytes.length;
        return AudioEncodeInput(this.nativeHandle,inputbytes,inputSize,outbytes,outMaxSize);
    }

    /**
     * Array-only form; the encoder's output capacity is outbytes.length, and its return value is
     * passed back unchanged.
     */
    public int encodeBytesToBytes(byte[] inputbytes, int inputSize, byte[] outbytes) {
        int outMaxSize = outbytes.length;
        return AudioEncodeInput(this.nativeHandle,inputbytes,inputSize,outbytes,outMaxSize);
    }

    /**
     * UnsatisfiedLinkError from loading or starting the native side is printed and swallowed, so
     * the result is always 0.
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
