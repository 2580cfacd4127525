/*
 * Decodes an HLS source through native parser calls and buffers its frames for the player. A
 * background HlsDecodeThread repeatedly calls readNextFrame, which reads one frame from the native
 * handle and appends it to the video or audio queue; the player drains the queues with
 * GetNextVideoFrame and GetNextAudioFrame, which start that thread when none is alive. Seek only
 * records a target, which the decode thread applies before its next read. Initiaze builds a usable
 * instance: it loads the native libraries, then creates the handle the other calls use.
 */
package com.video.hls;

import com.Player.Core.PlayerCore;
import com.Player.Source.HlsMediaInfo;
import com.Player.Source.TSourceFrame;

import java.io.File;
import java.util.Vector;

public class HlsDecode {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_SEEKING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_STOPPED = 4;
    private static final int STATE_ERROR = 5;
    /**
     * Passed to openFFmpegLog by setOpenLog.
     */
    private static final int MODE_SILENT = 0;
    private static final int MODE_VERBOSE = 1;
    /** The decode thread reads ahead until either queue holds this many frames. */
    private static final int MAX_QUEUED_FRAMES = 250;
    PlayerCore player;
    public native static int HlsParseSeek(long handle, int iSeektimems);
    public native static int HlsParseRead(long handle, int iStreamFrame, TSourceFrame tSrcFrameBuf);
    public native static int HlsParseRelease(long handle);
    public native static long HlsParseCreate(String nfile, HlsMediaInfo metainfo);
    public static native int MediaAudioDecode_Init(int what);
    public static native int Java_OnTest();
    public static native void load_ffmpeg(String ffml);
    public static native void openFFmpegLog(int iMode);
    /**
     * Zero before HlsParseCreate runs and again after the decode thread releases the handle.
     */
    private long handle  = 0;
    // Synchronized lists: the decode thread adds and clears while the player removes.
    private Vector<TSourceFrame> videoFrames = new Vector<TSourceFrame>();
    private Vector<TSourceFrame> audioFrames = new Vector<TSourceFrame>();
    private HlsMediaInfo mediaInfo = new HlsMediaInfo();
    private HlsDecodeThread mThread;
    /**
     * Set by Seek and by a seek the decode thread completes, and afterwards by each video frame
     * handed to the player.
     */
    private volatile int currentPtsMs;
    /**
     * Integer.MIN_VALUE means no seek is pending; only values of zero or more count as pending, so
     * a negative target passed to Seek is ignored by every check.
     */
    private volatile int pendingSeekMs = Integer.MIN_VALUE;
    /**
     * Set after any nonzero read status, so the thread idles until a Seek clears it.
     */
    private volatile boolean decodeFinished = false;
    public HlsDecode(PlayerCore player) {
        this.player = player;
    }
    static {
        System.loadLibrary("MediaAudioDecode");
    }

    /**
     * Applies a pending seek first, then reads one frame and queues it, returning the native read
     * status.
     */
    int readNextFrame() {
        int seekMs = pendingSeekMs;
        if (seekMs >= 0) {
            int result = HlsParseSeek(handle, seekMs);
            // On a failed seek the queued frames are kept, but the seek is still marked done
            // below.
            if (result == 0) {
                videoFrames.clear();
                audioFrames.clear();
            }
            // A seek requested meanwhile stays pending, for the next pass.
            synchronized (this) {
                // Compare-and-clear under the same lock as Seek: if seekMs is 3000 and Seek(5000)
                // arrives during the native call, pendingSeekMs is 5000, so it stays pending and
                // the next pass seeks again.
                if (pendingSeekMs == seekMs) {
                    currentPtsMs = seekMs;
                    pendingSeekMs = Integer.MIN_VALUE;
                    decodeFinished = false;
                }
            }
        }

        // A fresh buffer per read, because the queued object itself is handed to the player.
        TSourceFrame frameBuffer = new TSourceFrame();
        int status = HlsParseRead(this.handle, 0, frameBuffer);

        if (status == 0) {
            // EncodeType 1 marks video; any other value is treated as audio and its type is
            // rewritten from the media info's audio codec id, with unlisted ids falling back to
            // 10.
            if (frameBuffer.EncodeType == 1) {
                if (mediaInfo.iVideoCodecId == 1) {
                    frameBuffer.EncodeType = 0;
                }
                frameBuffer.iVideoFrameRate = mediaInfo.iVideoFrameRate;
                videoFrames.add(frameBuffer);
            } else {
                if (mediaInfo.iAudioCodecId == 1) {
                    frameBuffer.EncodeType = 17;
                } else if (mediaInfo.iAudioCodecId == 2) {
                    frameBuffer.EncodeType = 15;
                } else if (mediaInfo.iAudioCodecId == 3) {
                    frameBuffer.EncodeType = 11;
                } else {
                    frameBuffer.EncodeType = 10;
                }
                frameBuffer.iAudioSampleRate = mediaInfo.iAudioSampleRate;
                audioFrames.add(frameBuffer);
            }
        } else if (status == 65535) {
            frameBuffer.iFrameFlag = 2;
            frameBuffer.iStatue = status;
            if (frameBuffer.EncodeType == 1)
                videoFrames.add(frameBuffer);
            else
                audioFrames.add(frameBuffer);
            decodeFinished = true;
        } else {
            frameBuffer.iFrameFlag = 1;
            frameBuffer.iStatue = status;
            if (frameBuffer.EncodeType == 1)
                videoFrames.add(frameBuffer);
            else
                audioFrames.add(frameBuffer);
            decodeFinished = true;
        }
        return status;
    }

    /**
     * Does not start decoding; the thread starts on the first GetNext call. mediaInfo is handed to
     * HlsParseCreate, and its codec ids and rates are what readNextFrame reads.
     */
    static public HlsDecode Initiaze(PlayerCore player, String nfile) {
        HlsDecode mHls = new HlsDecode(player);
        mHls.init();
        mHls.handle = HlsParseCreate(nfile, mHls.mediaInfo);
        return mHls;
    }

    public class HlsDecodeThread extends Thread{
        @Override
        public void run() {
            // The loop sleeps 20 ms while paused, finished or a queue is full, instead of exiting,
            // so a later Seek can resume decoding.
            while (player.ThreadisTrue) {
                // && binds tighter than ||: pausing always sleeps, but a pending seek forces a
                // read even when finished or a queue holds 250 frames, and that read clears the
                // queues.
                if (player.IsPausing || pendingSeekMs < 0 && (decodeFinished
                        || videoFrames.size() >= MAX_QUEUED_FRAMES || audioFrames.size() >= MAX_QUEUED_FRAMES)) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    readNextFrame();
                }
            }
            // Reached once player.ThreadisTrue turns false; the handle is released and zeroed.
            HlsParseRelease(handle);
            handle = 0;
        }
    }

    public void setOpenLog(boolean iPrintFFmpegLog) {
        openFFmpegLog(iPrintFFmpegLog ? MODE_VERBOSE : MODE_SILENT);
    }

    public int GetiPTS() {
        return currentPtsMs;
    }

    /**
     * Synchronized so concurrent callers start only one thread; a thread that has exited is
     * replaced.
     */
    synchronized void startDecodeThread() {

        if (mThread == null || !mThread.isAlive()) {
            mThread = new HlsDecodeThread();
            mThread.start();
        }
    }

    public TSourceFrame GetNextVideoFrame() {
        // While a seek is pending the queues may still hold frames from before it, so none are
        // returned.
        if (pendingSeekMs >= 0) {
            player.isHaveVideodata = false;
            return null;
        }

        startDecodeThread();

        if (videoFrames.isEmpty()) {
            return null;
        } else {
            TSourceFrame frame = null;
            try {
                // isEmpty and remove are separate calls; if the decode thread clears the queue
                // between them, remove throws, which is caught and null returned.
                frame = videoFrames.remove(0);
                currentPtsMs = frame.iPTS;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return frame;
        }
    }

    /**
     * Unlike video, leaves currentPtsMs and player.isHaveVideodata untouched.
     */
    public TSourceFrame GetNextAudioFrame() {
        if (pendingSeekMs >= 0) {
            return null;
        }

        startDecodeThread();

        if (audioFrames.isEmpty()) {
            return null;
        } else {
            TSourceFrame frame = null;
            try {
                frame = audioFrames.remove(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return frame;
        }
    }

    public HlsMediaInfo GetMediaInfo() {
        return mediaInfo;
    }

    /**
     * A missing native library is only logged; the result is always 0.
     */
    public synchronized int init() {
        try {
            load_ffmpeg(PlayerCore.nativeLibraryDir + File.separator + "libffmpeg.so");
            MediaAudioDecode_Init(1);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return 0;
    }

    public synchronized void Seek(int iseekms) {
        pendingSeekMs = iseekms;
        currentPtsMs = iseekms;
        decodeFinished = false;
    }

    public long GetHandle() {
        return handle;
    }
}
