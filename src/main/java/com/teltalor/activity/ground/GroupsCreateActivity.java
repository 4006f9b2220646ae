/*
 * Form for creating a group for the sport passed as sportId. onCreate attaches length-limited text
 * watchers, pre-fills the city from the stored location, builds the city picker and shows a
 * one-time guide overlay. Pressing create runs a chain of checks that stops at the first failure
 * with a toast, then builds a Group. createGroup then disables the button, starts a progress
 * thread and sends the request. Avatar, city and verification choices come back through listener
 * objects that receive this activity.
 */
package com.teltalor.activity.ground;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.gallery.PickPhotoDialog;
import com.teltalor.model.Group;
import com.teltalor.model.Region;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.ListPickerDialog;
import com.teltalor.view.popup.CityPicker;
import com.teltalor.view.popup.CityPickerFactory;

/**
 * 创建团队
 */
public class GroupsCreateActivity extends BaseActivity implements View.OnClickListener {
    TextView progressText, cityText, verificationText;
    EditText groupNameInput, introInput;
    LinearLayout cityLayout;
    CityPicker cityPicker;
    ProgressBar progressBar;
    /**
     * An empty path means no avatar was picked. Only a non-empty path is copied into the group's
     * cover image.
     */
    String avatarPath = "";
    Group newGroup;
    /**
     * The boxed flag is read during creation: true becomes needApproval 1, and false becomes 0.
     */
    Boolean verificationRequired;
    int progressValue;
    boolean uploading;
    boolean cityPicked;
    Handler uiHandler = new CreateResultHandler(this);
    private int sportId;
    private View guideView;
    private RelativeLayout progressLayout;
    private TextView setAvatarText, actionButton, titleText;
    private LinearLayout nameLayout, introLayout, verificationLayout;
    ImageView groupIcon;
    private AdapterView.OnItemClickListener verifyModeListener = new VerifyModeItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_create);
        // sportId must be read before findViews, which uses it to pick the default group icon.
        // Reversing the order would always show the icon for sport 0.
        sportId = getIntent().getIntExtra("sportId", 0);
        findViews();
        setListeners();
        titleText.setText("创建团队");
        // The limits 40 for the name and 280 for the description are passed to the watchers, which
        // apply them while the user types.
        groupNameInput.addTextChangedListener(new GroupNameWatcher(this, groupNameInput, 40));
        introInput.addTextChangedListener(new GroupDescWatcher(this, introInput, 280));
        // The city is pre-filled only when a location name is stored. The tag Region carries the
        // location id, and that id is what creation sends.
        if (dao.getLocName() != null) {
            cityText.setText(dao.getLocName());
            Region region = new Region(dao.getLocId(), 0, dao.getLocName());
            cityText.setTag(region);
        }
        // 城市选择器
        cityPicker = CityPickerFactory.create(this, cityText, 2);

        // 创建团队引导
        guideView = findViewById(R.id.guide_create_group);
        if (dao.needCreateGroupGuide()) {
            guideView.setVisibility(View.VISIBLE);
            guideView.setOnClickListener(this);
            // GuideLayoutPreDrawListener is registered on cityLayout's view tree, so it runs
            // before that layout is next drawn, once its size and position are known.
            cityLayout.getViewTreeObserver().addOnPreDrawListener(new GuideLayoutPreDrawListener(this));
        }
    }

    private void findViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        groupNameInput = (EditText) findViewById(R.id.groupNameTxt);
        verificationLayout = (LinearLayout) findViewById(R.id.is_need_verification_lay);
        introInput = (EditText) findViewById(R.id.groupIntroductionTxt);
        cityText = (TextView) findViewById(R.id.group_city);
        groupIcon = (ImageView) findViewById(R.id.groupIcon);
        groupIcon.setImageResource(StringUtils.getGroupDefaultIcon(sportId));
        actionButton = (TextView) findViewById(R.id.action);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("创建");
        setAvatarText = (TextView) findViewById(R.id.setAvatar);
        nameLayout = (LinearLayout) findViewById(R.id.groupNameLayout);
        introLayout = (LinearLayout) findViewById(R.id.groupIntroduction);
        cityLayout = (LinearLayout) findViewById(R.id.groupCityLayout);
        verificationText = (TextView) findViewById(R.id.is_need_verification);
        progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
        progressLayout.setVisibility(View.GONE);
        progressText = (TextView) findViewById(R.id.progressText);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    private void setListeners() {
        verificationLayout.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        setAvatarText.setOnClickListener(this);
        introLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action:
                String name = groupNameInput.getText().toString();
                // Each failed check shows a toast and breaks out of the switch, so a later check
                // runs only when all earlier ones have passed. The messages equate a weight of 4
                // with two characters for the name, and a weight of 10 with five characters for
                // the description.
                if ("".equals(name)) {
                    showToast("团队名称不能为空");
                    break;
                }
                if (StringUtils.getCharWeight(name) < 4) {
                    showToast("团队名称不能少于2个字");
                    break;
                }
                // A name containing any of three reserved substrings is rejected. String.contains
                // is case-sensitive, so only these exact spellings match.
                if (name.contains("体盟") || name.contains("teamclub") || name.contains("teamapp")) {
                    showToast("团队名称包含限制字符，请修改");
                    break;
                }
                if ("".equals(cityText.getText().toString())) {
                    showToast("所在城市不能为空");
                    break;
                }
                if ("".equals(introInput.getText().toString())) {
                    showToast("团队描述不能为空");
                    break;
                }
                if (StringUtils.getCharWeight(introInput.getText().toString()) < 10) {
                    showToast("团队描述不能少于5个字");
                    break;
                }
                if ("".equals(verificationText.getText().toString())) {
                    showToast("加入条件不能为空");
                    break;
                }
                Group group = new Group();
                group.setName(groupNameInput.getText().toString());
                group.setSportId(sportId);
                // Even when the city text is filled in, a missing Region tag stops creation here,
                // after the name and sport have already been set on the discarded Group.
                Region region = (Region) cityText.getTag();
                if (region != null) {
                    group.setRegionId(region.getId());
                }else {
                    showToast("请设置所在城市");
                    break;
                }
                group.setSlogan(introInput.getText().toString());
                if (verificationRequired) {
                    group.setNeedApproval(1);
                } else {
                    group.setNeedApproval(0);
                }
                if (!TextUtils.isEmpty(avatarPath)) {
                    group.setCoverImage(avatarPath);
                }
                createGroup(group);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.setAvatar:
                PickPhotoDialog.newInstance(1, 1, 450, 450, new AvatarPickedListener(this)).show(getSupportFragmentManager(), "PickPhotoDialogFragment");
                break;
            case R.id.groupCityLayout:
                showCityPicker();
                break;
            case R.id.is_need_verification_lay:
                new ListPickerDialog(GroupsCreateActivity.this, new String[]{"需要验证", "不需要验证"}, verifyModeListener).show();
                break;
            case R.id.guide_create_group:
                // 关闭创建团队引导
                dao.setNeedCreateGroupGuide(false);
                guideView.setVisibility(View.GONE);
                break;
        }
    }

    // 创建团队
    public void createGroup(Group group) {
        // Clicks on the create button are turned off so that a second tap cannot send another
        // create request; nothing in this class turns them back on. The progress is reset to 0
        // before the thread starts, so the bar counts from the beginning.
        actionButton.setClickable(false);
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressValue = 0;
        new Thread(new ProgressRunnable(this)).start();
        executeRequest(ApiRequests.createGroup(group, new CreateGroupCallback(this), new CreateGroupErrorCallback(this)));
    }

    /**
     *  通过网络获取城市信息列表 并作为CityPicker的窗口 然后show
     */
    private void showCityPicker() {
        // Regions under parent 1 are requested, and the picker is shown at once without waiting
        // for the reply. The dismiss listener is attached to the second popup in the picker's
        // list.
        executeRequest(ApiRequests.getRegionsByParent(1, new CityListCallback(this), new CityListErrorCallback(this)));
        cityPicker.show();
        cityPicker.popups.get(1).setOnDismissListener(new CityPickerDismissListener(this));
    }
}
