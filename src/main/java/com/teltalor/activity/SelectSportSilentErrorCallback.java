package com.teltalor.activity;

/**
 * Error listener that ignores the error
 */
class SelectSportSilentErrorCallback implements com.a.a.w {
    final SendShowSelectSportActivity activity;

    SelectSportSilentErrorCallback(SendShowSelectSportActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored. The grids stay without adapters until a load succeeds.
     */
    @Override
    public void a(com.a.a.ac error) {
    }
}
