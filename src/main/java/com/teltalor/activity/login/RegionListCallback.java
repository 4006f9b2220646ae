package com.teltalor.activity.login;

import java.util.ArrayList;

import com.a.a.x;
import com.teltalor.model.Region;

class RegionListCallback implements x<ArrayList<Region>> {

    final ThirdRegisterInfoActivity activity;

    RegionListCallback(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public void a(ArrayList<Region> regions) {
        // Passes the whole region list to the city picker unfiltered.
        activity.cityPicker.setRegions(regions);
    }
}
