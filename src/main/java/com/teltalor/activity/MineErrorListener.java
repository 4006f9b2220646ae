package com.teltalor.activity;

class MineErrorListener implements com.a.a.w {
	final MineActivity activity;

	MineErrorListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		// Only listView.e() runs; collections and dialogs are left unchanged.
		activity.listView.e();
	}
}
