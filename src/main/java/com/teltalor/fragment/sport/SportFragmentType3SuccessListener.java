/*
 * Handles the user-sports reply by building a SportTypeAdapterB from the returned list and
 * attaching it to the owner's grid, overwriting the owner's adapter field.
 */
package com.teltalor.fragment.sport;

import com.android.volley.Response;
import com.teltalor.adapter2.SportTypeAdapterB;
import com.teltalor.model.Sport;

import java.util.ArrayList;

class SportFragmentType3SuccessListener implements
		Response.Listener<ArrayList<Sport>> {

	final SportFragmentType3 owner;

	SportFragmentType3SuccessListener(SportFragmentType3 owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ArrayList<Sport> response) {
		owner.adapter = new SportTypeAdapterB(owner.getActivity(),response);
		owner.gridView.setAdapter(owner.adapter);
	}

}
