/*
 * Set on a row whose audio download failed. A tap either reports that the file is missing or
 * starts the download again.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.Toast;

class RetryAudioClickListener implements View.OnClickListener {
    final AudioLoadErrorListener parent;
    final int errorCode;

    RetryAudioClickListener(AudioLoadErrorListener parent, int errorCode) {
        this.parent = parent;
        this.errorCode = errorCode;
    }

    @Override
    public void onClick(View v) {
        // Only HTTP 404 ends with a notice alone. Any other code, including 0 when no response
        // came, calls playAudio again with the stored row data.
        if (errorCode == 404) {
            Toast.makeText(parent.adapter.context, "音频文件不存在", Toast.LENGTH_SHORT).show();
        } else {
            parent.adapter.playAudio(parent.position, parent.user, parent.holder);
            Toast.makeText(parent.adapter.context, "音频下载失败，重新下载中", Toast.LENGTH_SHORT).show();
        }
    }
}
