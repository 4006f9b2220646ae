/*
 * Handles a tap on the located-city row. When a GPS city id is known, that city becomes the chosen
 * location; otherwise a failure toast is shown and nothing is saved.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import com.teltalor.dao.Location2;
import com.teltalor.model.Blank;

class LocateClickListener implements View.OnClickListener {

    final CityListAdapter adapter;

    LocateClickListener(CityListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.cityPreferences.markFirstChooseCityDone();
        // A GPS id of 0 takes the failure branch, and the first-choice mark above is set in both
        // cases.
        if (adapter.cityPreferences.getGpsId() != 0) {
            Location2 location = adapter.cityPreferences.getCurrentLocation();
            adapter.cityPreferences.setLocStatus(2);
            Toast.makeText(adapter.context, String.format("已选择城市：%s", adapter.cityPreferences.getGpsName()), Toast.LENGTH_SHORT).show();
            adapter.cityPreferences.setLocName(adapter.cityPreferences.getGpsName());
            adapter.cityPreferences.setLocId(adapter.cityPreferences.getGpsId());
            location.setName(adapter.cityPreferences.getGpsName());
            // Unlike a pick from the list, the GPS id is used unmapped as the sort index, and the
            // saved location is marked not visible.
            location.setSortIndex(adapter.cityPreferences.getGpsId());
            location.setVisible(false);
            // Saved after all the setters, so the stored location carries the GPS name, sort index
            // and visibility.
            adapter.cityPreferences.saveLocation(location);
            ((Activity) adapter.context).setResult(Activity.RESULT_OK);
            EventBus.getDefault().post(new Blank());
            ((Activity) adapter.context).finish();
        } else {
            Toast.makeText(adapter.context, "定位失败", Toast.LENGTH_SHORT).show();
        }
    }
}
