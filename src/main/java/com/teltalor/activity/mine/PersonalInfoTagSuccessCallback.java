/*
 * Shows the display name of the first region in the response in the region text view.
 */
package com.teltalor.activity.mine;

import com.teltalor.model.Region;

import java.util.ArrayList;

/**
 * 获取地区名称成功的回调
 */
class PersonalInfoTagSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Region>> {
    
    PersonalInfoTagSuccessCallback(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param response Region列表
     */
    @Override
    public void onResponse(ArrayList<Region> response) {
        // An empty response makes get(0) throw IndexOutOfBoundsException. Any regions after the
        // first are ignored.
        activity.regionText.setText(response.get(0).getShowName());
    }
    
    final MinePersonalInfoActivity activity;
}
