/*
 * Receives the child regions of a clicked region. A null or empty list means the region has no
 * children, so it becomes the picker's selection and every popup closes. Otherwise the list fills
 * the popup opened for the next level.
 */
package com.teltalor.adapter;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.Region;
import com.teltalor.view.popup.RegionPopupWindow;

class RegionLoadCallback implements Response.Listener<ArrayList<Region>> {

    final RegionItemClickListener clickListener;
    final RegionPopupWindow dialog;

    RegionLoadCallback(RegionItemClickListener clickListener, RegionPopupWindow dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(ArrayList<Region> regions) {
        if (regions == null || regions.size() == 0) {
            // The same commit as the last-level branch of RegionItemClickListener: the shown name,
            // the selected id and the Region as the view's tag.
            clickListener.adapter.pickerDialog.cityView.setText(clickListener.region.getShowName());
            clickListener.adapter.pickerDialog.selectedRegionId = clickListener.region.getId();
            clickListener.adapter.pickerDialog.cityView.setTag(clickListener.region);
            for (RegionPopupWindow pickerDialog : clickListener.adapter.pickerDialog.popups) {
                pickerDialog.dismiss();
            }
        } else {
            dialog.setRegions(regions);
        }
    }
}
