/*
 * Muxes separate video and audio files into an MP4 and runs FFmpeg-style command lines through
 * native code loaded in the static block. The three streamwritemp4 methods pass their arguments
 * straight to the matching static natives and return their result. ffmpegExecute keeps the
 * listener in an instance field, and ffmpeg_callback and ffmpeg_progress forward to that listener,
 * so the listener must be set by ffmpegExecute on the same instance before those methods can reach
 * it.
 */
package com.video.h264;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Streamtomp4 {
    //库加载标识
    public static boolean isloadh264 = false;
    //  查看有没有合适的h264解码库来加载
    static {
        // On an ARMv6 CPU only Streamtomp4 is loaded; otherwise ffmpeg is loaded first and
        // Streamtomp4 after it, and a link failure anywhere in that pair leads to a second attempt
        // at loading Streamtomp4 alone.
        if(!isloadh264){
            try {

                if (IsArmv6Cpu() ) {
                    Log.e("user armv6","user armv6 old decordlib " + "\n" );
                    System.loadLibrary("Streamtomp4");
                }else{

                    Log.e("user armv7","user armv7 new decordlib start " + "\n" );
                    System.loadLibrary("ffmpeg");
                    System.loadLibrary("Streamtomp4");

                    Log.e("user armv7","user armv7 new ok.... " + "\n" );
                }
                isloadh264 = true;
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                Log.e("have no new decord " + "\n" , "have no new decord user old decordlib again " +"\n" );
                // A failure on this retry escapes the static block and class initialization fails
                // with that error.
                System.loadLibrary("Streamtomp4");
                isloadh264 = true;
            }
        }else{
            Log.e("have load decordlib " + "\n" , "have load decordlib " + "\n" );
        }
    }
    private long streamHandle;
    // 按帧流保存成mp4
    public int streamwritemp4 (String videofilename, String audiofilename, String outfilename, int voffset){
        return writemp4(videofilename,audiofilename,outfilename,voffset);
    }


    public int streamwritemp4Ex(String videofilename, String audiofilename,
                                String videotsfilename,String audiotsfilename,
                                String outfilename, int voffset){

        return writemp4Ex(videofilename,audiofilename,videotsfilename,
                audiotsfilename,outfilename,voffset);
    }


    public int streamwritemp4ExEx(String videofilename, String audiofilename,
                                  String videotsfilename,String audiotsfilename,
                                  String outfilename, int voffset){

        return writemp4ExEx(videofilename,audiofilename,videotsfilename,
                audiotsfilename,outfilename,voffset);
    }

    private OnCmdExecListener cmdExecListener;

    public static native void ffmpegExecuteLog(int enable);
    public native int ffmpegExecute(int argc, String[] argv);
    /**
     * The listener is stored before the native call because ffmpeg_callback and ffmpeg_progress
     * read cmdExecListener; it stays set after the run until the next call replaces it, and argc
     * is taken from the array length.
     */
    public int ffmpegExecute(String[] cmds,OnCmdExecListener listener){
        cmdExecListener = listener;
        return ffmpegExecute(cmds.length,cmds);
    }





    /**
     * Returns the native result unchanged; streamwritemp4 adds nothing around it.
     */
    public static final native int writemp4 (String videofilename, String audiofilename, String outfilename, int voffset );

    public static final native int writemp4Ex (String videofilename, String audiofilename,
                                                String videotsfilename,String audiotsfilename,
                                                String outfilename,int voffset);

    public static final native int writemp4ExEx (String videofilename, String audiofilename,
                                                String videotsfilename,String audiotsfilename,
                                                String outfilename,int voffset);





    /**
     * Same cpuinfo parsing as the decoder class: true only when a case-sensitive Processor line
     * gives ARMv followed by the digit 6.
     */
    public static boolean IsArmv6Cpu(){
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
                // Lines are split on ":" and used only when they give exactly two parts; a
                // non-numeric cpu family value throws and ends the loop through the outer catch.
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
                        cn = Integer.parseInt(value);
                    }
                }
            }finally {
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
                if ("ARM".equals(processor) && cn == 6) {
                    return true;
                }
            }
        }

        return false;
    }
    
    /**
     * A code of 0 calls onSuccess and any other value calls onFailure; with no listener set the
     * result is dropped.
     */
    public void ffmpeg_callback(int errno) {
        if (cmdExecListener != null) {
            if (errno == 0)
                cmdExecListener.onSuccess();
            else
                cmdExecListener.onFailure();
        }
    }
    /**
     * The progress value is passed on as received, without scaling or range checks.
     */
    public void ffmpeg_progress(float progress) {
        if (cmdExecListener != null)
            cmdExecListener.onProgress(progress);
    }
    
    /**
     * Receives the outcome and progress of an ffmpegExecute run through ffmpeg_callback and
     * ffmpeg_progress.
     */
    public interface OnCmdExecListener {
        void onSuccess();
        void onFailure();
        void onProgress(float progress);
    }
}
