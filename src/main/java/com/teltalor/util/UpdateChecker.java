/*
 * Checks the server for a newer app version and shows an update dialog. checkUpdate reads the
 * installed versionCode and queues an app-info request, and VersionResponseListener then decides
 * whether to call showUpdateDialog on the shared instance. The dialog's buttons get listeners that
 * cancel the dialog through the updateDialog field. lastVersionCode remembers the latest server
 * version seen.
 */
package com.teltalor.util;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.model.UpdateInfo;

public class UpdateChecker {
	Dialog updateDialog;
	static UpdateChecker instance;
	/**
	 * Starts at 0. VersionResponseListener sets it after every response and uses it to avoid
	 * showing the same offer twice unasked.
	 */
	static int lastVersionCode;

	private UpdateChecker() {
	};

	static {
		// Runs when the class initializes, so instance is set before any static method or listener
		// uses it.
		if (instance == null)
			instance = new UpdateChecker();
	}

	public static void checkUpdate(final Context context,
			final boolean forceNotify) {
		// A NameNotFoundException for the app's own package shows a toast and sends no request.
		// Request errors are ignored by EmptyErrorListener.
		PackageManager manager = context.getPackageManager();
		PackageInfo info;
		int version;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionCode;
			DzApplication
					.addRequest(ApiRequests.getAppInfo(
							new VersionResponseListener(version, forceNotify,
									context), new EmptyErrorListener()));
		} catch (NameNotFoundException e) {
			Toast.makeText(context, "无法获取当前版本号", Toast.LENGTH_SHORT).show();

		}
	}

	void showUpdateDialog(Context context, UpdateInfo versionInfo) {
		// Cancels a dialog that is still showing before replacing it, so only one update dialog is
		// visible.
		if (updateDialog != null && updateDialog.isShowing()) {
			updateDialog.cancel();
		}
		updateDialog = new Dialog(context, R.style.dialog);
		updateDialog.setCanceledOnTouchOutside(true);
		View view = LayoutInflater.from(context).inflate(
				R.layout.update_vesion, null);

		TextView version = (TextView) view.findViewById(R.id.update_version);
		version.setText("有新版本啦：");

		TextView message = (TextView) view.findViewById(R.id.update_msg);
		message.setText(versionInfo.getDescription());

		Button update = (Button) view.findViewById(R.id.update);
		update.setOnClickListener(new DownloadClickListener(this, versionInfo,
				context));

		View cancel = view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new CancelClickListener(this));

		// Width is 80% of the screen width; for example, 1080 px gives 864 px.
		updateDialog.setContentView(view, new LinearLayout.LayoutParams(
				(int) (DataManager.getInstance().getScreenWidth() * 0.8),
				LinearLayout.LayoutParams.WRAP_CONTENT));
		updateDialog.show();
	}
}
