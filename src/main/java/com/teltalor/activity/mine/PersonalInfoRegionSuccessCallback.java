/*
 * Fills the activity's sport list from the response, copies each sport's id into a fresh regionIds
 * list in order, binds a sport icon grid to those ids, and closes the loading dialog.
 */
package com.teltalor.activity.mine;

import com.teltalor.adapter.SportIconAdapter;
import com.teltalor.model.Sport;

import java.util.ArrayList;

/**
 * 获取运动标签成功的回调
 */
class PersonalInfoRegionSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Sport>> {
    PersonalInfoRegionSuccessCallback(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Sport> response) {
        activity.photoList.clear();
        activity.photoList.addAll(response);
        // A new list is created on each call, so ids from an earlier response are not kept.
        activity.regionIds = new ArrayList<Integer>();
        for (int i = 0; i < activity.photoList.size(); ++i) {
            activity.regionIds.add(i, activity.photoList.get(i).getId());
        }
        SportIconAdapter adapter = new SportIconAdapter(activity, activity.regionIds);
        activity.gridView.setAdapter(adapter);
        activity.gridView.setOnTouchListener(new PersonalInfoTouchListener(this));
        activity.loadingDialog.dismiss();
    }

    final MinePersonalInfoActivity activity;
}
