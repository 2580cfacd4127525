package com.Player.Core;

/**
 * Callback pair reporting that an operation either completed or failed.
 */
public interface OnFinishListener {
    void onComplete();
    void onError();
}
