/*
 * Lists the people linked to a show or an activity, chosen by the "showId" and "activityId" intent
 * extras. When a show id is set, that show's claps are requested; otherwise the activity's members
 * are. onCreate registers the activity with the XListView and then calls f(), which runs this
 * load. Each request gets its own success and error objects, built with this activity.
 */
package com.teltalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.adapter.ClapListAdapter;
import com.teltalor.adapter.ClapListAdapter2;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.ActivityRegistration;

import java.util.ArrayList;

import me.maxwin.view.XListView;

public class ClapListActivity  extends BaseActivity  implements View.OnClickListener, me.maxwin.view.b_2 {
	
	private int showId;
	private int activityId;
	XListView listView;
	ClapListAdapter2 clapAdapter;
	TextView titleText;
	ArrayList<ActivityRegistration> claps = new ArrayList<ActivityRegistration>();

	boolean flag;
	ClapListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_with_title);
		titleText = (TextView) this.findViewById(R.id.title_text);
		
		ImageView img = (ImageView) findViewById(R.id.img_back);
		img.setVisibility(View.VISIBLE);
		img.setOnClickListener(this);
		showId = getIntent().getIntExtra("showId", 0);
		activityId = getIntent().getIntExtra("activityId", 0);
		// Defaults to true when the extra is missing.
		flag = getIntent().getBooleanExtra("flag", true);

		// Both ids being 0 means neither extra was supplied; a toast is shown and finish() is
		// called.
		if (showId == 0 && activityId == 0) {
			showToast("数据错误");
			finish();
		}
		
		listView = (XListView) findViewById(R.id.lv);
		listView.setPullRefreshEnable(this);

		f();
		
	}
	
	private void loadClaps() {
		// A nonzero show id takes priority when both ids are set.
		if (this.showId != 0) {
			executeRequest(ApiRequests.getShowClaps(this.showId,
					new ClapLoadCallback(this), new ClapListErrorListener(this)));
		} else {
			executeRequest(ApiRequests.getActivityMembers(this.activityId,
					new ClapListSuccessListener(this),
					new ClapListLoadErrorListener(this)));
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}

	@Override
	public void f() {
		loadClaps();
	}
	
}
