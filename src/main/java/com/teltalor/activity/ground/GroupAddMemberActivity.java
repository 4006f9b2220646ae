/*
 * Menu of invite channels for group groupId. The friend row opens AddFriendFromThirdActivity and
 * the contacts row opens AddFriendFromMobileActivity, each with the group id. The two WeChat rows
 * post shareContent through the Umeng share service. onCreate requests the group at once and
 * passes the reply to GroupAddMemberInfoCallback along with this screen.
 */
package com.teltalor.activity.ground;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Invites people into group "groupId": the user's friends, phone contacts (by SMS or, for users,
 * by a group invite), or anyone through a WeChat share of the group's text.
 */
public class GroupAddMemberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 0 when the extra is missing; it is passed on to both invite screens.
     */
    int groupId;
    /** The group's code, name and sport name, which the share text is built from. */
    String shareTitleText, shareTargetUrl, shareImageUrl;
    /**
     * Stays null until set from outside this class; each WeChat tap shares whatever it holds at
     * that moment.
     */
    String shareContent;
    private UMSocialService socialService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_add_member);
        ((TextView) findViewById(R.id.title_text)).setText("邀请成员");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.friend).setOnClickListener(this);
        findViewById(R.id.mobile).setOnClickListener(this);
        findViewById(R.id.weixin).setOnClickListener(this);
        findViewById(R.id.weixin_circle).setOnClickListener(this);
        groupId = getIntent().getIntExtra("groupId", 0);
        // This descriptor keys the share service, which is separate from the one LoginActivity
        // gets under com.umeng.login.
        socialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
        executeRequest(ApiRequests.getGroup(groupId, new GroupAddMemberInfoCallback(this),
                new GroupAddMemberShareErrorCallback(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.friend:
                startActivity(new Intent(this, AddFriendFromThirdActivity.class).putExtra("groupId", groupId));
                break;
            case R.id.mobile:
                // Type 1 puts the contacts screen in group-invite mode, matched against the
                // members of groupId.
                startActivity(new Intent(this, AddFriendFromMobileActivity.class).putExtra("type", 1)
                        .putExtra("groupId", groupId));
                break;
            case R.id.weixin:
                socialService.setShareContent(shareContent);
                // WeChat and WeChat Moments take different listener classes, and each is given
                // this screen.
                socialService.postShare(this, SHARE_MEDIA.WEIXIN, new GroupAddMemberShareListener(this));
                break;
            case R.id.weixin_circle:
                socialService.setShareContent(shareContent);
                socialService.postShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, new GroupAddMemberShareCallback(this));
                break;
        }
    }
}
