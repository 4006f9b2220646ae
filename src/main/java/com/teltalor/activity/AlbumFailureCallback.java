package com.teltalor.activity;

/**
 * Error listener that ignores the error
 */
class AlbumFailureCallback implements com.a.a.w {
    final AlbumActivity activity;

    AlbumFailureCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {

    }
}
