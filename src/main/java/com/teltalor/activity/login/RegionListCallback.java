/*
 * Passes the fetched region list as is to activity.cityPicker.setRegions, with no checks on it
 * here.
 */
package com.teltalor.activity.login;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.Region;

class RegionListCallback implements Response.Listener<ArrayList<Region>> {

    final ThirdRegisterInfoActivity activity;

    RegionListCallback(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public void onResponse(ArrayList<Region> regions) {
        activity.cityPicker.setRegions(regions);
    }
}
