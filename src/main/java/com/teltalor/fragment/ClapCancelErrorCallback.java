package com.teltalor.fragment;

/**
 * Failure handler with an empty body, so a failed unclap leaves the clap view as it was.
 */
class ClapCancelErrorCallback implements com.a.a.w {
    final ShowPhotoFragment owner;

    ClapCancelErrorCallback(ShowPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.ac error) {
    }
}
