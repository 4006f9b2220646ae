/*
 * Passes every touch on the view it is attached to into the owner's sportLayout.
 */
package com.teltalor.register;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener
{
	/***************************************************************************
	 *	\brief	Forwards touch events to another view
	 **************************************************************************/

	final RegisterBasicInfoFragment owner;

	TouchForwardListener(RegisterBasicInfoFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		owner.sportLayout.onTouchEvent(event);

		// Returning false leaves the event unconsumed, so the touched view still handles it after
		// sportLayout has seen it.
		return false;
	}
}
