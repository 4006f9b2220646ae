/*
 * Handles a tap on a hot or listed city row. It records the chosen city in the shared DataManager
 * preferences and in the current Location2, and confirms with a toast. It then closes the hosting
 * activity with RESULT_OK and posts a Blank event. The adapter's context must be an Activity,
 * because it is cast to one to set the result and finish.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import com.teltalor.dao.City;
import com.teltalor.dao.Location2;
import com.teltalor.model.Blank;

class CityClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    final City city;

    CityClickListener(CityListAdapter adapter, City city) {
        this.adapter = adapter;
        this.city = city;
    }

    @Override
    public void onClick(View view) {
        adapter.cityPreferences.markFirstChooseCityDone();
        Location2 location = adapter.cityPreferences.getCurrentLocation();
        // Status 2 is not 1, so on the next bind CityListAdapter shows the flag on the matching
        // row and makes the located-city row clickable.
        adapter.cityPreferences.setLocStatus(2);
        // Three stored names are replaced by corrected spellings in both the toast and the saved
        // name. Any other name is used as it is.
        if ("宠庆市".equals(city.getName())) {
            Toast.makeText(adapter.context, String.format("已选择城市：%s", "重庆市"), Toast.LENGTH_SHORT).show();
            location.setName("重庆市");
            adapter.cityPreferences.setLocName("重庆市");
        } else if ("下门市".equals(city.getName())) {
            Toast.makeText(adapter.context, String.format("已选择城市：%s", "厦门市"), Toast.LENGTH_SHORT).show();
            location.setName("厦门市");
            adapter.cityPreferences.setLocName("厦门市");
        } else if ("场沙市".equals(city.getName())) {
            Toast.makeText(adapter.context, String.format("已选择城市：%s", "长沙市"), Toast.LENGTH_SHORT).show();
            location.setName("长沙市");
            adapter.cityPreferences.setLocName("长沙市");
        } else {
            Toast.makeText(adapter.context, String.format("已选择城市：%s", city.getName()), Toast.LENGTH_SHORT).show();
            location.setName(city.getName());
            adapter.cityPreferences.setLocName(city.getName());
        }
        // The raw id, narrowed from long to int, is saved as the location id before the switch
        // below remaps it.
        int id = (int) city.getId();
        adapter.cityPreferences.setLocId(id);

        // The stored sort index uses a remapped id for some cities
        switch (id) {
            case 10:
                id = 107;
                break;
            case 33:
                id = 34;
                break;
            default:
                break;
        }

        // Example: city id 10 saves location id 10 but sort index 107, while city id 50 saves 50
        // for both.
        location.setSortIndex(id);
        location.setVisible(true);
        adapter.cityPreferences.saveLocation(location);
        ((Activity) adapter.context).setResult(Activity.RESULT_OK);
        ((Activity) adapter.context).finish();
        EventBus.getDefault().post(new Blank());
    }
}
