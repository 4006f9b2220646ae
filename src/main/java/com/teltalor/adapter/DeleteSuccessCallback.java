/*
 * Success listener for the delete request; it reaches the adapter through the confirm listener
 * that created it.
 */
package com.teltalor.adapter;

import com.android.volley.Response;

import java.util.ArrayList;

class DeleteSuccessCallback implements Response.Listener<ArrayList<Integer>> {
	final DeleteConfirmListener parent;

	DeleteSuccessCallback(final DeleteConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(ArrayList<Integer> response) {
		// Notifies the adapter's callback first, then shows the success toast; the response list
		// is not read.
		parent.outer.callback.onDone();
		parent.outer.activity.showToast("删除成功");
	}
} // DeleteSuccessCallback
