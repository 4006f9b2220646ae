/*
 * Runs on the adapter's handler to halt the row's playing animation and restore the static play
 * icon for the row's side, with position 0 taking the left icon.
 */
package com.teltalor.adapter;

import com.teltalor.R;

class StopPlayAnimationRunnable implements Runnable {
    final AudioPlayCallback parent;

    StopPlayAnimationRunnable(AudioPlayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Uses the drawable stored by StartPlayAnimationRunnable, so that runnable has to have run
        // first.
        parent.animation.stop();
        if (parent.parent.parent.position == 0) {
            parent.parent.parent.holder.audioIcon.setImageResource(R.drawable.icon_play_left);
        } else {
            parent.parent.parent.holder.audioIcon.setImageResource(R.drawable.icon_play_right);
        }

    }
}
