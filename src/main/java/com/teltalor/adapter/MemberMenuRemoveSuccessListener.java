/*
 * Success callback for a member removal. It ignores the status list, toasts on the adapter's
 * context and posts a new Shell on the default EventBus for subscribers.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.event.Shell;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

class MemberMenuRemoveSuccessListener implements Response.Listener<ArrayList<Integer>> {
	final MemberMenuItemClickListener parent;

    MemberMenuRemoveSuccessListener(final MemberMenuItemClickListener listener) {
        this.parent = listener;
    }
    
    @Override
	public void onResponse(ArrayList<Integer> response) {
        Toast.makeText(parent.parent.adapter.context, "", Toast.LENGTH_SHORT).show();
		EventBus.getDefault().post(new Shell());
	}
}
