package com.teltalor.activity;

/**
 * Error listener that ignores the error
 */
class AlbumSilentErrorCallback implements com.a.a.w {
    final AlbumActivity activity;

    AlbumSilentErrorCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored. The screen keeps whatever it already shows.
     */
    @Override
    public void a(com.a.a.ac error) {
    }
}
