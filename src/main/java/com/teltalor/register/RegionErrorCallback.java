/*
 * Error listener for the region list request; it shows a short toast and leaves the region picker
 * unchanged.
 */
package com.teltalor.register;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RegionErrorCallback implements Response.ErrorListener
{
	/***************************************************************************
	 *	\brief	Displays an error when we can't obtain the region list
	 **************************************************************************/
	final RegisterBasicInfoFragment owner;

	RegionErrorCallback(RegisterBasicInfoFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		// The VolleyError is not inspected, so every cause of failure gets the same message.
		Toast.makeText(owner.getActivity(), "获取地区列表失败！", Toast.LENGTH_SHORT).show();
	}
}
