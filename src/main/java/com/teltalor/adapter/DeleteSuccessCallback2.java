/*
 * On a successful delete response, removes the owner's show from the adapter's shows list,
 * redraws, reports the remaining count through listener.onSelected, and shows a success toast.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

class DeleteSuccessCallback2 implements Response.Listener<ArrayList<Integer>> {
	final ClapConfirmClickListener owner;

	DeleteSuccessCallback2(ClapConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ArrayList<Integer> ret) {
		owner.adapter.shows.remove(owner.show);
		owner.adapter.notifyDataSetChanged();

		owner.adapter.listener.onSelected(owner.adapter.shows.size());

		Toast.makeText(owner.adapter.context, "删除成功", Toast.LENGTH_SHORT)
				.show();
	}
}
