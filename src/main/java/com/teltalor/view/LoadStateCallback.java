/*
 * PullToZoomScrollViewEx calls onProgress on every move of a pull, then onLoad once after release.
 */
package com.teltalor.view;

/**
 * Listener of PullToZoomScrollViewEx: told how far the header is pulled, and when a pull is let
 * go (the screen then reloads).
 */
public interface LoadStateCallback {
	/**
	 * @param progress pixels the header is stretched beyond its normal height
	 */
	void onProgress(int progress);

	void onLoad();
}
