/*
 * When the region list request fails, shows a network error toast and tells the region picker that
 * its load failed.
 */
package com.teltalor.activity.mine;

/**
 * 个人资料修改地址获取地区时回调
 */
class PersonalInfoRegionErrorCallback implements com.android.volley.Response.ErrorListener {
    
    PersonalInfoRegionErrorCallback(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param networkError 网络返回错误
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError networkError) {
        activity.showToast("网络错误，获取地区列表失败！");
        activity.regionPicker.onLoadFailed();
    }
    
    final MinePersonalInfoActivity activity;
}
