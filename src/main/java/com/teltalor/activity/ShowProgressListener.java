package com.teltalor.activity;

import com.teltalor.api.ProgressListener;

/**
 * Upload progress listener that ignores the progress
 */
class ShowProgressListener implements ProgressListener {
    final ShowUploadTask task;

    ShowProgressListener(ShowUploadTask task) {
        this.task = task;
    }

    /**
     * Progress values are dropped. Only the upload callback drives what happens next.
     */
    @Override
    public void onProgress(long bytesWritten) {
    }
}
