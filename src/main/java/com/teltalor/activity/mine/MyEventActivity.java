/*
 * Lists the events the current user signed up for in an XListView, requesting pages of 20 through
 * ApiRequests.getUserEvents with dao.getUserId(). onCreate sets up the title, back button and
 * list, then starts the first load. f() repeats that first-page load with the list callbacks, and
 * g() requests the page at currentPage with separate load-more callbacks.
 */
package com.teltalor.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.EventAdapter2;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Cover;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

/**
 * The activity is its own back-button click listener and is also the object passed to
 * setPullRefreshEnable.
 */
public class MyEventActivity extends BaseActivity implements
		View.OnClickListener,a_2,b_2 {

	ArrayList<Cover> activities = new ArrayList<Cover>();
	EventAdapter2 adapter;
	XListView listView;
	/**
	 * Page number that g() sends. As an int field it starts at 0.
	 */
	int currentPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_recommend_activity);
		((TextView)findViewById(R.id.title_text)).setText("我报名的热门活动");
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
		listView=(XListView)findViewById(R.id.activities);
		adapter = new EventAdapter2(this, activities);
		listView.setPullRefreshEnable(this);
		loadActivities();
	}
	
	private void loadActivities(){
		// Always asks for page 1 with 20 items, so a refresh starts again from the top.
		executeRequest(ApiRequests.getUserEvents(dao.getUserId(), 1, 20, new MyEventListSuccessCallback(this), new MyEventListErrorCallback(this)));
	}

	// loads the page at currentPage
	@Override
	public void g() {
		executeRequest(ApiRequests.getUserEvents(dao.getUserId(), currentPage, 20, new MyEventLoadMoreSuccessCallback(this), new MyEventLoadMoreErrorCallback(this)));
	}

	// reloads from the first page
	@Override
	public void f() {
		loadActivities();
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
}
