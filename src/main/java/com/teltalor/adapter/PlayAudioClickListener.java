package com.teltalor.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import java.io.File;

/**
 * Toggles playback of one downloaded voice file.
 */
class PlayAudioClickListener implements View.OnClickListener {
    final AudioFileLoadListener parent;
    final File file;

    PlayAudioClickListener(AudioFileLoadListener parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        // An animated icon means this row is the one playing, so a tap stops it.
        if (parent.adapter.audioPlayer.isPlaying() && parent.holder.audioIcon.getDrawable() instanceof AnimationDrawable) {
            parent.adapter.audioPlayer.stop();
        } else {
            // Playback started from another row is stopped first, so only one clip plays at a
            // time.
            while (parent.adapter.audioPlayer.isPlaying()) {
                parent.adapter.audioPlayer.stop();
            }
            parent.adapter.audioPlayer.play(file, new AudioPlayCallback(this));
        }
    }
}
