/*
 * Fills ChoosePicActivity's picture grid with a new ChoosePicAdapter built from the first returned
 * ImageList's images and the activity's current cover image.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.adapter.ChoosePicAdapter;
import com.teltalor.model.ImageList;

import java.util.ArrayList;

class PicsLoadSuccessCallback implements Response.Listener<ArrayList<ImageList>> {

    final ChoosePicActivity activity;

    PicsLoadSuccessCallback(ChoosePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<ImageList> response) {
        // An empty response list throws IndexOutOfBoundsException.
        activity.picGrid.setAdapter(new ChoosePicAdapter(activity, response.get(0).getImages(), activity.coverImage));
    }
}
