/*
 * Applies a chosen city. It marks the first city choice done, writes the name and id into the DAO
 * manager and the current Location2, saves that location, posts Blank events and closes the host
 * activity with RESULT_OK. The adapter's context must be an Activity for the final casts to
 * succeed.
 */
package com.teltalor.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import com.teltalor.dao.City;
import com.teltalor.dao.Location2;
import com.teltalor.model.Blank;

class CityClickListener implements View.OnClickListener {
    final CityAdapter adapter;
    final String cityName;
    final City city;

    CityClickListener(CityAdapter adapter, String cityName, City city) {
        this.adapter = adapter;
        this.cityName = cityName;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        adapter.owner.daoManager.markFirstChooseCityDone();
        Location2 loc = adapter.owner.daoManager.getCurrentLocation();

        adapter.owner.daoManager.setLocStatus(2);
        Toast.makeText(adapter.context, String.format("已选择城市：%s", cityName),
                Toast.LENGTH_SHORT).show();
        loc.setName(cityName);
        int cityId = (int) city.getId();
        adapter.owner.daoManager.setLocName( cityName );
        adapter.owner.daoManager.setLocId( cityId );
        // The stored location id stays the raw city id, but the sort index remaps two ids: 10
        // becomes 107 and 33 becomes 34. Any other id, such as 5, is used unchanged.
        switch (cityId) {
            case 10: 
                cityId = 107;
                break;
            case 33:
                cityId = 34;
                break;
        }
        loc.setSortIndex(cityId);
        loc.setVisible(true);
        adapter.owner.daoManager.saveLocation(loc);
        EventBus.getDefault().post(new Blank());

        // On the first run a second Blank event is posted after the first-run flag is cleared.
        if (adapter.owner.daoManager.isFirstRun()) {
            adapter.owner.daoManager.markFirstRunDone();
            EventBus.getDefault().post(new Blank());
        }
        ((Activity)adapter.context).setResult(Activity.RESULT_OK);
        ((Activity)adapter.context).finish();
    }
}
