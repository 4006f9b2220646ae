package com.teltalor.activity;

class AlbumErrorListener implements com.a.a.w {
	final AlbumActivity activity;

	AlbumErrorListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		activity.listView.j();
		com.a.a.m res = error.a;
		// 404返回
		if (res != null && res.a == 404) {
			activity.listView
					.setMode(com.handmark.pulltorefresh.library.l.PULL_FROM_START);
		}
	}
}
