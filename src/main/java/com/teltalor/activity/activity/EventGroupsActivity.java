/*
 * onCreate reads the three extras, shows a cancellable loading dialog and sends one groups
 * request. GroupsLoadCallback, GroupsLoadErrorCallback and GroupsCancelListener then work on the
 * package-visible lists, the list view and the dialog. myGroups, allGroups and groupMembers start
 * empty and are not filled in this class.
 */
package com.teltalor.activity.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Group;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;

/**
 * Signs a team up for an event ("activityId"): the user's groups, split into those already in the
 * event and the rest, in EventGroupsAdapter. "event_status" 0 offers sign-up on the rest, and
 * "min_members" is the least number of members a team needs.
 */
public class EventGroupsActivity extends BaseActivity implements View.OnClickListener {

    int eventId;
    int eventStatus;
    int numLimit;
    ArrayList<Group> myGroups = new ArrayList<Group>();
    ArrayList<Group> allGroups = new ArrayList<Group>();
    ArrayList<ArrayList<Group>> groupMembers = new ArrayList<ArrayList<Group>>();
    ExpandableListView groupList;
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_groups);
        ((TextView) findViewById(R.id.title_text)).setText("团队报名");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        groupList = (ExpandableListView) findViewById(R.id.groups);

        // Missing extras become 0: event id 0, event status 0, which counts as open for sign-up,
        // and a required team size of 0.
        eventId = getIntent().getIntExtra("activityId", 0);
        eventStatus = getIntent().getIntExtra("event_status", 0);
        numLimit = getIntent().getIntExtra("min_members", 0);

        loadingDialog = LoadingDialogFactory.create(this, "团队信息加载中");
        // Cancelling the dialog calls GroupsCancelListener, which holds this screen.
        loadingDialog.setOnCancelListener(new GroupsCancelListener(this));
        loadingDialog.show();
        // The dialog is shown before the request goes out, so it stays up while the groups load.
        executeRequest(ApiRequests.getEventGroups(eventId, new GroupsLoadCallback(this), new GroupsLoadErrorCallback(this)));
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
