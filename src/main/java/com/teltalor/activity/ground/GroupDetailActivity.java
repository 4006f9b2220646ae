/*
 * Shows one group's detail page: it loads the group by the "groupId" extra or, when that is 0, by
 * the "jid" extra, then draws up to three member avatars from groupInfo and routes taps to
 * settings, joining, chat, inviting, member management, the creator's profile and the cover photo
 * viewer. A loading dialog is shown at start, and cancelling it leaves the screen. Both a new
 * intent and any Shell event on EventBus start a reload. A first-use guide overlay is shown or
 * hidden from a flag read through dao, and tapping the overlay clears that flag.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.chat.media.PhotoViewerFragment;
import com.teltalor.event.Shell;
import com.teltalor.model.Group;
import com.teltalor.model.GroupMember;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.CircleImageView;
import com.teltalor.view.dialog.InputDialog;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 团队详情,新版
 *
 */
public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {

    TextView settingsText;
    private CircleImageView member1Avatar;
    private CircleImageView member2Avatar;
    private CircleImageView member3Avatar;
    private ImageView dip1Image, dip2Image, dip3Image;
    ImageView dipImage;
    private RelativeLayout member2Layout, member3Layout;
    ImageView groupIcon;
    TextView groupNameText;
    TextView groupTypeText;
    TextView groupCodeText;
    LinearLayout groupMemberLayout;
    TextView memberNumText;
    TextView groupCityText;
    ImageView creatorAvatar;
    TextView creatorNameText;
    TextView introductionText;
    TextView groupTimeText;
    ImageView gdipImage;
    LinearLayout chatButton;
    LinearLayout applyButton;
    LinearLayout inviteButton;
    LinearLayout manageButton;
    Dialog loadingDialog;
    /**
     * Loaded group; refreshMembers and most onClick branches dereference it, so they need it to be
     * non-null, which means the load must have finished.
     */
    Group groupInfo;
    /**
     * Group id from the intent, re-read by every loadGroup call; 0 means no id was passed, and the
     * group is then looked up by jid.
     */
    int groupId;
    int creatorId;
    private ImageLoader imageLoader;
    /**
     * Working copy of groupInfo's member list; refreshMembers clears and refills it each time, so
     * repeated loads do not stack duplicates.
     */
    private ArrayList<GroupMember> members = new ArrayList<>();
    /**
     * Set to true by refreshMembers when the logged-in user's id matches one of the members.
     */
    private boolean isMember = false;
    /**
     * First-use guide overlay; onCreate looks it up before calling initViews, because initViews
     * attaches a click listener to it.
     */
    private RelativeLayout guideLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ground_group_detail_new);
        guideLayout = (RelativeLayout) findViewById(R.id.guide_group);
        initViews();
        // The dialog stays up while the request runs; cancelling it calls onBackPressed, so the
        // user leaves rather than seeing an empty page.
        loadingDialog = LoadingDialogFactory.create(this, "团队信息加载中");
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }

        });
        loadingDialog.show();
        imageLoader = ImageLoader.getInstance();
        // Registration lets onEventMainThread receive Shell events; EventBus runs that method on
        // the main thread because of its name.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.title_text)).setText("团队空间");
        settingsText.setText("设置");
        settingsText.setOnClickListener(this);
        // Starts loading the group; the guide check below does not depend on the result and runs
        // at once.
        loadGroup();

        if (dao.needGroupGuide()) {
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds view fields by id. It must run after guideLayout is assigned in onCreate, or the first
     * line throws a NullPointerException. Here only the guide, the creator area and the back
     * button get click listeners.
     */
    private void initViews() {
        guideLayout.setOnClickListener(this);
        settingsText = (TextView) findViewById(R.id.action);
        member1Avatar = (CircleImageView) findViewById(R.id.member1);
        member2Avatar = (CircleImageView) findViewById(R.id.member2);
        member3Avatar = (CircleImageView) findViewById(R.id.member3);
        dip1Image = (ImageView) findViewById(R.id.dip1);
        dip2Image = (ImageView) findViewById(R.id.dip2);
        dip3Image = (ImageView) findViewById(R.id.dip3);
        dipImage = (ImageView) findViewById(R.id.dip);
        member2Layout = (RelativeLayout) findViewById(R.id.member2_layout);
        member3Layout = (RelativeLayout) findViewById(R.id.member3_layout);
        groupIcon = (ImageView) findViewById(R.id.groupIcon);
        groupNameText = (TextView) findViewById(R.id.group_name);
        groupTypeText = (TextView) findViewById(R.id.group_type);
        groupCodeText = (TextView) findViewById(R.id.group_code);
        groupMemberLayout = (LinearLayout) findViewById(R.id.group_member);
        memberNumText = (TextView) findViewById(R.id.member_num);
        groupCityText = (TextView) findViewById(R.id.group_city);
        creatorAvatar = (ImageView) findViewById(R.id.creatorAvatar);
        creatorNameText = (TextView) findViewById(R.id.creatorName);
        introductionText = (TextView) findViewById(R.id.group_introduction);
        groupTimeText = (TextView) findViewById(R.id.group_time);
        gdipImage = (ImageView) findViewById(R.id.gdip);
        chatButton = (LinearLayout) findViewById(R.id.chat);
        applyButton = (LinearLayout) findViewById(R.id.apply);
        inviteButton = (LinearLayout) findViewById(R.id.invite);
        manageButton = (LinearLayout) findViewById(R.id.manage);
        settingsText = (TextView) findViewById(R.id.action);
        findViewById(R.id.creator_touch).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadGroup();
    }

    /**
     * Chooses the lookup. A groupId of 5 calls fetchData by id. A groupId of 0 with a jid set
     * sends getGroupByName. A groupId of 0 with a null or empty jid only shows a data-error toast
     * and sends no request.
     */
    private void loadGroup() {
        groupId = getIntent().getIntExtra("groupId", 0);
        String jid = getIntent().getStringExtra("jid");
        if (groupId == 0) {
            if (TextUtils.isEmpty(jid)) {
                showToast("数据错误");
            } else {
                executeRequest(ApiRequests.getGroupByName(jid, new GroupDetailLoadCallback2(this), new GroupDetailErrorCallback(this)));
            }
        } else {
            fetchData();
        }
    }

    /**
     * Requests the group using the stored groupId field rather than the intent; Shell-event
     * reloads go through here.
     */
    public void fetchData() {
        executeRequest(ApiRequests.getGroup(groupId, new GroupDetailLoadCallback(this), new GroupDetailLoadErrorHandler(this)));
    }

    /**
     * Copies the members from groupInfo, records whether the current user is one of them, then
     * fills the three avatar slots. groupInfo must already be set.
     */
    final void refreshMembers() {
        members.clear();
        members.addAll(groupInfo.getMembers());
        // Stops at the first member whose id equals dao.getUserId(); if nothing matches, isMember
        // keeps its earlier value.
        for (GroupMember member : members) {
            if (dao.getUserId() == member.getId()) {
                isMember = true;
                break;
            }
        }
        // At most three members are drawn. With 7 members, indices 0, 1 and 2 get avatars and the
        // rest are not shown. Cases 3, 4 and default all do the same thing.
        switch (members.size()) {
            // No members: all three avatar views are hidden.
            case 0:
                member1Avatar.setVisibility(View.GONE);
                member2Avatar.setVisibility(View.GONE);
                member3Avatar.setVisibility(View.GONE);
                break;
            // One member: slot 1 gets the avatar, and the second and third slot layouts are
            // hidden.
            case 1:
                // ImageUrls supplies the URL and display options for the avatar image type;
                // imageLoader loads the image into the view asynchronously.
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(0).getUser().getAvatar()), member1Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                // The badge next to an avatar shows when that user's access type is 1 or more; for
                // example, 0 hides dip1Image and 2 shows it.
                if (members.get(0).getUser().getAccessType() >= 1) {
                    dip1Image.setVisibility(View.VISIBLE);
                } else {
                    dip1Image.setVisibility(View.GONE);
                }
                member2Layout.setVisibility(View.GONE);
                member3Layout.setVisibility(View.GONE);
                break;
            // Two members: slots 1 and 2 are filled and the third layout is hidden. The second
            // layout is set visible explicitly because a refresh with one member hides it.
            case 2:
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(0).getUser().getAvatar()), member1Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(0).getUser().getAccessType() >= 1) {
                    dip1Image.setVisibility(View.VISIBLE);
                } else {
                    dip1Image.setVisibility(View.GONE);
                }
                member2Layout.setVisibility(View.VISIBLE);
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(1).getUser().getAvatar()), member2Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(1).getUser().getAccessType() >= 1) {
                    dip2Image.setVisibility(View.VISIBLE);
                } else {
                    dip2Image.setVisibility(View.GONE);
                }
                member3Layout.setVisibility(View.GONE);
                break;
            // Three members: all three slots are filled, and both optional layouts are made
            // visible.
            case 3:
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(0).getUser().getAvatar()), member1Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(0).getUser().getAccessType() >= 1) {
                    dip1Image.setVisibility(View.VISIBLE);
                } else {
                    dip1Image.setVisibility(View.GONE);
                }
                member2Layout.setVisibility(View.VISIBLE);
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(1).getUser().getAvatar()), member2Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(1).getUser().getAccessType() >= 1) {
                    dip2Image.setVisibility(View.VISIBLE);
                } else {
                    dip2Image.setVisibility(View.GONE);
                }
                member3Layout.setVisibility(View.VISIBLE);
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(2).getUser().getAvatar()), member3Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(2).getUser().getAccessType() >= 1) {
                    dip3Image.setVisibility(View.VISIBLE);
                } else {
                    dip3Image.setVisibility(View.GONE);
                }
                break;
            case 4:
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(0).getUser().getAvatar()), member1Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(0).getUser().getAccessType() >= 1) {
                    dip1Image.setVisibility(View.VISIBLE);
                } else {
                    dip1Image.setVisibility(View.GONE);
                }
                member2Layout.setVisibility(View.VISIBLE);
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(1).getUser().getAvatar()), member2Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(1).getUser().getAccessType() >= 1) {
                    dip2Image.setVisibility(View.VISIBLE);
                } else {
                    dip2Image.setVisibility(View.GONE);
                }
                member3Layout.setVisibility(View.VISIBLE);
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(2).getUser().getAvatar()), member3Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(2).getUser().getAccessType() >= 1) {
                    dip3Image.setVisibility(View.VISIBLE);
                } else {
                    dip3Image.setVisibility(View.GONE);
                }
                break;
            // Five or more members: same display as three, showing only the first three members.
            default:
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(0).getUser().getAvatar()), member1Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(0).getUser().getAccessType() >= 1) {
                    dip1Image.setVisibility(View.VISIBLE);
                } else {
                    dip1Image.setVisibility(View.GONE);
                }
                member2Layout.setVisibility(View.VISIBLE);
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(1).getUser().getAvatar()), member2Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(1).getUser().getAccessType() >= 1) {
                    dip2Image.setVisibility(View.VISIBLE);
                } else {
                    dip2Image.setVisibility(View.GONE);
                }
                member3Layout.setVisibility(View.VISIBLE);
                imageLoader.displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, members.get(2).getUser().getAvatar()), member3Avatar,
                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                if (members.get(2).getUser().getAccessType() >= 1) {
                    dip3Image.setVisibility(View.VISIBLE);
                } else {
                    dip3Image.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Sends an updateGroupMemberRemark request for the given group, user and remark text; results
     * go to GroupApplySentCallback and GroupApplyFailedHandler, which both receive this activity.
     */
    public void loadGroupByIds(int groupId, int uid, String remark) {
        executeRequest(ApiRequests.updateGroupMemberRemark(groupId, uid, remark, new GroupApplySentCallback(this), new GroupApplyFailedHandler(this)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Settings opens with request code 1; onActivityResult closes this screen when
            // settings returns RESULT_OK.
            case R.id.action:
                Intent intent3 = new Intent(this, GroupSettingActivity.class);
                intent3.putExtra("groupId", groupId);
                startActivityForResult(intent3, 1);
                break;
            case R.id.img_back:
                finish();
                break;
            // Joining requires login. A needApproval of 0 joins at once with the user's id, 1
            // opens an input dialog for an application note of up to 20 characters, and any other
            // value does nothing.
            case R.id.apply:
                if (dao.hasLoginInfo()) {
                    switch (groupInfo.getNeedApproval()) {
                        case 0:
                            executeRequest(ApiRequests.joinGroupMember(groupId, dao.getUserId(), new GroupJoinSuccessCallback(this), new GroupApplyRetryFailedHandler(this)));
                            break;
                        case 1:
                            new InputDialog(this, "输入申请说明", "20字以内", 20, true, new GroupDetailSubmitListener(this)).show();
                            break;
                        default:
                            break;
                    }
                } else {
                    // Not logged in: a toast, then the login screen; this tap does not retry the
                    // join afterwards.
                    Toast.makeText(this, "请先登录再操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Chat opens with the group's jid, name and cover image as extras.
            case R.id.chat:
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("groupJid", groupInfo.getJid());
                intent.putExtra("name", groupInfo.getName());
                intent.putExtra("avatar", groupInfo.getCoverImage());
                startActivity(intent);
                break;
            case R.id.invite:
                Intent intent2 = new Intent(this, GroupAddMemberActivity.class);
                intent2.putExtra("groupId", groupId);
                startActivity(intent2);
                break;
            // The cover viewer is added over android.R.id.content and pushed on the back stack, so
            // back removes the viewer instead of closing the activity.
            case R.id.groupIcon:
                PhotoViewerFragment photoFragment = new PhotoViewerFragment();
                photoFragment.setPhoto(groupInfo.getCoverImage(), 1, groupInfo.getType());
                getSupportFragmentManager().beginTransaction().add(
                        android.R.id.content, photoFragment, "ChatPhotoFragment").addToBackStack(null).commit();
                break;
            case R.id.creator_touch:
                Intent intent4 = new Intent(this, PersonalInfoActivity.class);
                intent4.putExtra("userId", creatorId);
                startActivity(intent4);
                break;
            // Both the manage button and the member strip open GroupMemberManagerActivity, which
            // reads the groupId and roleId extras set here.
            case R.id.manage:
            case R.id.group_member:
                Intent intent6 = new Intent(this, GroupMemberManagerActivity.class);
                intent6.putExtra("groupId", groupId);
                intent6.putExtra("roleId", groupInfo.getRole());
                startActivity(intent6);
                break;
            // Tapping the guide overlay clears the guide flag through dao and hides the overlay.
            case R.id.guide_group:
                dao.setNeedGroupGuide(false);
                guideLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Any Shell event on the default EventBus refetches the group by the stored groupId.
     */
    public void onEventMainThread(Shell event) {
        fetchData();
    }
}
