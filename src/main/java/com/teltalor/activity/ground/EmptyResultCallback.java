package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class EmptyResultCallback implements w {
	final CityPickerDismissListener picker;

	EmptyResultCallback(CityPickerDismissListener picker) {
		this.picker = picker;
	}

	/**
	 * A failed region lookup leaves the city text unchanged.
	 */
	public void a(ac error) {
	}
}
