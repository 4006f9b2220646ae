package com.teltalor.activity.mine;

import com.a.a.ac;
import com.a.a.w;

class SetGirlGenderErrorCallback implements w {
	final SetGirlGenderClickListener clickListener;
	
	SetGirlGenderErrorCallback(SetGirlGenderClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void a(ac error) {
		// The null check comes before the 502 test. The dialog stays open on every error.
		if (error.a == null) clickListener.activity.showToast("无法连接至服务器");
		else if (error.a.a == 502) clickListener.activity.showToast("服务器错误");
		else clickListener.activity.showToast("修改失败");
	}
}
