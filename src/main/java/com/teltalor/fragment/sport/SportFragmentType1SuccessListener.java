/*
 * Handles the user-sports reply by building a SportTypeAdapter from the returned list and setting
 * it on the owner's grid, replacing any adapter already there.
 */
package com.teltalor.fragment.sport;

import com.android.volley.Response;
import com.teltalor.adapter2.SportTypeAdapter;
import com.teltalor.model.Sport;

import java.util.ArrayList;

class SportFragmentType1SuccessListener implements
		Response.Listener<ArrayList<Sport>> {

	final SportFragmentType1 owner;

	SportFragmentType1SuccessListener(SportFragmentType1 owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ArrayList<Sport> response) {
		owner.adapter = new SportTypeAdapter(owner.getActivity(),response);
		owner.gridView.setAdapter(owner.adapter);
	}

}
