/*
 * Wraps a native H.264 decoder behind H264DecodeInterface and picks which native library to load
 * from the CPU reported in /proc/cpuinfo. One decoder handle per instance is created by init or
 * initEx and released by destroy. Frames are decoded either in one call that also converts to RGB
 * (DecodeOneFrame), or in two steps where DecodeOneFrameEx decodes and Yuv2Rgb or GetYuv then read
 * the current picture from the same handle. All handle-using methods are synchronized on the
 * instance, so decode and readback calls from different threads do not interleave. The static
 * createDecodeByType factories choose the native decode mode from the requested type and the
 * player's hardware-decode setting, and report the result to the player's listener through a
 * Handler.
 */
package com.video.h264;

import android.os.Handler;
import android.util.Log;

import com.Player.Core.PlayGlCore;
import com.Player.Core.PlayerCore;
import com.Player.Core.Utils.HardDecodeTools;
import com.video.VideoFrameInfor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.regex.Pattern;

public class LysH264Decode implements H264DecodeInterface {
    /**
     * Native decoder handle; -1 until init or initEx sets it and again after destroy, and the -1
     * checks in Yuv2Rgb and GetYuv rely on that value.
     */
    private long decodeHandle = -1;

    /**
     * One reused result object for DecodeOneFrame and Yuv2Rgb, so each call overwrites the values
     * the previous call returned and callers must copy them before decoding again.
     */
    private VideoFrameInfor decodedFrameInfo = new VideoFrameInfor();
    private VideoFrameInfor yuvFrameInfo = new VideoFrameInfor();

    /**
     * Thread count used by init and initEx; a value of 0 makes them fill it from getCpuCount, and
     * setDecodeNums overwrites it.
     */
    public int cpunum = 2;

    //库加载标识
    public static boolean isloadh264 = false;
    //  查看有没有合适的h264解码库来加载
    static {
        // Runs once when the class is first used: an ARMv6 CPU loads LysFastH264Decode, any other
        // CPU tries LysH264Decode, and if that link fails LysFastH264Decode is loaded instead.
        if(!isloadh264){
            try {
                if (IsArmv6Cpu() ) {
                    Log.e("user armv6","user armv6 old decordlib " + "\n" );

                    System.loadLibrary("LysFastH264Decode");
                }else{
                    Log.e("user armv7","user armv7 new decordlib start " + "\n" );

                    System.loadLibrary("LysH264Decode");
                }
                isloadh264 = true;
            } catch (UnsatisfiedLinkError e) {
                // If the fallback load below also fails, that UnsatisfiedLinkError leaves the
                // catch block and class initialization fails with it.
                e.printStackTrace();
                Log.e("have no new decord " + "\n" , "have no new decord user old decordlib again " +"\n" );
                System.loadLibrary("LysFastH264Decode");
                isloadh264 = true;
            }
        }else{
            Log.e("have load decordlib " + "\n" , "have load decordlib " + "\n" );
        }
    }



    // 获取CPU核数
    private int getCpuCount() {
        // Accepts only names of the form cpu plus one digit, so entries like cpufreq or cpuidle
        // are skipped and at most cpu0 to cpu9 are counted.
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                //Check if filename is "cpu", followed by a single digit number
                if(Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        // listFiles returns null when the directory cannot be read, and the resulting
        // NullPointerException lands in the catch, which reports a single core.
        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            Log.d("CPU Count: ", "CPU Count: "+files.length);
            //Return the number of cores (virtual CPU devices)
            return files.length;
        } catch(Exception e) {
            Log.d("CPU Count: ","CPU Count: Failed.");
            e.printStackTrace();
            return 1;
        }

    }


    public static native void load_ffmpeg(String path);


    public static native long L264Decode_Init();

    public static native long L264Decode_InitEx(int mecode);

    public static synchronized native long L264Decode_InitExEx(int cpunum, int mecode);

    /**
     * Decodes one input buffer and writes the converted picture into lpOutBuf in the format named
     * by FMT_RGB; DecodeOneFrame treats a return value above zero as a decoded picture.
     */
    public static native int L264Decode_DecodeFrame(long hHandle,byte[] lpInBuf, int InLen, byte[] lpOutBuf, int FMT_RGB, int nReserved);

    public static native int L264Decode_DecodeFrameEx(long hHandle,byte[] lpInBuf, int InLen);

    public static native int L264Decode_End(long hHandle);

    public static native int GetPictureWidth(long hHandle);

    public static native int GetPictureHeight(long hHandle);

    public static native int GetPictureNum(long hHandle);

    public static native int GetPictureType(long hHandle);

    public static native void YUV2RGB444(long hHandle,byte[] lpOutBuf);

    public static native void YUV2RGB555(long hHandle,byte[] lpOutBuf);

    public static native void YUV2RGB565(long hHandle,byte[] lpOutBuf);

    public static native void YUV2RGB888(long hHandle,byte[] lpOutBuf);

    public static native void YUV2BGR888(long hHandle,byte[] lpOutBuf);

    public static native void YUV2RGB32(long hHandle,byte[] lpOutBuf);

    public static native void YUV2BGR32(long hHandle,byte[] lpOutBuf);

    public static native int L264YUV2RGB(long hHandle,byte[] lpOutBuf, int FMT_RGB);

    public static native void L264GetYUV(long hHandle,byte[] lpOutBuf);

    public static native void openFFmpegLog(int mode);


    //下面是另外增加的几个方法
    public static native int yuv420PDecodeToRGB565(byte[] pNV21FrameData, byte[] pixel, int width, int height);

    /**
     * Both buffers must be backed by accessible arrays because array() is passed straight to
     * native code; a direct or read-only buffer makes array() throw before decoding starts.
     */
    @Override
    public synchronized VideoFrameInfor DecodeOneFrame(ByteBuffer pInBuffer, int length,
                                                       ByteBuffer pOutBuffer, int FMT_RGB) {
        int decodeLength = L264Decode_DecodeFrame(decodeHandle,pInBuffer.array(), length,
                pOutBuffer.array(), FMT_RGB, 0);

        // A result of zero or less counts as no picture, so all three fields are zeroed rather
        // than keeping the previous frame's size.
        if (decodeLength > 0) {
            decodedFrameInfo.DecodeLength = decodeLength;
            decodedFrameInfo.VideoWidth = GetPictureWidth(decodeHandle);
            decodedFrameInfo.VideoHeight = GetPictureHeight(decodeHandle);

        } else {
            decodedFrameInfo.DecodeLength = 0;
            decodedFrameInfo.VideoWidth = 0;
            decodedFrameInfo.VideoHeight = 0;

        }

        return decodedFrameInfo;
    }

    @Override
    public synchronized void destroy() {
        // The handle goes back to -1, so later calls find no decoder.
        L264Decode_End(decodeHandle);
        decodeHandle = -1;

    }

    /**
     * Always returns 0; it tries the InitEx entry point first and drops to the plain Init entry
     * point only when InitEx is not present in the loaded library.
     */
    @Override
    public synchronized int init() {
        try {
            if (cpunum == 0) {
                cpunum = getCpuCount();//得到CPU数量
            }
            Log.d("init CPU Count: ", "CPU Count: "+cpunum);
            // cpunum is only logged here; the handle comes from InitEx with mode 1.
            decodeHandle = L264Decode_InitEx(1);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            decodeHandle = L264Decode_Init();

        }



        return 0;
    }
    /**
     * 按指定解码方式初始化
     */
    @Override
    public synchronized int initEx(int mecode) {
        try {

            if (cpunum == 0) {
                cpunum = getCpuCount();//得到CPU数量
            }
            // libffmpeg.so is loaded from the player's native library directory before the decoder
            // is created, and a link failure at either call falls through to the catch below.
            load_ffmpeg(PlayerCore.nativeLibraryDir+ File.separator+"libffmpeg.so");
            // The thread count passed here is PlayerCore.decodeCpuNums, not the cpunum field set
            // above.
            decodeHandle = L264Decode_InitExEx(PlayerCore.decodeCpuNums, mecode);
            Log.d("L264Decode_InitExEx", "L264Decode_InitExEx finish:"+mecode);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            decodeHandle = L264Decode_Init();
        }

        // A zero handle means the native decoder could not be created.
        return decodeHandle == 0 ? -1 : 0;
    }

    /**
     * Decodes without converting; the resulting picture stays inside the native handle until
     * Yuv2Rgb or GetYuv reads it, so one of them must follow this call.
     */
    @Override
    public synchronized int DecodeOneFrameEx(ByteBuffer pInBuffer, int length) {
        return L264Decode_DecodeFrameEx(decodeHandle,pInBuffer.array(),length);
    }

    /**
     * Converts the picture left by the last DecodeOneFrameEx into pOutBuffer, which must be
     * array-backed and large enough for the chosen format.
     */
    @Override
    public synchronized VideoFrameInfor Yuv2Rgb(ByteBuffer pOutBuffer, int FMT_RGB) {
        // No decoder is held before init or after destroy, so zeroed sizes are returned without
        // calling into native code.
        if(-1 == decodeHandle){
            decodedFrameInfo.VideoWidth 	= 0;
            decodedFrameInfo.VideoHeight 	= 0;
            decodedFrameInfo.DecodeLength   = 0;
            Log.d("DecodeOneFrameEx", "-1 == H264decode ");
            return decodedFrameInfo;
        }

        L264YUV2RGB(decodeHandle,pOutBuffer.array(), FMT_RGB);
        decodedFrameInfo.VideoWidth 	= GetPictureWidth();
        decodedFrameInfo.VideoHeight 	= GetPictureHeight();
        // The length counts two bytes per pixel whatever FMT_RGB is; for example a 640 by 480
        // picture gives 640 * 480 * 2 = 614400.
        decodedFrameInfo.DecodeLength 	= decodedFrameInfo.VideoWidth * decodedFrameInfo.VideoHeight * 2;
        return decodedFrameInfo;

    }

    @Override
    public synchronized int GetPictureHeight() {
        return GetPictureHeight(decodeHandle);
    }

    @Override
    public synchronized int GetPictureWidth() {
        return GetPictureWidth(decodeHandle);
    }

    /**
     * Returns true only when a Processor line names ARMv followed by the digit 6, for example
     * "ARMv6-compatible processor" gives the digits "6" and cn = 6; every read or parse failure
     * ends in false unless a Processor line was already seen.
     */
    public static  boolean IsArmv6Cpu(){
        //Log我们关心的信息
        String processor = null;
        String feature = null;
        int cn = 0;//cpu型号

        //读取/proc/cpuinfo文件
        try {
            //BufferedReader用于读取文件
            InputStream is = new FileInputStream("/proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(ir);
            try {
                //定义我们所关心的参数
                String Processor = "Processor";
                String Features = "Features";
                String ModelName = "model name";
                String CpuFamily = "cpu family";

                String str;
                // Each line is split on ":" and only lines giving exactly two parts are used, so a
                // line with an empty value or a second colon is skipped.
                while ((str=br.readLine()) != null) {
                    String[] data = str.split(":");

                    //只对字符串中包含“：”的进行处理
                    if (data.length != 2) {
                        continue;
                    }

                    String name = data[0].trim();
                    String value = data[1].trim();

                    //Processor 为例，包含了CPU型号信息
                    if (name.compareTo(Processor) == 0) {
                        //读取ARMv*
                        String vs = "";
                        // Collects the digits that directly follow "ARMv" and stops at the first
                        // non-digit, so "ARMv7 Processor" yields "7" and "ARMv6-compatible" yields
                        // "6".
                        for(int i=value.indexOf("ARMv")+4; i<value.length(); i++) {
                            String tmp = value.charAt(i) + "";
                            if(tmp.matches("\\d")) {
                                vs += tmp;
                            } else {
                                break;
                            }
                        }
                        Log.e("Phone Cpu", "Cpu Name is " + value);
                        processor = "ARM";
                        if (vs.length() != 0) {
                            cn = Integer.parseInt(vs) ;
                        }
                    } else if (name.compareToIgnoreCase(Features) == 0) {
                        if (value.contains("neon")) {
                            feature = "neon";
                        }

                    } else if (name.compareToIgnoreCase(ModelName) == 0) {
                            /*
							处理atom型号笔记本
							 */
                        if (value.contains("Intel")) {
                            processor = "INTEL";
                            feature = "atom";
                        }
                    }else if (name.compareToIgnoreCase(CpuFamily) == 0) {
                        // An x86 cpu family value also lands in cn, but processor is then "INTEL",
                        // so the ARM test below still returns false; a non-numeric value throws
                        // and ends parsing through the outer catch.
                        cn = Integer.parseInt(value);
                    }
                }
            }finally {
                // Closing happens in finally so the file is released even when a parse error stops
                // the loop.
                br.close();
                ir.close();
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 解析出CPU信息后，完善代码，打印在屏幕方便调试
        {
            if (processor != null) {
                Log.e("cpuname " + "\n" , "cpuname is " + processor + " NO. is "+ cn );
                // The comparison is case-sensitive against "Processor", so lowercase "processor"
                // lines, which carry a core index, never set processor or cn.
                if ("ARM".equals(processor) && cn == 6) {
                    return true;
                }
            }
        }

        return false;
    }



    /**
     * Reads the raw planes of the last decoded picture into pOutBuffer and keeps its sizes in
     * yuvFrameInfo, a second reused object, so it does not overwrite the values Yuv2Rgb returned.
     */
    @Override
    public synchronized VideoFrameInfor GetYuv(ByteBuffer pOutBuffer) {
        if(-1 == decodeHandle){
            yuvFrameInfo.VideoWidth 	= 0;
            yuvFrameInfo.VideoHeight 	= 0;
            yuvFrameInfo.DecodeLength   = 0;
            Log.d("DecodeOneFrameEx", "-1 == H264decode ");
            return yuvFrameInfo;
        }

        L264GetYUV(decodeHandle, pOutBuffer.array());
        yuvFrameInfo.VideoWidth 	= GetPictureWidth();
        yuvFrameInfo.VideoHeight 	= GetPictureHeight();
        // The length is a 4:2:0 frame size, one full plane plus two quarter planes; for 640 by 480
        // that is 640 * 480 * 3 / 2 = 460800.
        yuvFrameInfo.DecodeLength 	= yuvFrameInfo.VideoWidth*yuvFrameInfo.VideoHeight*3/2;
        return yuvFrameInfo;
    }

    /**
     * Only affects the next init or initEx; passing 0 makes them count cores from /sys again.
     */
    @Override
    public void setDecodeNums(int num) {
        cpunum = num;
    }

    @Override
    public void openLog(boolean isopen) {
        if(isopen){
            openFFmpegLog(1);
        }else{
            openFFmpegLog(0);
        }

    }

    /**
     * Builds a decoder for a player: type 2 is handled as type 3, types 1 and 3 initialise
     * directly with that mode, and types 0 and 4 choose between two modes using the player's
     * hardware-decode flag and HardDecodeTools.getSupportDecoder. Any other type returns a decoder
     * that was never initialised, with its handle still -1.
     */
    public static LysH264Decode createDecodeByType(final PlayerCore playercore,int type, final Handler handler){
        if(type==2){
            type=3;
        }
        LysH264Decode decode = new LysH264Decode();
        if (playercore.GetOpenLog()){
            Log.d("OpenLog", "L264Decode_InitExEx" +" new LysH264Decode()" );
        }

        int result = -1;
        if(playercore.GetOpenFFmpegLog()){
            decode.openLog(true);
        }

        // For type 0 a supported check gives mode 5 and a refused one gives mode 0, clears the
        // player's hardware-decode flag, and reports (5, false); the init result is not checked,
        // so this branch never returns null.
        if (type == 0) {
            if (playercore.isHardwareDecode()) {
                if(HardDecodeTools.getSupportDecoder(true)){
                    decode.initEx(5);
                    if(playercore.supportHardDecodeInterface!=null){

                        // The listener call is posted to the handler, so it runs on the handler's
                        // thread after this method has returned the decoder.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                playercore.supportHardDecodeInterface.
                                        isSupportHardDecode(5,true);
                            }
                        });
                    }
                }else{
                    decode.initEx(0);
                    if(playercore.supportHardDecodeInterface!=null){

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                playercore.supportHardDecodeInterface.isSupportHardDecode(5,false);
                            }

                        });
                    }
                    playercore.setHardwareDecode(false,null);
                }
            }else{
                decode.initEx(0);
            }
        }else if (type == 4) {
            // For type 4 the choice is mode 6 or, when the check fails or hardware decode is off,
            // mode 4, with the outcome reported as (6, true) or (6, false).
            if(playercore.isHardwareDecode()){
                if(HardDecodeTools.getSupportDecoder(false)){
                    result = decode.initEx(6);
                    if(playercore.supportHardDecodeInterface!=null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                playercore.supportHardDecodeInterface.isSupportHardDecode(6,true);
                            }
                        });
                    }
                }else{
                    playercore.setHardwareDecode(false,null);
                    if(playercore.supportHardDecodeInterface!=null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                playercore.supportHardDecodeInterface.isSupportHardDecode(6,false);
                            }
                        });
                    }
                    result = decode.initEx(4);
                }
            }else{
                result = decode.initEx(4);
            }
            // initEx returns -1 when no native decoder could be created.
            if (result == -1) {
                decode = null;
            }
        }else if (type == 3) {
            decode.initEx(3);
        }else if (type == 1) {
            decode.initEx(1);
        }
        // Only the type 4 path can return null; every other path returns the object whether or not
        // its native init succeeded.
        return decode;
    }
    /**
     * Same selection as the PlayerCore overload, but it never reads the player's FFmpeg log
     * setting, so openLog is not called for decoders built here.
     */
    public static LysH264Decode createDecodeByType(final PlayGlCore playercore, int type, final Handler handler){
        if(type==2){
            type=3;
        }
        LysH264Decode decode = new LysH264Decode();
        if (playercore.GetOpenLog()){
            Log.d("OpenLog", "L264Decode_InitExEx" +" new LysH264Decode()" );
        }

        int result = -1;


        if (type == 0) {
            if (playercore.isHardwareDecode()) {
                if(HardDecodeTools.getSupportDecoder(true)){
                    decode.initEx(5);
                    if(playercore.supportHardDecodeInterface!=null){

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                playercore.supportHardDecodeInterface.
                                        isSupportHardDecode(5,true);
                            }
                        });
                    }
                }else{
                    decode.initEx(0);
                    if(playercore.supportHardDecodeInterface!=null){

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                playercore.supportHardDecodeInterface.isSupportHardDecode(5,false);
                            }

                        });
                    }
                    playercore.setHardwareDecode(false,null);
                }
            }else{
                decode.initEx(0);
            }
        }else if (type == 4) {
            if(playercore.isHardwareDecode()){
                if(HardDecodeTools.getSupportDecoder(false)){
                    result = decode.initEx(6);
                    if(playercore.supportHardDecodeInterface!=null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                playercore.supportHardDecodeInterface.isSupportHardDecode(6,true);
                            }
                        });
                    }
                }else{
                    playercore.setHardwareDecode(false,null);
                    if(playercore.supportHardDecodeInterface!=null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                playercore.supportHardDecodeInterface.isSupportHardDecode(6,false);
                            }
                        });
                    }
                    result = decode.initEx(4);
                }
            }else{
                result = decode.initEx(4);
            }
            if (result == -1) {
                decode = null;
            }
        }else if (type == 3) {
            decode.initEx(3);
        }else if (type == 1) {
            decode.initEx(1);
        }
        return decode;
    }

}
