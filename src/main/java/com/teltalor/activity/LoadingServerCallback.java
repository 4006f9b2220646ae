/*
 * Callback for the load that LoadingFirstItemListener starts: readiness moves startup on, errors
 * end it.
 */
package com.teltalor.activity;

class LoadingServerCallback implements BaseLoadListener {
	final LoadingFirstItemListener loader;

	LoadingServerCallback(LoadingFirstItemListener loader) {
		this.loader = loader;
	}

	@Override
	public void onReady() {
		loader.activity.navigateNext();
	}

	@Override
	public void onLoadError(boolean hasError) {
		// locating is ORed, so an earlier 500 still forces the error path even when hasError is
		// false.
		loader.activity.locating |= hasError;
		if (loader.activity.locating) {
			loader.activity.showToast("服务器错误");
			loader.activity.onLoadFailed();
		}
	}
}
