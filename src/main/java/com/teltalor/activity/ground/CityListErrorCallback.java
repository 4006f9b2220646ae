package com.teltalor.activity.ground;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

class CityListErrorCallback implements w {
	final GroupsCreateActivity activity;

	CityListErrorCallback(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	public void a(ac error) {
		// Only shows a toast; the picker is not touched.
		Toast.makeText(activity, "获取地区列表失败！", Toast.LENGTH_SHORT).show();
	}
}
