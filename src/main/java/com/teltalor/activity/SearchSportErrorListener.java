package com.teltalor.activity;

import java.util.Date;

class SearchSportErrorListener implements com.a.a.w {
	final SearchSportActivity activity;

	SearchSportErrorListener(SearchSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		// Only a() gets the time; the list data are left unchanged.
		activity.listView.a(new Date());
	}
}
