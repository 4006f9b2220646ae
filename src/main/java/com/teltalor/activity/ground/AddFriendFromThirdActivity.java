/*
 * Shows a loading dialog, then requests the members of group groupId.
 * AddFriendFromThirdListCallback receives the reply with this screen, and
 * AddFriendFromThirdErrorCallback receives a failure. The friend and member lists, the two
 * adapters and the mode fields are package-visible state that those callbacks can reach.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.FriendInviteAdapter;
import com.teltalor.adapter.MemberSelectAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.GroupMember;
import com.teltalor.model.User;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;

/**
 * Invites the user's friends into group "groupId". The group's members are loaded first, so
 * friends already in the group show as joined.
 */
public class AddFriendFromThirdActivity extends BaseActivity implements View.OnClickListener {

    Dialog loadingDialog;
    ListView contactList;
    /**
     * 0 when the extra is missing.
     */
    int groupId;
    /**
     * Where the friends come from: 0 is the app's own friend list, the only source offered here.
     * Other values would list friendList (users from a third-party platform), and only for type 1.
     */
    int thirdWay;
    /**
     * Never assigned in this class, so it stays 0.
     */
    int type;
    ArrayList<User> friendList = new ArrayList<>();
    /** The members of the group. */
    ArrayList<GroupMember> userList = new ArrayList<>();
    FriendInviteAdapter adapter;
    MemberSelectAdapter friendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ground_add_friend_third);
        ((TextView) findViewById(R.id.title_text)).setText("邀请族友");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        contactList = (ListView) findViewById(R.id.groupList);
        groupId = getIntent().getIntExtra("groupId", 0);

        loadingDialog = LoadingDialogFactory.create(this, "团队好友加载中");
        // The dialog goes up before the request is queued, so it covers the whole load until a
        // callback ends it.
        loadingDialog.show();
        executeRequest(ApiRequests.getGroupMembers(groupId, new AddFriendFromThirdListCallback(this),
                new AddFriendFromThirdErrorCallback(this)));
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
