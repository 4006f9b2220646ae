/*
 * Callback taking one long value, used for both byte counts and percentages.
 */
package com.teltalor.api;

/**
 * Told how an upload goes: DownloadManager.uploadFiles reports the bytes sent so far, and
 * DownloadManager.trackProgress the percentage of the tracked upload.
 */
public interface ProgressListener {
    void onProgress(long progress);
}
