/*
 * Shows a pull-to-refresh photo grid with sticky headers, for one user or, when action is 2, for
 * one activity's shows. onCreate resolves the id from the intent or the DAO and starts the first
 * load through the pull-down path. It then wires up the grid, the title and the empty-view text,
 * and the adapter. Pull-down always asks for page 1 and reports errors through a silent callback.
 * Pull-up asks for the current page field and uses the shared error listener. Responses go to
 * callback objects that are constructed with this activity.
 */
package com.teltalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.adapter.AlbumGridAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Feed;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tonicartos.widget.stickygridheaders.PullToRefreshStickyGridHeadersGridView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;

/**
 * 相册列表
 *
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<StickyGridHeadersGridView> {
	
	PullToRefreshStickyGridHeadersGridView listView;
	AlbumGridAdapter adapter;
	LinearLayout emptyView;
	/**
	 * The list handed to AlbumGridAdapter in onCreate; the adapter is built around this same list
	 * object.
	 */
	ArrayList<Feed> photos = new ArrayList<Feed>();
	private int userId;
	/**
	 * Mode switch: it picks both the request (shows for 2, an album otherwise) and the title text
	 * set in onCreate.
	 */
	private int action = 0;
	/**
	 * Page sent by pull-up loads; nothing in this class changes it, while pull-down always
	 * requests page 1.
	 */
	int page = 0;
	/**
	 * Number of rows asked for by every request, whichever way the grid is pulled.
	 */
	int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album);

		// action 0 shows the signed-in user's album. Any other value takes the "id" extra, which
		// defaults to 0: a user's id, or for 2 the id of the activity whose shows are listed.
		action = getIntent().getIntExtra("action", 0);

		if (action == 0) {
			this.userId = dao.getUserId();
		} else {
			this.userId = getIntent().getIntExtra("id", 0);
		}

		// Loading starts before the grid and adapter are set up, and it reuses the pull-down path
		// so the first request is for page 1.
		this.fetchData();
		
		TextView title = (TextView) findViewById(R.id.title_text);
		
		final ImageView img = (ImageView) findViewById(R.id.img_back);
		img.setVisibility(View.VISIBLE);
		img.setOnClickListener(this);
		
		listView = (PullToRefreshStickyGridHeadersGridView) this.findViewById(R.id.album_list);
		// Pauses Universal Image Loader while the grid scrolls or flings, so thumbnails load once
		// it settles.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		emptyView = (LinearLayout) this.findViewById(R.id.no_photo);
		TextView noPhotoText = (TextView) findViewById(R.id.no_photo_text);

		// Case 2 takes its title from the "title" extra and keeps the layout's own empty-view
		// text; any other action value leaves both as the layout defines them.
		switch (action) {
		case 0:
			title.setText("个人相册");
			noPhotoText.setText("您还未发布任何图片！");
			break;
		case 1:
			title.setText("TA的相册");
			noPhotoText.setText("TA还未发布任何图片！");
			break;
		case 2:
			title.setText(getIntent().getStringExtra("title"));
			break;
		}
		
		adapter = new AlbumGridAdapter(this, getSupportFragmentManager(), photos, action);
		listView.setOnRefreshListener(this);
		// BOTH enables pull-down (reload page 1) and pull-up (load this.page).
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setAdapter(adapter);
		
	}
	
	private void fetchData(){
		// The view argument is null; onPullDownToRefresh never reads its argument, so nothing
		// dereferences it.
		onPullDownToRefresh((PullToRefreshBase) null);
	}
	


	@Override
	public void onPullDownToRefresh(PullToRefreshBase<StickyGridHeadersGridView> refreshView) {
		// For action 2, userId holds the activity id. Pull-down uses a silent error callback,
		// unlike pull-up.
		executeRequest(action == 2 ? ApiRequests.getActivityShows(this.userId, 1, this.pageSize, new AlbumLoadSuccessListener(this), new AlbumSilentErrorCallback(this))
				: ApiRequests.getUserAlbum(this.userId, 1, this.pageSize, new AlbumLoadSuccessListener(this), new AlbumSilentErrorCallback(this)));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<StickyGridHeadersGridView> refreshView) {
		// Uses a different success listener from pull-down, and the shared callback field for
		// errors.
		executeRequest(action == 2 ? ApiRequests.getActivityShows(this.userId, this.page, this.pageSize, new AlbumLoadCallback(this), this.callback)
				: ApiRequests.getUserAlbum(this.userId, this.page, this.pageSize, new AlbumLoadCallback(this), this.callback));
	}
	
	/**
	 * Created when the activity is constructed, so every pull-up request shares this one listener
	 * instance.
	 */
	private com.android.volley.Response.ErrorListener callback = new AlbumErrorListener(this);
	ArrayList<Feed> otherPhotos = new ArrayList<Feed>();
	@Override
	public void onClick(View view) {
		switch (view.getId()){
		case R.id.img_back:
			finish();
			break;
		}
	}

}
