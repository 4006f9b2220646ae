/*
 * Shows a user's activities in two tabs, joined (sign) and launched (create), through one
 * XListView backed by the shared displayed list. The user comes from the "user_id" extra and
 * defaults to the signed-in user. Creation requests the first page of the joined tab. Switching
 * tabs copies signList or createList into displayed, and the first visit to the launched tab
 * requests its first page. f reloads page 1 of the active tab, and g requests the page held in
 * signPage or createPage. Responses go to callback objects given this activity, which is why
 * several fields are public.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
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

public class UserActivityActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, me.maxwin.view.a_2, me.maxwin.view.b_2 {
    private RadioGroup radioGroup;
    private RadioButton signRadio;
    private RadioButton createRadio;
    public LinearLayout emptyLayout;
    private TextView smallText;
    private TextView largeText;
    public XListView listView;
    /**
     * Page number g sends for the joined tab.
     */
    public int signPage;
    /**
     * Page number g sends for the launched tab; the tab-switch code treats 0 as "first page not
     * yet loaded".
     */
    int createPage;
    public ArrayList<Activity2> displayed = new ArrayList<>();
    public ActivityListAdapter2 adapter;
    /**
     * Read by the single-list callbacks of activity.activity (ActivitiesLoadCallback); created
     * but not shown here, so they find it closed.
     */
    public Dialog loadingDialog;
    ArrayList<Activity2> signList = new ArrayList<>();
    ArrayList<Activity2> createList = new ArrayList<>();
    /**
     * 0 selects the joined tab and 1 the launched tab; it starts at 0, matching the initial load.
     */
    private int loadType;
    /**
     * Every request asks for 20 items per page.
     */
    int pageSize = 20;

    //这个页面的用户id
    private int userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_activity);
        loadingDialog = LoadingDialogFactory.create(this, "活动信息加载中");

        radioGroup = (RadioGroup) findViewById(R.id.radio);
        radioGroup.setOnCheckedChangeListener(this);
        signRadio = (RadioButton) findViewById(R.id.sign_check);
        createRadio = (RadioButton) findViewById(R.id.create_check);
        // Falls back to the signed-in user's id when no "user_id" extra is passed.
        userId = getIntent().getIntExtra("user_id", dao.getUserId());
        listView = (XListView) findViewById(R.id.activities);
        // Registers this activity as the pull-to-refresh listener, which triggers f.
        listView.setPullRefreshEnable(this);
        adapter = new ActivityListAdapter2(this, displayed);
        listView.setAdapter(adapter);
        // loadType is still 0 here, so creation requests page 1 of the joined tab.
        markReady(loadType);
        emptyLayout = (LinearLayout) findViewById(R.id.no_activities);
        smallText = (TextView) findViewById(R.id.small_text);
        largeText = (TextView) findViewById(R.id.large_text);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sign_check:
                loadType = 0;
                // The joined tab shows the stored signList as is; nothing is re-requested on this
                // switch.
                displayed.clear();
                displayed.addAll(signList);
                adapter.notifyDataSetChanged();
                listView.setPullLoadEnable(this);
                if (displayed.size() == 0) {
                    listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    largeText.setText("暂无报名的活动");
                    // The empty-state hint says "你" when the viewed user is the signed-in user and
                    // "TA" otherwise.
                    if (dao.getUserId() == userId) {
                        smallText.setText("你报名的活动显示在这里");
                    } else {
                        smallText.setText("TA报名的活动显示在这里");
                    }
                } else {
                    listView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
                break;


            case R.id.create_check:
                loadType = 1;
                displayed.clear();
                // The launched tab shows the stored createList, which stays empty until its first
                // page has been received.
                displayed.addAll(createList);
                adapter.notifyDataSetChanged();
                listView.setPullLoadEnable(this);
                // createPage is 0 until the tab's first page has come: the first choice of the tab
                // shows the list and loads that page.
                if (createPage == 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    markReady(loadType);
                } else if (displayed.size() == 0) {
                    listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    largeText.setText("暂无发起的活动");
                    if (dao.getUserId() == userId) {
                        smallText.setText("你发起的活动显示在这里");
                    } else {
                        smallText.setText("TA发起的活动显示在这里");
                    }
                } else {
                    listView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void markReady(int loadType) {
        switch (loadType) {
            case 0:
                // The initial and refresh loads always ask for page 1.
                executeRequest(ApiRequests.getUserJoinedActivities(userId, 1, pageSize,
                        new UserActivityFirstTabCallback(this),
                        new UserActivityFirstTabErrorCallback(this)
                ));
                break;
            case 1:
                executeRequest(ApiRequests.getUserLaunchedActivities(userId, 1, pageSize,
                        new UserActivitySecondTabCallback(this),
                        new UserActivitySecondTabErrorCallback(this)
                ));
                break;
        }
    }

    @Override
    public void f() {
        // Pull-to-refresh reloads page 1 of whichever tab is active.
        markReady(loadType);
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
    public void g() {
        // Load-more uses the active tab's own page counter, so the two tabs page independently.
        switch (loadType) {
            case 0:
                executeRequest(ApiRequests.getUserJoinedActivities(userId, signPage, pageSize,
                        new UserActivityFirstTabMoreCallback(this),
                        new UserActivityFirstTabMoreErrorCallback(this)
                ));
                break;
            case 1:
                executeRequest(ApiRequests.getUserLaunchedActivities(userId, createPage, pageSize,
                        new UserActivitySecondTabMoreCallback(this),
                        new UserActivitySecondTabMoreErrorCallback(this)
                ));
                break;
        }
    }
}
