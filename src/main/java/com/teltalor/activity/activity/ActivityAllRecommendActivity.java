/*
 * Screen that lists recommended activities in an XListView and has a back button. Both onCreate
 * and f request page 1 with 20 items per page, using one pair of callbacks. g requests page number
 * page, using a separate pair of callbacks. Every request goes through executeRequest.
 */
package com.teltalor.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.RecommendActivityAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class ActivityAllRecommendActivity extends BaseActivity implements
		View.OnClickListener, a_2, b_2 {

	RecommendActivityAdapter adapter;
	/**
	 * Created along with the field, so it exists before onCreate hands it to the adapter.
	 */
	ArrayList<Activity2> activities = new ArrayList<Activity2>();

	XListView activityList;

	int page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_recommend_activity);
		((TextView) findViewById(R.id.title_text)).setText("全部热门活动");
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
		activityList = (XListView) findViewById(R.id.activities);
		adapter = new RecommendActivityAdapter(this, activities);

		activityList.setPullRefreshEnable(this);
		loadFirstPage();
	}

	private void loadFirstPage() {
		// Page 1 with 20 items. onCreate makes this call at startup, and f makes it again on each
		// reload.
		Request r = ApiRequests.getRecommendedActivities(1, 20,
				new ActivityAllRecommendCallback(this),
				new ActivityAllRecommendErrorCallback(this));
		executeRequest(r);
	}

	@Override
	public void g() {
		// Uses the page field as the page number, with its own callbacks rather than the
		// first-page ones.
		Request r = ApiRequests.getRecommendedActivities(page, 20,
				new RecommendPageLoadCallback(this), new RecommendErrorCallback(
						this));
		executeRequest(r);
	}

	@Override
	public void f() {
		loadFirstPage();
	}

	@Override
	public void onClick(View v) {
		// Only the back image is handled, and it closes the screen.
		switch (v.getId()) {
		case R.id.img_back: {
			finish();
		}
			break;
		default:
			break;
		}
	}
}
