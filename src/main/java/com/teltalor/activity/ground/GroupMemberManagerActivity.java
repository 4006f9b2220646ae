/*
 * Shows a group's people in two lists, managers and ordinary members, each backed by its own
 * MemberManagerAdapter. The group id and the caller's role come from intent extras. Members are
 * requested by group id at start and again whenever a Shell event arrives on EventBus. A loading
 * dialog covers the first load, and cancelling it leaves the screen.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.MemberManagerAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.Shell;
import com.teltalor.model.GroupMember;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 团队成员管理
 *
 */
public class GroupMemberManagerActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView backText;
    ListView managerListView;
    ListView memberListView;
    TextView managerNumText;
    TextView memberNumText;
    MemberManagerAdapter managerAdapter;
    MemberManagerAdapter memberAdapter;
    /**
     * Three separate lists; the adapters are bound to managers and members, so only those two
     * lists are what the screen shows.
     */
    ArrayList<GroupMember> allMembers = new ArrayList<GroupMember>();
    ArrayList<GroupMember> members = new ArrayList<GroupMember>();
    ArrayList<GroupMember> managers = new ArrayList<GroupMember>();
    private int groupId;
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive Shell events, which repeat the member
        // request.
        EventBus.getDefault().register(this);
        setContentView(R.layout.group_member_manager_activity);
        ((TextView) findViewById(R.id.title_text)).setText("成员管理");
        loadingDialog = LoadingDialogFactory.create(this, "成员信息加载中");
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }

        });
        loadingDialog.show();
        backText = (TextView) findViewById(R.id.txt_back);
        backText.setText("完成");
        backText.setVisibility(View.VISIBLE);
        backText.setOnClickListener(this);
        managerListView = (ListView) findViewById(R.id.manager_list);
        memberListView = (ListView) findViewById(R.id.member_list);
        managerNumText = (TextView) findViewById(R.id.manager_num);
        memberNumText = (TextView) findViewById(R.id.member_num);
        groupId = getIntent().getIntExtra("groupId", 0);
        int roleId = getIntent().getIntExtra("roleId", 0);
        // Both adapters get the caller's roleId and the groupId; the manager list is built with 1
        // and the member list with 0.
        managerAdapter = new MemberManagerAdapter(this, managers,
                1, roleId, groupId);
        memberAdapter = new MemberManagerAdapter(this, members,
                0, roleId, groupId);
        managerListView.setAdapter(managerAdapter);
        memberListView.setAdapter(memberAdapter);
        markReady(groupId);
    }

    public void onEventMainThread(Shell event) {
        markReady(groupId);
    }

    private void markReady(int groupId) {
        // A groupId of 0 means no id came in the intent: the screen shows an error, dismisses the
        // dialog if it is still showing, and closes without sending a request.
        if (groupId != 0) {
            executeRequest(ApiRequests.getGroupMembers(groupId,
                    new GroupMemberManagerLoadCallback(this),
                    new GroupMemberManagerLoadErrorHandler(this)));
        } else {
            showToast("团队成员获取失败");
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Both the back image and the done text simply close the screen.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_back:
                finish();
                break;
            default:
                break;
        }
    }
}
