/*
 * Toggles playback of a downloaded voice file for one chat row through the adapter's shared
 * audioPlayer. It gives the player an AudioPlayCallback that animates this row's icon.
 */
package com.teltalor.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import java.io.File;

class PlayAudioClickListener implements View.OnClickListener {
    final AudioFileLoadListener parent;
    final File file;

    PlayAudioClickListener(AudioFileLoadListener parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        // If the player is running and this row's icon holds an AnimationDrawable, the tap stops
        // playback. Otherwise the loop stops the player until it reports idle, and then this file
        // starts.
        if (parent.adapter.audioPlayer.isRecording() && parent.holder.audioIcon.getDrawable() instanceof AnimationDrawable) {
            parent.adapter.audioPlayer.stopRecording();
        } else {
            while (parent.adapter.audioPlayer.isRecording()) {
                parent.adapter.audioPlayer.stopRecording();
            }
            parent.adapter.audioPlayer.startRecording(file, new AudioPlayCallback(this));
        }
    }
}
