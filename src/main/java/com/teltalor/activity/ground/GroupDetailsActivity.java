/*
 * Builds a group space screen. It reads a group id or jid from the intent, requests the group
 * through ApiRequests, and offers buttons for settings, publishing a sport, joining, chat and
 * inviting. buildHeader fills a header view from groupInfo. The g and f interface methods request
 * the group's activities and rerun the id-based group request. A sticky-header list pauses image
 * loading while scrolling, and a cancelable loading dialog shown at start backs out of the screen
 * when cancelled.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.adapter.GroupDetailsAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;
import com.teltalor.model.Group;
import com.teltalor.model.GroupMember;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.InputDialog;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;

/**
 * 团队空间
 *
 */
public class GroupDetailsActivity extends BaseActivity implements
        View.OnClickListener, me.maxwin.view.a_2, me.maxwin.view.b_2 {

    XStickyListHeadersListView listView;
    private TextView titleText;
    View headerView;
    TextView settingsText;
    TextView applyText;
    TextView chatText;
    TextView activityText;
    TextView inviteText;
    GroupDetailsAdapter groupAdapter;
    /**
     * Offset passed with each activities request in g().
     */
    int offset;
    ArrayList<Activity2> activities = new ArrayList<>();
    int groupId;
    private String jid;
    ArrayList<GroupMember> members = new ArrayList<>();
    int pendingCount;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    Dialog loadingDialog;
    /**
     * Loaded group; buildHeader and the publish, join and chat taps dereference it, so they need
     * the load to have finished.
     */
    Group groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ground_group_detail);
        loadingDialog = LoadingDialogFactory.create(this, "团队信息加载中");
        // Cancelable, so back dismisses it; the cancel listener then calls onBackPressed to leave
        // the screen.
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }

        });
        loadingDialog.show();

        // Extras are read before loadData, which picks between id and jid lookup; groupId defaults
        // to 0 when the extra is absent.
        groupId = getIntent().getIntExtra("groupId", 0);
        jid = getIntent().getStringExtra("jid");

        // initViews must run before bindListeners, which attaches listeners to the views initViews
        // finds.
        initViews();
        bindListeners();

        titleText.setText("团队空间");
        settingsText.setText("设置");

        loadData();
    }

    private void initViews() {
        // 找到控件Id
        titleText = (TextView) findViewById(R.id.title_text);
        listView = (XStickyListHeadersListView) findViewById(R.id.listView);
        applyText = (TextView) findViewById(R.id.apply);
        chatText = (TextView) findViewById(R.id.chat);
        activityText = (TextView) findViewById(R.id.activity);
        inviteText = (TextView) findViewById(R.id.invite);
        settingsText = (TextView) findViewById(R.id.action);
    }

    private void bindListeners() {
        // 添加滚动监听
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),
                true, true));
        applyText.setOnClickListener(this);
        chatText.setOnClickListener(this);
        activityText.setOnClickListener(this);
        inviteText.setOnClickListener(this);
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        settingsText.setOnClickListener(this);
    }

    /**
     * 构造组头（HeaderView）
     */
    final void buildHeader() {
        // Each call inflates a new header with no parent and fills code, type and name from
        // groupInfo. If dao has no name for the group type, 其它 is shown.
        headerView = LayoutInflater.from(this).inflate(
                R.layout.ground_group_detail_header, null);
        TextView code = (TextView) headerView.findViewById(R.id.group_code);
        TextView name = (TextView) headerView.findViewById(R.id.group_name);
        TextView type = (TextView) headerView.findViewById(R.id.group_type);
        ImageView icon = (ImageView) headerView.findViewById(R.id.groupIcon);
        String groupType = dao.getStadiumTypeName(groupInfo.getType());
        code.setText(groupInfo.getCode() + "");
        type.setText(groupType != null ? groupType : "其它");
        name.setText(groupInfo.getName());
        if (TextUtils.isEmpty(groupInfo.getCoverImage())) {
            imageLoader.displayImage(
                    "drawable://" + StringUtils.getGroupDefaultIcon(groupInfo.getType()),
                    icon, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));
        } else {
            ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(
                            ImageType.TYPE_IMAGE_GROUPAVATAR, groupInfo.getCoverImage()), icon,
                    ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));
        }
    }

    private void loadData() {
        // A groupId of 0 with a jid looks the group up by name; if there is neither, only an error
        // toast is shown.
        if (groupId == 0) {
            if (TextUtils.isEmpty(jid)) {
                showToast("数据错误");
            } else {
                executeRequest(ApiRequests.getGroupByName(jid,
                        new GroupDetailsInfoCallback(this),
                        new GroupDataErrorHandler(this)
                ));
            }
        } else {
            loadGroupById();
        }
    }

    /**
     * 根据传递过来的groupId加载获取Group实例
     */
    public void loadGroupById() {
        executeRequest(ApiRequests.getGroup(groupId,
                new GroupMembersLoadCallback(this), new GroupMembersLoadErrorHandler(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action:
                startActivity(new Intent(this, GroupSettingActivity.class)
                        .putExtra("groupId", groupId));
                break;
            case R.id.activity:
                // Publishing is refused only when activityPermission is 1 and the user's role is
                // 0; any other combination opens SelectSportActivity with request code 0.
                if (groupInfo.getActivityPermission() == 1
                        && groupInfo.getRole() == 0)
                    showToast("您不是管理员，没有权限发布运动");
                else
                    startActivityForResult(new Intent(this,
                            SelectSportActivity.class).putExtra("groupId",
                            groupId), 0);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.apply:
                if (dao.hasLoginInfo()) {
                    // Same join rules as the detail screen: 0 joins directly, 1 asks for a note of
                    // up to 20 characters, and other values do nothing.
                    switch (groupInfo.getNeedApproval()) {
                        case 0:
                            executeRequest(ApiRequests.joinGroupMember(groupId,
                                    dao.getUserId(), new GroupDetailsJoinSuccessCallback(this),
                                    new GroupDetailsJoinFailedHandler(this)));
                            break;
                        case 1:
                            new InputDialog(this, "输入申请说明", "20字以内",
                                    20, true, new ApplyReasonCallback(this)).show();
                            break;
                        default:
                            break;
                    }
                } else {
                    Toast.makeText(this, "请先登录再操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.chat:
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("groupJid", groupInfo.getJid());
                intent.putExtra("name", groupInfo.getName());
                intent.putExtra("avatar", groupInfo.getCoverImage());
                startActivity(intent);
                break;
            case R.id.invite:
                startActivity(new Intent(this, GroupAddMemberActivity.class)
                        .putExtra("groupId", groupId));
                break;
            default:
                break;
        }
    }

    @Override
    public void g() {
        // Requests the group's activities starting at offset; results go to
        // MemberCountIncrementCallback and GroupDetailsLoadErrorHandler.
        executeRequest(ApiRequests.getActivities(offset, 20, 5, groupId, "", 0,
                new MemberCountIncrementCallback(this),
                new GroupDetailsLoadErrorHandler(this)));
    }

    @Override
    public void f() {
        // Reruns the id-based group request.
        loadGroupById();
    }

    /**
     * Sends an updateGroupMemberRemark request with the group id, user id and note text; no
     * activities are requested here.
     */
    public void loadActivities(int gid, int uid, String des) {
        executeRequest(ApiRequests.updateGroupMemberRemark(gid, uid, des,
                new GroupDetailsApplySentCallback(this),
                new GroupDetailsApplyFailedHandler(this)));
    }
}
