/*
 * Lists the activities for one sport type, whose id comes from the "sport_id" intent extra and
 * defaults to 0, with the type name from dao as the title. The first page and later pages both go
 * through searchActivitiesByKeyword with empty strings around the sportId filter. Each reply goes
 * to a listener object built with this activity.
 */
package com.teltalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.adapter.ActivityListAdapter2;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import me.maxwin.view.XListView;

public class SearchSportActivity extends BaseActivity implements View.OnClickListener, me.maxwin.view.a_2,
    me.maxwin.view.b_2 {

  private int sportId;
  TextView noActivitiesView;
  int pageIndex;
  int pageSize = 20;
  ActivityListAdapter2 adapter;
  ArrayList<Activity2> activities = new ArrayList<Activity2>();
  XListView listView;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_sport_activity);
    TextView titleText = (TextView) findViewById(R.id.title_text);

    noActivitiesView = (TextView) findViewById(R.id.no_activities);
    findViewById(R.id.img_back).setVisibility(View.VISIBLE);
    findViewById(R.id.img_back).setOnClickListener(this);
    listView = (XListView) findViewById(R.id.search_history);
    listView.setPullRefreshEnable(this);

    sportId = getIntent().getIntExtra("sport_id", 0);
    titleText.setText(dao.getStadiumTypeName(sportId));
    loadSportActivities();

    adapter = new ActivityListAdapter2(this, activities);
    listView.setAdapter(adapter);
  }


  private void loadSportActivities() {
    try {
      // An UnsupportedEncodingException thrown while building the request is only printed, so
      // executeRequest is skipped and no listener runs.
      executeRequest(ApiRequests.searchActivitiesByKeyword(1, pageSize, "", sportId, "",
        new SearchSportLoadSuccessListener(this), new SearchSportErrorListener(this)));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void f() {
    loadSportActivities();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.img_back:
      finish();
      break;
    }
  }

  @Override
  public void g() {
    try {
      // This repeats the loadSportActivities query at pageIndex and hands the reply to the
      // load-more listeners.
      executeRequest(ApiRequests.searchActivitiesByKeyword(pageIndex, pageSize, "", sportId, "",
        new SearchSportLoadMoreSuccessListener(this), new SearchSportLoadMoreErrorListener(this)));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
