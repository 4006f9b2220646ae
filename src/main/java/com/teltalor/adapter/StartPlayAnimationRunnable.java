/*
 * Runs on the adapter's handler when playback starts. It swaps the row's audio icon to the playing
 * drawable for the row's side, and stores that drawable in AudioPlayCallback.animation for stop
 * and pause to use.
 */
package com.teltalor.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.teltalor.R;

class StartPlayAnimationRunnable implements Runnable {
    final AudioPlayCallback parent;

    StartPlayAnimationRunnable(AudioPlayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Position 0 uses left-side icons. It also sets the message type to 1, saves it, and hides
        // the status icon.
        if (parent.parent.parent.position == 0) {
            parent.parent.parent.user.setType(Integer.valueOf(1));
            parent.parent.parent.user.update();
            parent.parent.parent.holder.statusIcon.setVisibility(View.GONE);
            parent.parent.parent.holder.audioIcon.setImageResource(R.drawable.icon_playing_left);

        } else {
            parent.parent.parent.holder.audioIcon.setImageResource(R.drawable.icon_playing_right);
        }
        // The cast requires both playing drawables to load as AnimationDrawable. Until this line
        // runs, stop and pause find the animation field null.
        parent.animation = (AnimationDrawable) parent.parent.parent.holder.audioIcon.getDrawable();
    }
}
