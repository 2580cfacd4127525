package com.video.h264;

/**
 * Where decoded pictures are shown; handed to AudioDecodeListener.
 */
public interface DecodeDisplay {
}
