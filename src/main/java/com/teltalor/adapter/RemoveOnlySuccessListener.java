/*
 * When a removal succeeds, shows a short toast through the parent chain's context and posts a
 * Shell event on the default EventBus, so that any subscriber to Shell is told.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.event.Shell;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

class RemoveOnlySuccessListener implements Response.Listener<ArrayList<Integer>> {
    final RemoveOnlyMenuItemClickListener parent;

    RemoveOnlySuccessListener(final RemoveOnlyMenuItemClickListener listener) {
        this.parent = listener;
    }
    
    @Override
	public void onResponse(ArrayList<Integer> response) {
        Toast.makeText(parent.parent.adapter.context, "", Toast.LENGTH_SHORT).show();
		EventBus.getDefault().post(new Shell());
	}
}
