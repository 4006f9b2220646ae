/*
 * Passes the received region list straight to the region picker and changes nothing else on the
 * activity.
 */
package com.teltalor.activity.mine;

import com.teltalor.model.Region;

import java.util.ArrayList;

/**
 * 获取地区列表成功的回调
 */
class PersonalInfoTagListCallback implements com.android.volley.Response.Listener<ArrayList<Region>> {
    
    PersonalInfoTagListCallback(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param response Region列表
     */
    @Override
    public void onResponse(ArrayList<Region> response) {
        activity.regionPicker.setRegions(response);
    }
    
    final MinePersonalInfoActivity activity;
}
