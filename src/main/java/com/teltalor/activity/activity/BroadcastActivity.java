/*
 * Shows the paged activity news feed in a pull-to-refresh list and keeps the comment and clap
 * counts of shown items in step with events posted on EventBus. onCreate clears the activity
 * notification, registers for events and wires the adapter and list callbacks; f reloads page 0
 * and g asks for page + 1, 20 items each, with results going to the callback objects built with
 * this screen.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.SportsActivity;
import com.teltalor.adapter.BroadcastAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.PageGroup;
import com.teltalor.event.Score;
import com.teltalor.message.MessageCategory;
import com.teltalor.message.NotificationHelper;
import com.teltalor.model.Clap;
import com.teltalor.model.Feed;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import me.maxwin.view.XListView;

public class BroadcastActivity extends BaseActivity implements me.maxwin.view.a_2, me.maxwin.view.b_2 {

    RelativeLayout noNewsLayout;
    ArrayList<Feed> broadcasts = new ArrayList<>();
    /**
     * g requests page + 1, so this must hold the last page loaded; it starts at 0, the page f
     * requests.
     */
    int page = 0;
    XListView listView;
    BroadcastAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broadcast);
        NotificationHelper.getInstance().cancelNotification(MessageCategory.activity);
        de.greenrobot.event.EventBus.getDefault().register(this);
        NotificationHelper.getInstance().setCurrentJid("activity@teltalor");
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText("活动播报");
        noNewsLayout = (RelativeLayout) findViewById(R.id.no_news);
        listView = (XListView) findViewById(R.id.lv);
        listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        adapter = new BroadcastAdapter(this, broadcasts, new BroadcastAdapterListener(this));
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(this);
        listView.setPullLoadEnable(this);
        listView.b();
    }

    @Override
    public void onBackPressed() {
        // When opened with wayIn 16 the back key goes to the sports screen with action 0 and
        // closes this one instead of returning to the previous screen.
        if (getIntent().getIntExtra("wayIn", 0) == 16) {
            startActivity(new Intent(this, SportsActivity.class).putExtra("action", 0));
            finish();
        } else
            super.onBackPressed();
    }

    /** Loads the next page. */
    @Override
    public void g() {
        executeRequest(ApiRequests.getActivityNews(page + 1, 20, new LoadMoreSuccessCallback(this),
                new LoadMoreErrorCallback(this)));
    }

    /** Reloads from the first page. */
    @Override
    public void f() {
        executeRequest(ApiRequests.getActivityNews(0, 20, new RefreshSuccessCallback(this), new RefreshErrorCallback(
                this)));
    }

    /**
     * Matches the feed whose id equals score.getPoints() and adds one comment; only the first
     * match changes, and the list is redrawn only when one is found.
     */
    public void onEventMainThread(Score score) {
        for (Feed f : broadcasts) {
            if (f.getId() == score.getPoints()) {
                f.setCommentNum(f.getCommentNum() + 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void onEventMainThread(PageGroup score3) {
        for (Feed f : broadcasts) {
            if (f.getId() == score3.getPosition()) {
                // The current user has clapped if their id is among the event's items; the clap
                // count becomes the number of items, e.g. three claps including the user give
                // clapped 1 and count 3.
                int clapped = 0;
                for (Clap c : score3.getItems()) {
                    if (c.getId() == dao.getUserId()) {
                        clapped = 1;
                        break;
                    }
                }
                f.setClapped(clapped);
                f.setClapNum(score3.getItems().size());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
