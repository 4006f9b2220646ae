/*
 * Handles the user-sports reply by wrapping the returned list in a SportTagAdapter and setting it
 * on the owner's grid, replacing the adapter field.
 */
package com.teltalor.fragment.sport;

import com.android.volley.Response;
import com.teltalor.adapter2.SportTagAdapter;
import com.teltalor.model.Sport;

import java.util.ArrayList;

class SportFragmentType4SuccessListener implements
		Response.Listener<ArrayList<Sport>> {

	final SportFragmentType4 owner;

	SportFragmentType4SuccessListener(SportFragmentType4 owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ArrayList<Sport> response) {
		owner.adapter = new SportTagAdapter(owner.getActivity(),response);
		owner.gridView.setAdapter(owner.adapter);
	}

}
