/*
 * One callback; the boolean carries the new state and is true when entering.
 */
package com.teltalor.view;

/**
 * Told by VideoEnabledWebChromeClient when a web video enters or leaves fullscreen.
 */
public interface FullscreenListener {
	void onFullscreenChanged(boolean isFullscreen);
}
