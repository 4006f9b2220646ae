package com.teltalor.activity.ground;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

class QuitGroupErrorCallback implements w {
	final QuitGroupAction action;

	QuitGroupErrorCallback(QuitGroupAction action) {
		this.action = action;
	}

	/**
	 * Only shows a toast; the activity stays open and unchanged.
	 */
	public void a(ac error) {
		Toast.makeText(action.activity, "退出本群失败！", Toast.LENGTH_SHORT).show();
	}
}
