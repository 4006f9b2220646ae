/*
 * Handles a tap on a region. If a deeper popup level exists, it requests that region's children
 * and shows the next popup. Otherwise it writes the region to the picker's city view and closes
 * every popup.
 */
package com.teltalor.adapter;

import android.view.Gravity;
import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Region;
import com.teltalor.view.popup.RegionPopupWindow;

class RegionItemClickListener implements View.OnClickListener {

    final RegionAdapter adapter;
    final Region region;

    RegionItemClickListener(RegionAdapter adapter, Region region) {
        this.adapter = adapter;
        this.region = region;
    }

    @Override
    public void onClick(View view) {

        int parentId = region.getId();
        // With 3 popups and selectedIndex 1, the children go into popup 1 and that popup is shown;
        // with selectedIndex 3, the click ends the selection.
        if (adapter.selectedIndex != adapter.pickerDialog.popups.size()) {
            // 还有下一级，加载子地区
            RegionPopupWindow dialog = adapter.pickerDialog.popups.get(adapter.selectedIndex);
            DzApplication.addRequest(ApiRequests.getRegionsByParent(parentId,
                    new RegionLoadCallback(this, dialog), new RegionLoadErrorListener(this)));
            // The popup appears before the request answers; RegionLoadCallback later fills it or
            // closes it.
            dialog.showAtLocation(adapter.pickerDialog.cityView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            adapter.pickerDialog.cityView.setText(region.getShowName());
            adapter.pickerDialog.selectedRegionId = region.getId();
            adapter.pickerDialog.cityView.setTag(region);
            for (RegionPopupWindow pickerDialog : adapter.pickerDialog.popups) {
                pickerDialog.dismiss();
            }
        }
    }
}
