/*
 * Fills the sport grid on MinePersonalInfoUneditActivity. The loaded sports replace profileItems,
 * their ids go into a new selectedIds list, and a SportIconAdapter built on those ids is set
 * before loadingDialog is dismissed.
 */
package com.teltalor.activity.mine;

import android.widget.GridView;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.adapter.SportIconAdapter;
import com.teltalor.model.Sport;

import java.util.ArrayList;

class SportTagsLoadedCallback implements Response.Listener<ArrayList<Sport>> {
	final MinePersonalInfoUneditActivity activity;
	
	SportTagsLoadedCallback(MinePersonalInfoUneditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ArrayList<Sport> response) {
		activity.profileItems.clear();
		activity.profileItems.addAll(response);
		GridView gridView = (GridView) activity.findViewById(R.id.gridView);
		
		activity.selectedIds = new ArrayList<Integer>();
		for (int i = 0; i < activity.profileItems.size(); i++) {
			int index_data = activity.profileItems.get(i).getId();
			// Adding at index i keeps selectedIds in the same order as profileItems; for example,
			// sports with ids 7 and 3 give [7, 3].
			activity.selectedIds.add(i,index_data);
		}
		gridView.setAdapter(new SportIconAdapter(activity, activity.selectedIds));
		activity.loadingDialog.dismiss();
	}
}
