/*
 * Retry and cancel handler for LoadingActivity's dialog. If loading has finished, retry calls
 * navigateNext when the network is up and onLoadFailed when it is not. If loading has not
 * finished, retry runs fetchData and then loadStartupData. Cancel finishes the activity.
 */
package com.teltalor.activity;

import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.RetryCallback;

class LoadingDialogAltListener implements RetryCallback {
	final LoadingActivity activity ;
	LoadingDialogAltListener(LoadingActivity l){
		activity=l;
	}

	@Override
	public void onRetry() {
		if (LoadingActivity.loadingFinished) {
			if (StringUtils.isNetworkAvailable(activity)) {
				activity.navigateNext();
			} else {
				activity.onLoadFailed();
			}
		} else {
			activity.fetchData();
			activity.loadStartupData();
		}
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
