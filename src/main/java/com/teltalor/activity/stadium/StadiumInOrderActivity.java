/*
 * Lists stadiums for one sport in the current city, with region and sort drop-downs, a search
 * entry and a publish button. onCreate reads the sport id and the bookable flag. fetchData then
 * sets the title and filter labels, builds parallel region name and id arrays, and requests the
 * first page by region. Pulling to load more calls g(). While keyword is empty, g() requests the
 * next region page; otherwise it requests the next keyword-search page. Each request has its own
 * callback, and all of them share one error listener.
 */
package com.teltalor.activity.stadium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.adapter.StadiumAdapter2;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.Location2;
import com.teltalor.model.Stadium;
import com.teltalor.view.popup.ListDownPopupWindow;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;

public class StadiumInOrderActivity extends BaseActivity implements View.OnClickListener, a_2 {


	StadiumAdapter2 adapter;
	private TextView titleText; /*顶部标题*/
	private TextView searchButton; /*搜索按钮*/
	private LinearLayout publishLayout; /* 发需求按钮*/
	private LinearLayout areaTouch; /*切换区域按钮*/
	private LinearLayout distanceTouch; /*切换排序按钮*/
	/**
	 * These are the selected positions in the region and sort popups. Each is passed to its popup
	 * when it opens and starts at 0.
	 */
	int distanceIndex, areaIndex;
	TextView distanceText, areaText;
	RelativeLayout noResultLayout;
	Location2 cityInfo;
	XListView venueList;
	/**
	 * This array runs parallel to areaIds: the same index names and identifies one region.
	 */
	String[] areaNames; /*区域筛选项目*/
	String[] distanceNames = {"默认排序", "最近距离"}; // 排序筛选项目
	String areaKeyword;
	int[] areaIds;
	int sportId;
	ArrayList<Stadium> venues = new ArrayList<Stadium>();
	/**
	 * g() requests pageIndex + 1 or page + 1, so the next page depends on these counters; the
	 * methods shown here never change them.
	 */
	int pageIndex = 0;    /*距离排序时加载的页码*/
	int page = 0;    /*使用搜索时的页码*/
	int pageSize = 20;

	/**
	 * While this stays "", g() pages by region rather than by search.
	 */
	String keyword = "";    /*搜索关键词*/
	String sortKeyword; /*区域-距离关键词*/
	/**
	 * A single listener instance handles failures for every request this activity sends.
	 */
	private Response.ErrorListener errorListener = new StadiumInOrderErrorListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stadium_in_order);
		// "key" is the sport id, whose name fetchData puts in the title. The default is 1.
		sportId = getIntent().getIntExtra("key", 1);
		// This defaults to true, which shows the publish button.
		boolean isBookable = getIntent().getBooleanExtra("isBookable", true);
		titleText = (TextView) findViewById(R.id.title_text);
		noResultLayout = (RelativeLayout) findViewById(R.id.noResult);
		venueList = (XListView) findViewById(R.id.venues);
		distanceText = (TextView) findViewById(R.id.distance_text);
		areaText = (TextView) findViewById(R.id.area_text);
		venueList.setPullLoadEnable(this);
		searchButton = (TextView) findViewById(R.id.action);
		areaTouch = (LinearLayout) findViewById(R.id.area_touch);
		distanceTouch = (LinearLayout) findViewById(R.id.distance_touch);
		publishLayout = (LinearLayout) findViewById(R.id.publish_but_);
		if (isBookable) {
			publishLayout.setVisibility(View.VISIBLE);
		} else {
			publishLayout.setVisibility(View.GONE);
		}
		cityInfo = dao.getCurrentLocation();
		fetchData();
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(new StadiumInOrderBackListener(this));
	}


	private void fetchData() {
		titleText.setText(dao.getSport(sportId).getName() + "场馆列表");
		titleText.setOnClickListener(this);

		/*初始化选择区域*/
		areaKeyword = "";
		sortKeyword = "";
		distanceText.setText("默认排序");
		areaText.setText("区域不限");
		searchButton.setText("搜索");
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(this);
		publishLayout.setOnClickListener(this);
		areaTouch.setOnClickListener(this);
		distanceTouch.setOnClickListener(this);
		// The region list is read again from dao on each access. At least one region must exist,
		// because index 0 is overwritten afterwards; for example, 5 regions give 5 names and 5
		// ids, with name 0 replaced by the "no limit" label.
		areaNames = new String[dao.getRegions(dao.getCurrentLocation().getSortIndex()).size()];
		for (int i = 0; i < dao.getRegions(dao.getCurrentLocation().getSortIndex()).size(); i++) {
			areaNames[i] = dao.getRegions(dao.getCurrentLocation().getSortIndex()).get(i).getCode();
		}
		areaNames[0] = "区域不限";
		areaIds = new int[dao.getRegions(dao.getCurrentLocation().getSortIndex()).size()];
		for (int i = 0; i < dao.getRegions(dao.getCurrentLocation().getSortIndex()).size(); i++) {
			areaIds[i] = (int) dao.getRegions(dao.getCurrentLocation().getSortIndex()).get(i).getId();
		}
		// The first request is issued before the adapter is created, but the adapter wraps the
		// same venues list.
		loadVenues();
		adapter = new StadiumAdapter2(this, venues);
		venueList.setAdapter(adapter);
	}


	/**
	 * The parameter shadows the keyword field, so this requests page 0 of the search without
	 * changing the field that g() checks.
	 */
	final void searchVenues(String keyword) {
		executeRequest(ApiRequests.getStadiumPage(0, pageSize, keyword, new StadiumInOrderRefreshCallback(this),
				errorListener));
	}

	/**
	 * This always asks for page 0 of the current location's stadiums for sportId.
	 */
	private void loadVenues() {
		executeRequest(ApiRequests.getStadiumsByRegion(dao.getLocId(), 0, pageSize, sportId, new
				StadiumInOrderLoadMoreCallback(this), errorListener));
	}


	@Override
	public void g() {
		/*上拉加载*/
		if (keyword.equals("")) {
			// For example, with pageIndex 0 this requests page 1 of the region listing.
			executeRequest(ApiRequests.getStadiumsByRegion(dao.getLocId(), pageIndex + 1, pageSize, sportId, new
					StadiumInOrderAppendListener(this), errorListener));
		} else {
			executeRequest(ApiRequests.getStadiumPage(page + 1, pageSize, keyword, new StadiumInOrderRefreshListener
					(this), errorListener));
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action:
				startActivity(new Intent(this, StadiumInOrderSearchActivity.class));
				break;
			case R.id.publish_but_:
				// Without login info, the user gets a toast and the login screen instead of the
				// publish screen.
				if (dao.hasLoginInfo()) {
					startActivity(new Intent(this, PublicPickStadiumActivity.class).putExtra("sport_id", sportId));
				} else {
					showToast("请先登录再操作");
					startActivity(new Intent(this, LoginActivity.class));
				}
				break;
			case R.id.area_touch:
				StadiumInOrderRegionClickListener areaListener = new StadiumInOrderRegionClickListener(this);
				// The popup gets the names, a fresh listener and the current index, and is shown
				// 10 px below the tapped view.
				new ListDownPopupWindow(this, areaNames, areaListener, areaIndex, 2).showAsDropDown(v, 0, 10);
				break;
			case R.id.distance_touch:
				StadiumInOrderSortClickListener distanceListener = new StadiumInOrderSortClickListener(this);
				new ListDownPopupWindow(this, distanceNames, distanceListener, distanceIndex, 2).showAsDropDown(v,
						0, 10);
				break;
		}
	}

}
