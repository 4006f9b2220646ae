/*
 * Passes the server's region list to the owner's regionPicker.
 */
package com.teltalor.register;

import com.android.volley.Response;
import com.teltalor.model.Region;

import java.util.ArrayList;

class RegionListCallback implements Response.Listener<ArrayList<Region>>
{
	/***************************************************************************
	 *	\brief	Sets the available regions list for the region picker
	 **************************************************************************/
	final RegisterBasicInfoFragment owner;

	RegionListCallback(RegisterBasicInfoFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(ArrayList<Region> response)
	{
		// The list is handed over as received, unfiltered, even when it is empty.
		owner.regionPicker.setRegions(response);
	}
}
