/*
 * Handles the update dialog's download button. It parses the update's URL and starts an
 * ACTION_VIEW intent with it, so the system picks a handler such as a browser. It then cancels the
 * dialog held by UpdateChecker. The checker, update info and context come from showUpdateDialog
 * when the dialog is built.
 */
package com.teltalor.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.teltalor.model.UpdateInfo;

class DownloadClickListener implements OnClickListener {
	final UpdateChecker updateChecker;
	final UpdateInfo versionInfo;
	final Context context;

	DownloadClickListener(UpdateChecker updateChecker, UpdateInfo versionInfo, Context context) {
		this.updateChecker = updateChecker;
		this.versionInfo = versionInfo;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Uri data = Uri.parse(versionInfo.getUrl());
		Intent intent = new Intent(Intent.ACTION_VIEW, data);
		context.startActivity(intent);
		updateChecker.updateDialog.cancel();
	}
}
