/*
 * f asks for page 0 and g for the page after pageIndex, each with its own callback pair. Those
 * callbacks work on events, pageIndex, the adapter and loadingDialog through the package-visible
 * fields. onCreate attaches the adapter to the still empty list, turns on pull refresh, shows a
 * cancellable dialog and runs f for the first load.
 */
package com.teltalor.activity.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.EventListAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.LinkedList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

/**
 * Paged list of events (list type 7, events only), pageSize to a page. A failed load closes the
 * screen.
 */
public class EventListActivity extends BaseActivity implements View.OnClickListener, a_2, b_2 {

    /** List type of the event list in ApiRequests.getActivities. */
    private static final int EVENT_LIST_TYPE = 7;

    /**
     * EventListAdapter is given this same list, so changes made here show up once the adapter is
     * notified.
     */
    LinkedList<Activity2> events = new LinkedList<Activity2>();
    int pageSize = 20;
    /**
     * Starts at 0, the page that f asks for. g asks for pageIndex + 1, for example page 1 while
     * pageIndex is still 0 after the first load.
     */
    int pageIndex;
    XListView listView;
    EventListAdapter adapter;
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_list);
        ((TextView) findViewById(R.id.title_text)).setText("赛事");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        listView = (XListView) findViewById(R.id.events);
        adapter = new EventListAdapter(this, events);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(this);

        loadingDialog = LoadingDialogFactory.create(this, "赛事信息加载中");
        loadingDialog.setOnCancelListener(new EventListCancelListener(this));
        loadingDialog.show();
        f();
    }

    @Override
    public void f() {
        // Always asks for page 0, so a refresh starts the list over.
        executeRequest(ApiRequests.getActivities(0, pageSize, EVENT_LIST_TYPE, dao.getUserId(), "", 1,
                new EventListLoadCallback(this), new EventListLoadErrorCallback(this)));
    }

    @Override
    public void g() {
        executeRequest(ApiRequests.getActivities(pageIndex + 1, pageSize, EVENT_LIST_TYPE, dao.getUserId(), "", 1,
                new EventListLoadMoreCallback(this), new EventListLoadMoreErrorCallback(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
