/*
 * When the region popup closes with a region chosen, shows a loading dialog, stores the region id
 * and sends it as region_id in an update-user request.
 */
package com.teltalor.activity.mine;

import android.widget.PopupWindow;

import com.teltalor.api.ApiRequests;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 地区选择弹窗关闭后提交所选地区
 */
class PersonalInfoDismissListener implements PopupWindow.OnDismissListener {
    
    PersonalInfoDismissListener(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDismiss() {
        // A selectedRegionId of 0 skips the whole update, so no dialog appears and no request is
        // sent.
        if (activity.regionPicker.selectedRegionId != 0) {
            activity.sexDialog = LoadingDialogFactory.create(activity, "信息加载中");
            activity.sexDialog.show();
            activity.userInfo.setId(activity.regionPicker.selectedRegionId);
            Map<String, Object> params = new HashMap<String, Object>();
            // The value is read back from userInfo, which was just set to the picked region id.
            params.put("region_id", activity.userInfo.getId());
            com.android.volley.Request request = ApiRequests.updateUser(params, new PersonalInfoUpdateSuccessCallback(this), new CityUpdateErrorCallback(this));
            activity.executeRequest(request);
        }
    }
    
    final MinePersonalInfoActivity activity;
}
