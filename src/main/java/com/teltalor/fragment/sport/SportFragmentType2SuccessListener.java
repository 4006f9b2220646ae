/*
 * Handles the user-sports reply by building a SportTypeAdapterC from the list and setting it on
 * the owner's grid. This is the only place way 2 gets an adapter.
 */
package com.teltalor.fragment.sport;

import com.android.volley.Response;
import com.teltalor.adapter2.SportTypeAdapterC;
import com.teltalor.model.Sport;

import java.util.ArrayList;

class SportFragmentType2SuccessListener implements
		Response.Listener<ArrayList<Sport>> {

	final SportFragmentType2 owner;

	SportFragmentType2SuccessListener(SportFragmentType2 owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ArrayList<Sport> response) {
		owner.adapter = new SportTypeAdapterC(owner.getActivity(),response);
		owner.gridView.setAdapter(owner.adapter);
	}

}
