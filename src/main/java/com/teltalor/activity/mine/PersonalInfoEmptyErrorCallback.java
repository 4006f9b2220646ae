/*
 * Error listener with an empty handler: a failed request shows no message and changes no state on
 * the activity.
 */
package com.teltalor.activity.mine;

/**
 * 个人资料请求失败时不做处理
 */
class PersonalInfoEmptyErrorCallback implements com.android.volley.Response.ErrorListener {
    
    PersonalInfoEmptyErrorCallback(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param error 网络错误
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    
    }
    
    final MinePersonalInfoActivity activity;
}
