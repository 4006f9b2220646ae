/*
 * Dialog callback for LoadingActivity. Retry checks the static loadingFinished flag: when it is
 * set, the network state decides between navigateNext and onLoadFailed. When it is not set,
 * loading restarts with fetchData and then loadStartupData. Cancel closes the activity.
 */
package com.teltalor.activity;

import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.RetryCallback;

class LoadingDialogListener implements RetryCallback {
	final LoadingActivity activity ;
	LoadingDialogListener(LoadingActivity l){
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
