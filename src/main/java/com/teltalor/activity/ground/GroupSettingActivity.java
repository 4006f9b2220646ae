/*
 * Settings screen for one group, identified by the groupId extra. On start it loads the group from
 * the server. Each row opens its own editor: popups for name and description, a photo picker for
 * the avatar, a list picker for the join rule, and confirmation dialogs before clearing chat,
 * quitting or dissolving. Results go to separate callback objects that receive this activity. It
 * also listens on the default EventBus for Divider events to redraw the avatar.
 */
package com.teltalor.activity.ground;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.event.Divider;
import com.teltalor.model.Group;
import com.teltalor.model.User;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.dialog.ConfirmDialog2;
import com.teltalor.view.dialog.ListPickerDialog;
import com.teltalor.view.popup.EditPopupWindow;
import com.teltalor.gallery.PickPhotoDialog;
import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.teltalor.api.ApiRequests;
import de.greenrobot.event.EventBus;

/**
 * 群组设置
 */
public class GroupSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The flag is static, so it is shared across screens. GroupSearchActivity reads it on create,
     * shows its create button when it is true, and resets it to false. Nothing in this class sets
     * it to true.
     */
    public static boolean needsRefresh = false;
    /**
     * Records the id of the group whose settings were opened most recently. It is overwritten on
     * every onCreate and is visible to other classes without an instance.
     */
    public static int lastGroupId = 0;
    TextView groupNameText, groupDetailText, groupVerifyText, quitButton, dissolveButton;
    ImageView groupAvatar;
    View adminSeeLayout;
    int groupId;
    Group group;
    User groupSettings;
    String imGroupId;
    CheckedTextView messageTipsCheck;
    /**
     * Starts empty and is never assigned in this class.
     */
    String pendingAvatar = "";
    Response.ErrorListener errorListener = new GroupSettingErrorHandler(this);
    private TextView titleText, clearChatButton;
    private ImageView backButton;
    private LinearLayout nameLayout, avatarLayout, verifyLayout, detailLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_setting);
        // The activity is registered before the views and the request are set up, so Divider
        // events posted while the screen exists reach onEventMainThread.
        EventBus.getDefault().register(this);
        findViews();
        setListeners();
        titleText.setText("设置");
        // A missing groupId extra falls back to group 1, so a caller that forgets the extra opens
        // that group's settings.
        groupId = getIntent().getIntExtra("groupId", 1);
        lastGroupId = groupId;
        loadGroupInfo();
    }

    private void findViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageView) findViewById(R.id.img_back);
        clearChatButton = (TextView) findViewById(R.id.txt_clear_group);
        messageTipsCheck = (CheckedTextView) findViewById(R.id.txt_message_tips);
        nameLayout = (LinearLayout) findViewById(R.id.lay_group_name);
        groupNameText = (TextView) findViewById(R.id.txt_group_name);
        avatarLayout = (LinearLayout) findViewById(R.id.lay_group_img);
        groupAvatar = (ImageView) findViewById(R.id.img_group);
        detailLayout = (LinearLayout) findViewById(R.id.lay_group_detail);
        groupDetailText = (TextView) findViewById(R.id.txt_group_detail);
        verifyLayout = (LinearLayout) findViewById(R.id.lay_group_verify);
        groupVerifyText = (TextView) findViewById(R.id.txt_group_verify);
        quitButton = (TextView) findViewById(R.id.txt_group_quit);
        dissolveButton = (TextView) findViewById(R.id.txt_group_dissolve);
        adminSeeLayout = findViewById(R.id.administratorSeeLayout);

        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        clearChatButton.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        verifyLayout.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        dissolveButton.setOnClickListener(this);
        messageTipsCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.lay_group_name:
                // Both edit popups take the text view to update, its current text, this group's id
                // and a mode number: 2 for the name and 3 for the description. Both are anchored
                // at the bottom centre of the main view.
                EditPopupWindow namePopupWindow = new EditPopupWindow(this, groupNameText, 2, groupNameText.getText().toString(), groupId);
                namePopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                break;
            case R.id.txt_clear_group:
                fetchData();
                break;
            case R.id.txt_message_tips:
                // The check mark is toggled first and its new state is then saved under imGroupId,
                // so the stored setting matches what the user sees after the tap.
                messageTipsCheck.toggle();
                dao.setNotifyEnabled(imGroupId, messageTipsCheck.isChecked());
                break;
            case R.id.lay_group_img: // 修改团队头像
                PickPhotoDialog.newInstance(1, 1, 450, 450, new GroupAvatarPickedCallback(this)).show(getSupportFragmentManager(), "PickPhotoDialogFragment");
                break;
            case R.id.lay_group_detail:
                EditPopupWindow editGroupDetailPopupWindow = new EditPopupWindow(this, groupDetailText,
                        3, groupDetailText.getText().toString(), groupId);
                editGroupDetailPopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                break;
            case R.id.lay_group_verify:
                // The two join options are offered in this order, and the choice is handled by
                // VerifyModeClickListener, which receives this activity.
                new ListPickerDialog(this, new String[] {"需要验证", "不需要验证"}, new VerifyModeClickListener(this)).show();
                break;
            case R.id.txt_group_quit:
                quitGroup();
                break;
            case R.id.txt_group_dissolve:
                dissolveGroup();
                break;
        }
    }

    // 清空会话聊天记录
    public void fetchData() {
        // This method fetches nothing. It only asks for confirmation, and the clearing itself is
        // left to ClearChatHistoryAction, which is handed to the dialog.
        new ConfirmDialog2(this, "将清空团队的聊天记录", new ClearChatHistoryAction(this)).show();
    }

    public void quitGroup() {
        // Quitting and dissolving follow the same pattern: a ConfirmDialog2 with a message, plus
        // an action object that holds the real work.
        new ConfirmDialog2(this, "确定退出该团队吗？", new QuitGroupAction(this)).show();
    }

    public void dissolveGroup() {
        new ConfirmDialog2(this, "解散后将清空本群所有信息，确定吗？", new DissolveGroupAction(this)).show();
    }

    // 加载团队信息
    public void loadGroupInfo() {
        // The group's details arrive through GroupInfoLoadCallback, and failures go to
        // TeamInfoErrorCallback.
        executeRequest(ApiRequests.getGroup(groupId, new GroupInfoLoadCallback(this), new TeamInfoErrorCallback(this)));
    }

    public void onEventMainThread(Divider event) {
        // The avatar is redrawn from the group stored in dao, not from the event. The stored group
        // must already hold the new avatar when a Divider is posted, or the old image is shown
        // again.
        ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, dao.getGroup(groupId).getAvatar()), groupAvatar);
    }
}
