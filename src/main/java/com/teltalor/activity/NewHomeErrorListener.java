package com.teltalor.activity;

class NewHomeErrorListener implements com.a.a.w {
	final NewHomeActivity activity;

	NewHomeErrorListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		// Only closes the dialog; list and data are left unchanged.
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}
	}
}
