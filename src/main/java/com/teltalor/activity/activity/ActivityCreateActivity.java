/*
 * Collects the fields of a new activity from a form, validates them and sends them to the server
 * through ApiRequests.createActivity. One Activity2, activityParams, is created in onCreate and
 * filled step by step. onActivityResult writes the address and cover image returned by
 * SearchAddressActivity and ChoosePicActivity, and IntroduceDialog receives the same object for
 * the introduction and notes. submitActivity writes the typed fields just before the request.
 * Submitting shows a progress layout, starts ProgressRunnable on its own thread and sends the
 * request; showSubmitResult shows the success notice only once both uploadDone and coverDone are
 * set.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;
import com.teltalor.util.StringUtils;
import com.teltalor.view.ClearEditText;
import com.teltalor.view.dialog.ConfirmDialog3;
import com.teltalor.view.dialog.CreatePhoneDialog;
import com.teltalor.view.dialog.DateTimePickerDialog;
import com.teltalor.view.dialog.IntroduceDialog;
import com.teltalor.view.dialog.NoticeDialog;
import com.teltalor.view.dialog.NoticeDialog2;
import com.teltalor.view.popup.SportPopupWindow;

import java.util.Date;

public class ActivityCreateActivity extends BaseActivity
        implements View.OnClickListener {
    private TextView backText;
    private TextView actionText;
    private TextView titleText;
    private ImageView sportButton;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView addressText;
    private TextView introduceText;
    private TextView noteText;
    private TextView picText;
    private RelativeLayout progressLayout;
    ProgressBar progressBar;
    private TextView progressText;

    InputMethodManager inputManager;
    Activity2 activityParams;
    int sportId;

    /**
     * Request codes let onActivityResult tell which started screen is returning: 2222 for the
     * address search, 3333 for the poster picker.
     */
    private int addressRequestCode=2222;
    private int picRequestCode=3333;
    /**
     * Copied from the address screen's result and also written onto activityParams at the same
     * time.
     */
    private double latitude,longitude;
    private String addressName,address,coverImagePath;
    SportPopupWindow sportPopup;
    //标题输入框
    ClearEditText titleInput;
    //组织者输入框
    ClearEditText organizerInput;
    //联系号码输入框
    private ClearEditText phoneInput;
    //费用输入框
    private ClearEditText costInput;
    /**
     * Sign-up rule handed to CreatePhoneDialog each time the rules row is tapped; starts at 1.
     */
    int rulesType=1;
    TextView rulesText;
    RelativeLayout titleLayout;

    Handler handler = new CreateActivityHandler(this);

    /**
     * uploadProgress is reset to 0 on each submit before ProgressRunnable starts. uploadDone and
     * coverDone must both be true before showSubmitResult shows anything.
     */
    int uploadProgress;
    boolean uploadDone, coverDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_activity);
        // fetchData must run first, right after setContentView, because bindClicks and the setText
        // calls below use the view fields it assigns; in the other order they would be null.
        fetchData();
        bindClicks();

        titleText.setText("活动申请");
        actionText.setText("提交");
        backText.setText("取消");
        actionText.setVisibility(View.VISIBLE);
        backText.setVisibility(View.VISIBLE);

        // A single Activity2 lives for the whole screen, so values from dialogs and returned
        // screens stay on it until submit.
        activityParams = new Activity2();
        activityParams.setSigningFlag("0000");

        titleInput.addTextChangedListener(new TopicTextWatcher(this, titleInput, 40));
        organizerInput.addTextChangedListener(new TextLengthLimitWatcher(this, organizerInput, 440));

        sportPopup = new SportPopupWindow(this, sportButton);
        sportPopup.setOnDismissListener(new DismissFocusListener(this));

        // Posting with a 200 ms delay makes ShowPopupRunnable run after onCreate has returned and
        // the layout has been attached to the window.
        new Handler().postDelayed(new ShowPopupRunnable(this), 200);
    }

    /**
     * Assigns every view field from the layout set in onCreate; each id must exist there or the
     * later calls on that field fail.
     */
    private void fetchData() {
        backText = (TextView) findViewById(R.id.txt_back);
        actionText = (TextView) findViewById(R.id.action);
        titleText = (TextView) findViewById(R.id.title_text);
        sportButton = (ImageView) findViewById(R.id.sport);
        titleInput = (ClearEditText) findViewById(R.id.activity_title);
        organizerInput = (ClearEditText) findViewById(R.id.operator);
        phoneInput = (ClearEditText) findViewById(R.id.phone_num);
        startTimeText = (TextView) findViewById(R.id.start_time);
        endTimeText = (TextView) findViewById(R.id.end_time);
        costInput = (ClearEditText) findViewById(R.id.cost);
        addressText = (TextView) findViewById(R.id.address);
        introduceText = (TextView) findViewById(R.id.introduce);
        noteText = (TextView) findViewById(R.id.note);
        picText = (TextView) findViewById(R.id.pic);
        progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressText = (TextView) findViewById(R.id.progressText);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        rulesText = (TextView) findViewById(R.id.rules);
    }

    private void bindClicks() {
        backText.setOnClickListener(this);
        actionText.setOnClickListener(this);
        addressText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        introduceText.setOnClickListener(this);
        noteText.setOnClickListener(this);
        picText.setOnClickListener(this);
        sportButton.setOnClickListener(this);
        rulesText.setOnClickListener(this);
    }

    /**
     * Nothing happens unless both flags are true, so this can be called after either flag is set
     * and only a call that finds both set shows the notice.
     */
    final void showSubmitResult() {
        if (uploadDone && coverDone) {
            progressText.setText("提交成功");
            new NoticeDialog(this, "提交成功", "通过审核后，你的活动将出现在首页！", new CreateActivityDismissListener(this)).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key and the txt_back button both end up here, so leaving always goes through
        // the confirmation dialog first.
        new ConfirmDialog3(this, "放弃此次编辑吗？", new CreateActivityFinishListener(
                this)).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                onBackPressed();
                break;

            case R.id.action:
                submitActivity();
                break;

            case R.id.start_time:
                DateTimePickerDialog startDialog = new DateTimePickerDialog(startTimeText);
                startDialog.setCanceledOnTouchOutside(true);
                startDialog.show();
                break;

            case R.id.end_time:
                DateTimePickerDialog endDialog;
                // The start picker keeps its choice as a Date in startTimeText's tag; when one is
                // present it is handed to the end picker too.
                if (startTimeText.getTag() != null) {
                    endDialog = new DateTimePickerDialog(endTimeText, (Date) startTimeText.getTag());
                } else {
                    endDialog = new DateTimePickerDialog(endTimeText);
                }
                endDialog.setCanceledOnTouchOutside(true);
                endDialog.show();
                break;

            case R.id.sport:
                // The keyboard is hidden before the sport popup drops down below titleLayout.
                inputManager.hideSoftInputFromWindow(titleInput.getWindowToken(), 0);
                sportPopup.showAsDropDown(titleLayout, 0, 0);
                break;

            case R.id.address:
                Intent addressIntent = new Intent(this,SearchAddressActivity.class);
                startActivityForResult(addressIntent,addressRequestCode);
                break;

            case R.id.rules:
                CreatePhoneDialog signUpTypeDialog = new CreatePhoneDialog(this, rulesType, new CreateActivitySignupListener(this),
                        new SignUpResetCallback(this));
                signUpTypeDialog.setCanceledOnTouchOutside(true);
                signUpTypeDialog.show();
                break;

            case R.id.pic:
                // While the popup's sport value is 30 the poster picker is not opened; a notice
                // asks for a sport first.
                if(sportPopup.getSportValue()==30){
                    NoticeDialog2 notice2 =new NoticeDialog2(this,"提示","请先为活动选择一个运动项目，我们会根据运动项目推荐相对应的海报素材。",new DismissListener(
                            this));
                    notice2.show();
                }else {
                    // The current sport and any cover chosen earlier are passed along, so the
                    // picker gets the previous choice.
                    Intent intent = new Intent(this, ChoosePicActivity.class).putExtra("sportId", sportPopup.getSportValue()).putExtra("cover_image", coverImagePath);
                    startActivityForResult(intent, picRequestCode);
                }
                break;

            case R.id.note:
                // Both rows open the same dialog on the same two text views and activityParams;
                // the mode argument is 0 for the note row and 1 for the introduce row.
                new IntroduceDialog(this, introduceText, noteText, 0, activityParams).show();
                break;

            case R.id.introduce:
                new IntroduceDialog(this, introduceText, noteText, 1, activityParams).show();
                break;
        }
    }

    /**
     * Checks the form in a fixed order (title, organizer, phone, start time, end time, address,
     * cost) and stops at the first problem with a toast. Values that pass are written to
     * activityParams as each check succeeds, so a later failure leaves the earlier ones set until
     * the next submit overwrites them. Only when everything passes is the progress UI shown and
     * the create request sent with CreateInfoCallback and CreateErrorCallback.
     */
    private void submitActivity() {

        String title = titleInput.getText().toString();
        String address = addressText.getText().toString();
        String cost = costInput.getText().toString();
        String organizer = this.organizerInput.getText().toString();
        // Concatenating with an empty string makes phoneNum a String in every case, so the check
        // below only has to catch empty input.
        String phoneNum = ""+phoneInput.getText().toString();

        // 检查标题
        if (TextUtils.isEmpty(title)) {
            showToast("请填写活动主题");

        }else if(StringUtils.getCharWeight(title)<4){
            showToast("主题不符合字数要求");

        } else {
            activityParams.setName(title);

            // 检查组织者
            if (TextUtils.isEmpty(organizer)) {
                showToast("请填写组织者");

            } else {
                activityParams.setTeamName(organizer);

                //检查联系号码
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("请填写联系电话");

                } else {
                    activityParams.setContactInfo(phoneNum);

                    // 检查时间
                    Date startTime = (Date) startTimeText.getTag();
                    if (startTime != null) {
                        activityParams.setStartTime(startTime);

                        Date endTime = (Date) endTimeText.getTag();
                        if (endTime != null) {
                            activityParams.setEndTime(endTime);

                            // 检查地址
                            if (TextUtils.isEmpty(address)) {
                                showToast("请填写活动集合地点");

                            } else {
                                // 检查费用
                                if (TextUtils.isEmpty(cost)) {
                                    activityParams.setCost(0.0D);
                                } else {
                                    try {
                                        activityParams.setCost(Double.parseDouble(cost));
                                    } catch (NumberFormatException e) {
                                        showToast("费用格式不正确");
                                        return;
                                    }
                                }

                                activityParams.setType(0);

                                // 提交请求
                                progressLayout.setVisibility(View.VISIBLE);
                                progressBar.setProgress(0);
                                uploadProgress = 0;
                                // The submit button stays unclickable, so a second tap cannot send
                                // a duplicate request; nothing in this method turns it back on.
                                actionText.setClickable(false);
                                // ProgressRunnable runs on a new background thread; the request
                                // itself is queued through executeRequest right after.
                                new Thread(new ProgressRunnable(this)).start();

                                // 提交活动数据
                                executeRequest(ApiRequests.createActivity(activityParams, new CreateInfoCallback(
                                        this), new CreateErrorCallback(this)));
                            }
                        } else {
                            showToast("请选择活动结束时间");
                        }
                    } else {
                        showToast("请选择活动开始时间");
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
        添加地址
         */
        if ((requestCode == addressRequestCode) && (resultCode == RESULT_OK)) {
            // Missing coordinate extras fall back to 0; data is used without a null check, so an
            // OK result must carry an Intent.
            latitude=data.getDoubleExtra("lat", 0);
            longitude=data.getDoubleExtra("lon", 0);
            addressName=data.getStringExtra("address_name");
            address=data.getStringExtra("address");
            addressText.setText(addressName);

            activityParams.setAddress(address);
            activityParams.setAddressName(addressName);
            activityParams.setLat(latitude);
            activityParams.setLng(longitude);
            // The region id comes from dao, not from the address result.
            activityParams.setRegionId(dao.getLocId());
        }
        /*
        添加图片
         */
        if((requestCode==picRequestCode)&&(resultCode==RESULT_OK)){
            // The path is kept so the next time the picker opens it is passed back as the
            // cover_image extra.
            coverImagePath=data.getStringExtra("image");
            picText.setText("活动海报(有)");

            activityParams.setCoverImage(coverImagePath);
        }
    }
}
