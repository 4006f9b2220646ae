/*
 * Lists the activities that match the filter string passed from ActivityFilterActivity, in an
 * XListView with pull-to-refresh and load-more. f requests page 1 and g requests page + 1, both
 * with the same pageSize, filterParams and error listener. Results go to FilterFirstLoadCallback
 * or FilterLoadMoreCallback, and HomepageAdapter draws the activities list it was given in
 * onCreate.
 */
package com.teltalor.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.HomepageAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class ActivityFilterShowActivity extends BaseActivity
        implements View.OnClickListener, a_2, b_2 {
    XListView listView;
    TextView tipsText;

    HomepageAdapter adapter;
    /**
     * g asks for page + 1, so with page at its starting 1 the first load-more requests page 2;
     * this class itself never changes page.
     */
    int page = 1, pageSize = 20;
    ArrayList<Activity2> activities = new ArrayList();
    LinearLayout emptyLayout;

    private String filterParams;

    /** 请求回调 */
    private Response.ErrorListener responseListener = new FilterErrorCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_show);
        listView=(XListView)findViewById(R.id.list);
        tipsText = (TextView) findViewById(R.id.tips);
        emptyLayout = (LinearLayout) findViewById(R.id.no_activity_layout);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("筛选结果");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);

        // Holds a fragment such as "&sports=3,12&time=...&type=0", passed unchanged to every
        // search request.
        filterParams = getIntent().getStringExtra("filter");
        adapter = new HomepageAdapter(this, activities);
        listView.setAdapter(adapter);
        // The activity itself is passed as both the refresh and load-more listener; its f and g
        // methods send the requests.
        listView.setPullRefreshEnable(this);
        listView.setPullLoadEnable(this);

        listView.b();
    }

    // Loads the next page
    @Override
    public void g() {
        executeRequest(ApiRequests.searchActivities(page + 1, pageSize, filterParams,
                new FilterLoadMoreCallback(this), responseListener));
    }

    // Reloads from the first page
    @Override
    public void f() {
        executeRequest(ApiRequests.searchActivities(1, pageSize, filterParams, new FilterFirstLoadCallback(
                this), responseListener));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }
}
