/*
 * Shows the stadium home screen: a grid of sports and three shortcut links. onCreate wires the
 * views and binds a HomepageSportAdapter over the stadiums list. It then shows a cancellable
 * loading dialog and starts the sports request, and both of that request's callbacks receive this
 * activity. Each shortcut opens its screen (MyOrderActivity, MyStadiumActivity or
 * MyDemandActivity) only when dao has login info. Otherwise it shows a toast and opens
 * LoginActivity instead.
 */
package com.teltalor.activity.stadium;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.adapter.HomepageSportAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Sport;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;

public class StadiumNewActivity extends BaseActivity implements View.OnClickListener {
	Dialog loadingDialog;
	ArrayList<Sport> stadiums = new ArrayList<Sport>();
	GridView sportsTypeGrid;
	HomepageSportAdapter stadiumAdapter;
	TextView noVenueText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stadium_new_homepage);
		((TextView) findViewById(R.id.title_text)).setText("找场馆");
		((TextView) findViewById(R.id.title_text)).setOnClickListener(this);
		sportsTypeGrid = findViewById(R.id.sports_type);
		TextView bookList =findViewById(R.id.book_list);
		TextView orderList = findViewById(R.id.order_list);
		TextView stadiumsList=findViewById(R.id.stadiums_list);
		bookList.setOnClickListener(this);
		orderList.setOnClickListener(this);
		stadiumsList.setOnClickListener(this);
		noVenueText=findViewById(R.id.no_venue);
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
		// The adapter is bound to the still-empty stadiums list before the request starts.
		stadiumAdapter = new HomepageSportAdapter(this, stadiums);
		sportsTypeGrid.setAdapter(stadiumAdapter);
		loadingDialog = LoadingDialogFactory.create(this, "场馆信息加载中");
		loadingDialog.setOnCancelListener(new StadiumNewCancelListener(this));
		// The dialog is already showing when fetchData runs, so it is up before either callback
		// can fire; cancelling it goes to StadiumNewCancelListener.
		loadingDialog.show();

		fetchData();

		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		// This replaces the listener set on the back image above, so back clicks go to
		// StadiumNewBackClickListener instead of this activity's onClick.
		findViewById(R.id.img_back).setOnClickListener(new StadiumNewBackClickListener(this));
	}

	private void fetchData() {
		// The sports with their stadium counts. Both the result and the error callback keep this activity.
		executeRequest(ApiRequests.getSports(new StadiumNewResultCallback(this), new StadiumNewErrorCallback(this)));
	}

	@Override
	public void onClick(View v) {
		// The title text is also routed here, but its id matches no case, so clicking it does
		// nothing.
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.order_list:
				if (dao.hasLoginInfo()) {
					startActivity(new Intent(this, MyOrderActivity.class));
				} else {
					showToast("请先登录再操作");
					startActivity(new Intent(this, LoginActivity.class));
				}
				break;
			case R.id.stadiums_list:
				if (dao.hasLoginInfo()) {
					// The stadiums shortcut passes wayIn as 3; the other two shortcuts pass no
					// extras.
					startActivity(new Intent(this, MyStadiumActivity.class).putExtra("wayIn", 3));
				} else {
					showToast("请先登录再操作");
					startActivity(new Intent(this, LoginActivity.class));
				}
				break;
			case R.id.book_list:
				if (dao.hasLoginInfo()) {
					startActivity(new Intent(this, MyDemandActivity.class));
				} else {
					showToast("请先登录再操作");
					startActivity(new Intent(this, LoginActivity.class));
				}
				break;
		}
	}
}
