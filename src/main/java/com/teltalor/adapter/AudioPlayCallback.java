/*
 * Receives playback events for one audio row and drives its icon animation. start and resume post
 * runnables to the adapter's handler, while stop and pause work directly on the AnimationDrawable
 * that those runnables set up.
 */
package com.teltalor.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.teltalor.speex.RecordCallback;

class AudioPlayCallback implements RecordCallback {
    final PlayAudioClickListener parent;
    /**
     * Null until StartPlayAnimationRunnable has run on the handler, so stop and pause depend on
     * start having been posted and run first.
     */
    AnimationDrawable animation;

    AudioPlayCallback(PlayAudioClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void start() {
        parent.parent.adapter.handler.post(new StartPlayAnimationRunnable(this));
    }

    @Override
    public void stop() {
        animation.start();
    }

    @Override
    public void pause() {
        animation.stop();
    }

    @Override
    public void resume() {
        parent.parent.adapter.handler.post(new StopPlayAnimationRunnable(this));
    }

    @Override
    public boolean isActive() {
        // Reads the speaker setting from the session user each time it is asked, so a changed
        // setting takes effect at the next query.
        return parent.parent.adapter.session.getUser().isSpeakerOn();
    }
}
