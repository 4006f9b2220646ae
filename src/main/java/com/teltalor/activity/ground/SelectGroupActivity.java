/*
 * Lets the user pick one of their groups, taken from DataManager, before publishing an activity.
 * fetchData runs on every onResume and splits the groups into two sections for GroupListAdapter2,
 * or shows the empty view when there are none. A one-time guide dialog appears on creation while
 * DataManager's flag asks for it. Creating a group goes through SelectSportActivity for a result,
 * and a successful result closes this screen with RESULT_OK. Search opens GroupsSearchActivity.
 */
package com.teltalor.activity.ground;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.GroupListAdapter2;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Group;
import com.teltalor.view.dialog.GuideDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupActivity extends BaseActivity implements View.OnClickListener {
    private ExpandableListView groupList;
    private LinearLayout emptyView;
    private DataManager groupDao;
    private List<Group> allGroups = new ArrayList<>();//群组
    private ArrayList<Group> ownedGroups = new ArrayList<>();
    private ArrayList<Group> joinedGroups = new ArrayList<>();
    /**
     * Holds ownedGroups and then joinedGroups; the same two list objects are reused on every
     * refresh.
     */
    private ArrayList<ArrayList<Group>> groupSections = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_listview);

        groupDao = DataManager.getInstance();

        ((TextView) findViewById(R.id.title_text)).setText("选择团队");
        TextView goBack = (TextView) findViewById(R.id.txt_back);
        goBack.setText("取消");
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(this);
        groupList = (ExpandableListView) findViewById(R.id.list);
        emptyView = (LinearLayout) findViewById(R.id.no_group);
        findViewById(R.id.create_group).setOnClickListener(this);
        findViewById(R.id.search_group).setOnClickListener(this);

        // The flag is cleared before the dialog is shown, so the guide is not raised again while
        // DataManager keeps it false.
        if (groupDao.needCreateActivityGuide()) {
            groupDao.setNeedCreateActivityGuide(false);
            new GuideDialog(this, "目前只支持发布你所在团队的活动。", new SelectGroupCallback(this)).show();
        }
    }

    public void fetchData() {
        allGroups = groupDao.getGroups();
        // Clearing first matters because onResume calls this repeatedly; without it, every return
        // to the screen would duplicate entries.
        ownedGroups.clear();
        joinedGroups.clear();
        groupSections.clear();

        if (allGroups.size() != 0) {
            groupList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < allGroups.size(); i++) {
                Group group = allGroups.get(i);
                // An owner id of exactly 2 sends the group to the first section; every other value
                // goes to the second.
                if (group.getOwnerId() == 2) {
                    ownedGroups.add(group);
                } else {
                    joinedGroups.add(group);
                }
            }
            groupSections.add(ownedGroups);
            groupSections.add(joinedGroups);
            GroupListAdapter2 adapter = new GroupListAdapter2(this, groupSections);
            groupList.setAdapter(adapter);
            // Expands both sections (indexes 0 and 1) so every group is visible without tapping.
            for (int i = 0; i < groupSections.size(); i++) {
                groupList.expandGroup(i);
            }
        } else {
            groupList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.create_group:
                // Request code 0 is the one onActivityResult acts on.
                startActivityForResult(new Intent(this, SelectSportActivity.class), 0);
                break;
            case R.id.search_group:
                startActivity(new Intent(this, GroupsSearchActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 0 is handled: it is passed on to this screen's caller and the
        // picker closes, so a newly created group ends the selection flow.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
