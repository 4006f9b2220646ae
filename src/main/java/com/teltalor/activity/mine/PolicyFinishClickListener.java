package com.teltalor.activity.mine;

import android.view.View;

/**
 * Finishes MineSettingsPolicyActivity, whatever view was clicked.
 */
class PolicyFinishClickListener implements View.OnClickListener {
	final MineSettingsPolicyActivity activity;
	
	PolicyFinishClickListener(MineSettingsPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
