package com.teltalor.activity;

import java.util.Date;

class SearchWordErrorListener implements com.a.a.w {
	final SearchWordActivity activity;

	SearchWordErrorListener(SearchWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		// Only a() gets the time; results stay as they were.
		activity.resultList.a(new Date());
	}
}
