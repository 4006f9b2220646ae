/*
 * Opens LocationActivity for a location message, passing the message title as the place name along
 * with its coordinates.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.chat.LocationActivity;
import com.teltalor.dao.user.Message2;

class LocationShareClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final Message2 user;

    LocationShareClickListener(ChatAdapter adapter, Message2 user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, LocationActivity.class);
        intent.putExtra("name", user.getTitle());
        intent.putExtra("latitude", user.getLatitude());
        intent.putExtra("longitude", user.getLongitude());
        // The place is sent under the "name", "latitude" and "longitude" keys, which
        // LocationActivity reads.
        adapter.context.startActivity(intent);
    }
}
