package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.w;

class RegionListErrorCallback implements w {

    final ThirdRegisterInfoActivity activity;

    RegionListErrorCallback(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public void a(ac networkError) {
        activity.showToast("获取地区列表失败！");
        // Besides the toast, the city picker is told through onLoadFailed.
        activity.cityPicker.onLoadFailed();
    }
}
