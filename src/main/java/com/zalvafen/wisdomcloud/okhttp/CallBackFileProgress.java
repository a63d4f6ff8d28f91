/*
 * Runnable reporting bytesWritten as a percentage of totalBytes to a CallBackFile; for example,
 * 250 of 1000 bytes gives 25.0.
 */
package com.zalvafen.wisdomcloud.okhttp;

/**
 * 文件下载进度
 */
class CallBackFileProgress implements Runnable {
    CallBackUtil.CallBackFile callback;
    long totalBytes;
    long bytesWritten;

    @Override
    public void run() {
        callback.onProgress(bytesWritten * 100f / totalBytes, totalBytes);
    }
}
