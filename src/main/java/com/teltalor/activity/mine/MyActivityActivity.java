/*
 * Lists a user's activities in two tabs, signed-up (tab 0) and created (tab 1), for the user id
 * passed in the intent or the logged-in user by default. Each tab keeps its own cached list, and
 * switching tabs copies that list into the one list the adapter displays, or shows an empty-state
 * panel when it is empty. The first page of both lists is requested at start; pull-to-refresh (f)
 * reloads page 1 and load-more (g) requests the next page for whichever tab is current.
 */
package com.teltalor.activity.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.ActivityListAdapter2;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class MyActivityActivity extends BaseActivity
		implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, a_2, b_2 {

	private RadioGroup tabGroup;
	private RadioButton signCheck;
	private RadioButton createCheck;
	XListView listView;
	ActivityListAdapter2 adapter;
	private int currentTab;
	Dialog loadingDialog;
	/**
	 * Page size used for every request on both tabs.
	 */
	int pageSize = 20;
	int userId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_activity_activity);
		// The dialog is cancelable, and canceling it finishes the screen instead of leaving an
		// empty list.
		loadingDialog = LoadingDialogFactory.create(this, "活动信息加载中");
		loadingDialog.setCancelable(true);
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

				finish();
			}
		});
		loadingDialog.show();
		tabGroup = (RadioGroup) findViewById(R.id.radio);
		tabGroup.setOnCheckedChangeListener(this);
		signCheck = (RadioButton) findViewById(R.id.sign_check);
		createCheck = (RadioButton) findViewById(R.id.create_check);
		// When no "user_id" extra is given, the logged-in user's id is used. Comparing the two
		// later decides between "you" and "TA" wording.
		userId = getIntent().getIntExtra("user_id", dao.getUserId());
		listView = (XListView) findViewById(R.id.activities);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		// The adapter holds this same list object, so tab switches must clear and refill it in
		// place. Assigning a new list would leave the adapter showing stale rows.
		adapter = new ActivityListAdapter2(this, displayedActivities);
		listView.setAdapter(adapter);
		// currentTab is still 0 here by Java default, but both tabs are requested regardless of
		// the argument.
		loadActivities(currentTab);
		noActivitiesLayout = (LinearLayout) findViewById(R.id.no_activities);
		smallText = (TextView) findViewById(R.id.small_text);
		largeText = (TextView) findViewById(R.id.large_text);
		findViewById(R.id.img_back).setOnClickListener(this);
		
	}

	LinearLayout noActivitiesLayout;
	TextView smallText;
	TextView largeText;
	
	@Override

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.sign_check:
			currentTab = 0;
			displayedActivities.clear();
			displayedActivities.addAll(signedActivities);

			adapter.notifyDataSetChanged();
			listView.setPullLoadEnable(this);
			// An empty tab hides the list and shows the placeholder. For example, viewing another
			// user with no sign-ups shows the large empty text plus the "TA" small text.
			if (displayedActivities.size() == 0) {
				listView.setVisibility(View.GONE);
				noActivitiesLayout.setVisibility(View.VISIBLE);
				largeText.setText("暂无报名的活动");
				if (dao.getUserId() == userId) {
                    smallText.setText("你报名的活动显示在这里");
				} else {
					smallText.setText("TA报名的活动显示在这里");
				}
			} else {
				listView.setVisibility(View.VISIBLE);
				noActivitiesLayout.setVisibility(View.GONE);
			}
			
			break;
		case R.id.create_check:
			currentTab = 1;
			displayedActivities.clear();
			displayedActivities.addAll(createdActivities);
			adapter.notifyDataSetChanged();
			listView.setPullLoadEnable(this);
			if (displayedActivities.size() == 0) {
				listView.setVisibility(View.GONE);
				noActivitiesLayout.setVisibility(View.VISIBLE);
				largeText.setText("暂无发起的活动");
				if (dao.getUserId() == userId) {
                    smallText.setText("你发起的活动显示在这里");
				} else {
					smallText.setText("TA发起的活动显示在这里");
				}
			} else {
				listView.setVisibility(View.VISIBLE);
				noActivitiesLayout.setVisibility(View.GONE);
			}
			
			break;

		default:
			break;
		}
	}

	/**
	 * Page numbers sent by g for the signed and created tabs. Both start at 0 by Java default.
	 */
	int signPage;
	int createPage;

	/**
	 * 同时加载发起的和报名的活动的第一页
	 */
	private void loadActivities(int tab) {
			// Launched activities go to the created tab and joined activities to the signed tab,
			// each with its own callback pair.
			executeRequest(ApiRequests.getUserLaunchedActivities(userId ,1, pageSize,
					new MyActivityFirstPageNoMoreCallback(this),
					new MyActivityNoMoreErrorCallback(this)));
			executeRequest(ApiRequests.getUserJoinedActivities(userId ,1, pageSize,
					new MyActivityEmptyStateSuccessCallback(this),
					new MyActivityEmptyStateErrorCallback(this)));
	}

	ArrayList<Activity2> displayedActivities = new ArrayList<Activity2>();
	ArrayList<Activity2> signedActivities = new ArrayList<Activity2>();
	ArrayList<Activity2> createdActivities = new ArrayList<Activity2>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}

	/**
	 * 加载当前标签的下一页
	 */
	@Override
	public void g() {
		// Tab 0 pages through joined activities with signPage, and tab 1 pages through launched
		// activities with createPage; any other tab value sends nothing.
		switch (currentTab) {
		case 0:

			executeRequest(ApiRequests.getUserJoinedActivities(userId ,
					signPage, pageSize,
					new MyActivitySecondLoadMoreSuccessCallback(this),
					new MyActivitySecondLoadMoreErrorCallback(this)));
			break;
		case 1:

			executeRequest(ApiRequests.getUserLaunchedActivities(userId ,
					createPage, pageSize,
					new MyActivityLoadMoreSuccessCallback(this),
					new MyActivityLoadMoreErrorCallback(this)));
			break;
		}

	}

	/**
	 * 重新加载当前标签的第一页
	 */
	@Override
	public void f() {
		// Both branches always request page 1. Tab 0 refreshes joined activities and tab 1
		// refreshes launched ones, each with a callback pair separate from the load-more ones.
		switch (currentTab) {
		case 0:
			executeRequest(ApiRequests.getUserJoinedActivities(userId ,
					1, pageSize,
					new MyActivitySecondPageSuccessCallback(this),
					new MyActivitySecondPageErrorCallback(this)));
			break;
		case 1:
			executeRequest(ApiRequests.getUserLaunchedActivities(userId ,
					1, pageSize,
					new MyActivityFirstPageSuccessCallback(this),
					new MyActivityFirstPageErrorCallback(this)));
			break;
		}
	}

}
