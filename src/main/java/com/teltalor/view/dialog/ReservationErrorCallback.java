package com.teltalor.view.dialog;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

class ReservationErrorCallback implements w {

	private final CostDialog owner;
	
	ReservationErrorCallback(CostDialog dialog) {
		owner = dialog;
	}
	/**
	 * Only a 409 or a missing networkError.a shows a message; other statuses show nothing. The
	 * next button is re-enabled either way.
	 */
	@Override
	public void a(ac networkError) {
		
		if(networkError.a != null) {
			
			if(networkError.a.a == 409 ) {
				Toast.makeText(owner.context, "预订数量超过限制" , Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(owner.context, "服务器无法连接" , Toast.LENGTH_SHORT).show();
		}
		owner.nextButton.setClickable(true);
	}

}
