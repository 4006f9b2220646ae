package com.teltalor.adapter;

/**
 * The error is ignored, so the clap state and the row stay unchanged.
 */
final class CancelDrinkErrorListener implements com.a.a.w {
    final EventAdapter adapter;

    CancelDrinkErrorListener(EventAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(com.a.a.ac error) {
    }
}
