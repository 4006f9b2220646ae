package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * When the region list request fails, shows a toast and calls cityPicker.onLoadFailed, so the
 * picker learns that the load ended without data.
 */
class RegionListErrorCallback implements Response.ErrorListener {

    final ThirdRegisterInfoActivity activity;

    RegionListErrorCallback(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        activity.showToast("获取地区列表失败！");
        activity.cityPicker.onLoadFailed();
    }
}
