package com.teltalor.activity;

class SearchSportLoadMoreErrorListener implements com.a.a.w {
	final SearchSportActivity activity;

	SearchSportLoadMoreErrorListener(SearchSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		// pageIndex is left as is; only d() runs.
		activity.listView.d();
	}
}
