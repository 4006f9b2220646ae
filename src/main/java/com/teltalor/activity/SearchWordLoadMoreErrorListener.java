package com.teltalor.activity;

class SearchWordLoadMoreErrorListener implements com.a.a.w {
	final SearchWordActivity activity;

	SearchWordLoadMoreErrorListener(SearchWordActivity activity) {
		this.activity = activity;
	}

	/**
	 * Failures are ignored; pageIndex and results stay unchanged.
	 */
	@Override
	public void a(com.a.a.ac error) {
	}
}
