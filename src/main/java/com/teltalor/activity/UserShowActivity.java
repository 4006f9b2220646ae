/*
 * Shows one user's sport show feeds in a pull-to-refresh list and keeps their comment and clap
 * counts in step with EventBus events. onCreate reads userId, registers for events, shows a
 * loading dialog, wires the list and adapter, then calls f() to request page 1 of 20. g() requests
 * the page at pageIndex. The callback objects passed with each request handle the results. The
 * event handlers find a feed by id, update it and redraw.
 */
package com.teltalor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.adapter.ShowListAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.PageGroup;
import com.teltalor.event.Score;
import com.teltalor.model.Clap;
import com.teltalor.model.Feed;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import me.maxwin.view.XListView;

public class UserShowActivity extends BaseActivity implements
		View.OnClickListener, me.maxwin.view.a_2, me.maxwin.view.b_2 {

	XListView listView;
	ShowListAdapter adapter;
	/**
	 * The adapter is built over this list, so changes to it appear after notifyDataSetChanged.
	 */
	ArrayList<Feed> showList = new ArrayList<Feed>();
	private Bundle extras;
	int userId;
	/**
	 * g() sends pageIndex as it is; nothing in this class changes it.
	 */
	int pageIndex = 1;
	TextView noDataView;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_show_activity);
		// Registering lets EventBus call the onEventMainThread methods for Score and PageGroup on
		// the main thread.
		de.greenrobot.event.EventBus.getDefault().register(this);
		extras = getIntent().getExtras();
		// The intent must carry extras; getInt returns 0 when userId is absent.
		userId = extras.getInt("userId");
		loadingDialog = LoadingDialogFactory.create(this, "");
		loadingDialog.show();
		// Once non-cancelable, the dialog cannot be closed by back presses or outside touches,
		// only by a call in code.
		loadingDialog.setCancelable(false);
		((TextView) findViewById(R.id.title_text)).setText("运动SHOW");
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
		noDataView = (TextView) findViewById(R.id.no_show);
		listView = (XListView) findViewById(R.id.list);
		listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(
				ImageLoader.getInstance(), true, true));
		adapter = new ShowListAdapter(this, showList, 1,
				new UserShowNoopListener(this));
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(this);
		// The first load goes through the same f() that is also an interface override, so both
		// issue the same request.
		f();
	}

	@Override
	public void f() {
		// Always asks for page 1 with 20 items, whatever pageIndex holds.
		executeRequest(ApiRequests.getUserShowsPage(userId, 1,
				20, new UserShowLoadCallback(this),
				new UserShowErrorCallback(this)));
	}

	@Override
	public void g() {
		// Uses its own callback pair, separate from those of f().
		executeRequest(ApiRequests.getUserShowsPage(userId, pageIndex,
				20, new UserShowMoreCallback(this),
				new UserShowMoreErrorCallback(this)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}

	public void onEventMainThread(Score score) {
		for (Feed feed : showList) {
			// Score's points are matched against the feed id; the first match has its comment
			// count raised by one, e.g. 4 becomes 5, and the loop stops.
			if (feed.getId() == score.getPoints()) {
				feed.setCommentNum(feed.getCommentNum() + 1);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	public void onEventMainThread(PageGroup pageGroup) {
		for (Feed feed : showList) {
			if (feed.getId() == pageGroup.getPosition()) {
				// clapped becomes 1 if the current user's id is among the event's claps, otherwise
				// it stays 0.
				int clapped = 0;
				for (Clap clap : pageGroup.getItems()) {
					if (clap.getUserId() == dao.getUserId()) {
						clapped = 1;
						break;
					}
				}
				// The clap list, the flag and the count all come from the event, e.g. 3 claps
				// gives clapNum 3.
				feed.setClaps(pageGroup.getItems());
				feed.setClapped(clapped);
				feed.setClapNum(pageGroup.getItems().size());
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Only request code 2222 with RESULT_OK reloads page 1 through f(); any other result
			// is ignored.
			if (requestCode == 2222) {
				f();
			}
		}
	}
}
