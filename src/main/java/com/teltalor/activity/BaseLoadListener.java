package com.teltalor.activity;

/**
 * Listener notified about the loading of the essential data
 */
public interface BaseLoadListener {
    /** This callback is invoked when essential data becomes available */
    void onReady();

    /** This callback is invoked when we have to interrupt loading */
    void onLoadError(boolean silent);

}
