package com.teltalor.adapter;

/**
 * The error is ignored, so a failure leaves the UI as it was.
 */
final class EmptyErrorListener implements com.a.a.w {
    final EventAdapter adapter;

    EmptyErrorListener(EventAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(com.a.a.ac error) {
    }
}
