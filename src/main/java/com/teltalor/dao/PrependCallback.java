/*
 * Receives a region list from a Volley request, optionally puts the given location's own region at
 * the front, and hands the result to the DataManager to save.
 */
package com.teltalor.dao;

import com.android.volley.Response;
import com.teltalor.model.Region;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class PrependCallback implements Response.Listener<ArrayList<Region>> {

    final DataManager owner;
    final Location2 location;

    PrependCallback(DataManager owner, Location2 location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void onResponse(ArrayList<Region> response) {
        final List<Region> items = new LinkedList<>();
        // A LinkedList makes inserting at index 0 cheap; a null sort index would throw in the
        // check below.
        items.addAll(response);
        // Put the location's own region first unless its sort index is 10
        if (location.getSortIndex().intValue() != 10) {
            items.add(0, new Region(location.getSortIndex().intValue(), location.getSortIndex().intValue(), location.getName()));
        }
        owner.saveRegions(items);
    }
}
