/*
 * Loads an existing activity by the id from the launching intent, fills an edit form from it, and
 * saves the edited values back to the server. onCreate looks up the views, wires the clicks and
 * requests the activity; showActivityInfo then copies the loaded activityInfo into the form.
 * Pickers and child screens (address search, cover picture) write their results into the form or
 * straight into activityInfo. saveActivity validates the form field by field, copies each accepted
 * value into activityInfo, shows a progress overlay and sends the update; finishIfUpdated opens
 * the detail screen once both activityUpdated and imageUploaded are true.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
import com.teltalor.view.dialog.ConfirmDialog;
import com.teltalor.view.dialog.CreatePhoneDialog;
import com.teltalor.view.dialog.DateTimePickerDialog;
import com.teltalor.view.dialog.IntroduceDialog;
import com.teltalor.view.popup.SportPopupWindow;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ActivityUpdateActivity extends BaseActivity implements View.OnClickListener {

    private String addressName;
    private String addressDetail;
    private String coverImage;
    private int activityId;
    /**
     * Request codes that onActivityResult uses to tell the address search result from the cover
     * picture result; they must stay distinct.
     */
    private int addressRequestCode = 2222;
    private int picRequestCode = 3333;
    private double latitude;
    private double longitude;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so the array must start with Sunday, matching
     * Calendar.SUNDAY being 1.
     */
    private String[] weekDayNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private RelativeLayout progressLayout;
    ProgressBar progressBar;
    private TextView progressText;
    int progressValue;
    private ImageView sportIcon;
    private TextView titleText, backText, picText, noteText, introduceText, addressText, startTimeText, endTimeText,
            actionButton;
    ClearEditText titleInput, operatorInput;
    private ClearEditText phoneInput, costInput;
    /**
     * Both start false; finishIfUpdated leaves the screen only when both have become true.
     */
    boolean activityUpdated, imageUploaded;
    Handler handler = new ActivityUpdateHandler(this);
    SportPopupWindow sportPopup;
    /**
     * Null until the activity is loaded; showActivityInfo, saveActivity, the picture and introduce
     * clicks and onActivityResult all read or change it.
     */
    Activity2 activityInfo;
    TextView rulesText;
    /**
     * Passed to CreatePhoneDialog; showActivityInfo sets it to 1 when the signing flag is empty or
     * "0001", otherwise it stays 0.
     */
    int rulesFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_activity);
        // Defaults to 0 when the extra is missing, and that id is then used for the load, the
        // update and the detail screen.
        activityId = getIntent().getIntExtra("activityId", 0);
        findViews();
        bindListeners();

        titleText.setText("修改活动信息");
        actionButton.setText("修改");

        backText.setText("取消");
        actionButton.setVisibility(View.VISIBLE);
        backText.setVisibility(View.VISIBLE);
        titleInput.addTextChangedListener(new TitleLengthWatcher(this, titleInput, 40));
        operatorInput.addTextChangedListener(new OperatorLengthWatcher(this, operatorInput, 440));

        fetchData();
        sportPopup = new SportPopupWindow(this, sportIcon);
        sportPopup.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Sends the get-activity request for activityId; the result is handed to the two callback
     * objects, each built with this screen.
     */
    private void fetchData() {
        executeRequest(ApiRequests.getActivity(activityId, new ActivityLoadSuccessCallback(this),
                new ActivityLoadErrorCallback(this)));
    }

    /**
     * Requires activityInfo to be set and to carry a start time. Each date is shown as month, day,
     * weekday name, hour and minute: MONTH is zero-based, so March (2) prints as 03, and a
     * Wednesday (DAY_OF_WEEK 4) picks weekDayNames[3].
     */
    final void showActivityInfo() {
        titleInput.setText(activityInfo.getName());
        Calendar startTime = Calendar.getInstance();
        startTime.setTime(activityInfo.getStartTime());
        startTimeText.setText(String.format(Locale.US, "%02d月%02d日（%s） %02d点 %02d分", startTime.get(Calendar.MONTH) + 1,
                startTime.get(Calendar.DAY_OF_MONTH), weekDayNames[startTime.get(Calendar.DAY_OF_WEEK) - 1],
                startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE)));
        // The Date is kept in the tag because saveActivity reads the time from the tag, not from
        // the displayed text.
        startTimeText.setTag(activityInfo.getStartTime());
        Calendar endTime = Calendar.getInstance();
        // With no end time the text falls back to the start time, but the tag below still gets the
        // null end time, so saveActivity asks for an end time until one is picked.
        endTime.setTime(activityInfo.getEndTime() != null ? activityInfo.getEndTime() : activityInfo.getStartTime());
        endTimeText.setText(String.format(Locale.US, "%02d月%02d日（%s） %02d点 %02d分", endTime.get(Calendar.MONTH) + 1,
                endTime.get(Calendar.DAY_OF_MONTH), weekDayNames[endTime.get(Calendar.DAY_OF_WEEK) - 1],
                endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE)));
        endTimeText.setTag(activityInfo.getEndTime());
        // The intro, cover and remarks are not shown in the form; these labels only mark that a
        // value exists.
        if (!TextUtils.isEmpty(activityInfo.getIntro())) introduceText.setText("活动介绍(有)");
        if (!TextUtils.isEmpty(activityInfo.getCoverImage())) picText.setText("活动海报(有)");
        if (!TextUtils.isEmpty(activityInfo.getRemark())) noteText.setText("注意事项(有)");
        // A cost of 0 leaves the cost input empty, and saveActivity turns an empty input back into
        // 0, so an unchanged zero cost round-trips.
        if (activityInfo.getCost() != 0) costInput.setText(activityInfo.getCost() + "");
        addressText.setText(activityInfo.getAddressName());
        if (!TextUtils.isEmpty(activityInfo.getTeamName())) operatorInput.setText(activityInfo.getTeamName());
        if (!TextUtils.isEmpty(activityInfo.getContactInfo())) phoneInput.setText(activityInfo.getContactInfo());
        // TextUtils.isEmpty is checked first, so equals is never called on a null flag.
        if (TextUtils.isEmpty(activityInfo.getSigningFlag()) || activityInfo.getSigningFlag().equals("0001")) {
            rulesText.setText("报名条件(有)");
            rulesFlag = 1;
        }
    }

    private void bindListeners() {
        backText.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        addressText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        introduceText.setOnClickListener(this);
        noteText.setOnClickListener(this);
        picText.setOnClickListener(this);
        sportIcon.setOnClickListener(this);
        rulesText.setOnClickListener(this);
    }

    /**
     * Must run before bindListeners and everything else in onCreate, since every view field used
     * later is assigned here.
     */
    private void findViews() {
        backText = (TextView) findViewById(R.id.txt_back);
        actionButton = (TextView) findViewById(R.id.action);
        titleText = (TextView) findViewById(R.id.title_text);
        sportIcon = (ImageView) findViewById(R.id.sport);
        titleInput = (ClearEditText) findViewById(R.id.activity_title);
        operatorInput = (ClearEditText) findViewById(R.id.operator);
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
        backText = (TextView) findViewById(R.id.txt_back);
        actionButton = (TextView) findViewById(R.id.action);
        titleText = (TextView) findViewById(R.id.title_text);
        sportIcon = (ImageView) findViewById(R.id.sport);
        titleInput = (ClearEditText) findViewById(R.id.activity_title);
        operatorInput = (ClearEditText) findViewById(R.id.operator);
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
        rulesText = (TextView) findViewById(R.id.rules);
    }

    @Override
    public void onClick(View v) {
        // Each clickable view was registered in bindListeners; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.sport:
                // Drops the sport popup 10 pixels below the icon.
                sportPopup.showAsDropDown(v, 0, 10);
                break;
            case R.id.start_time:
                // The picker is handed the text view itself, so whatever it writes into that view
                // is what saveActivity later reads from its tag.
                DateTimePickerDialog dialog4 = new DateTimePickerDialog(startTimeText);
                dialog4.setCanceledOnTouchOutside(true);
                dialog4.show();
                break;
            case R.id.end_time:
                DateTimePickerDialog dialog3 = new DateTimePickerDialog(endTimeText);
                dialog3.setCanceledOnTouchOutside(true);
                dialog3.show();
                break;
            case R.id.address:
                startActivityForResult(new Intent(this, SearchAddressActivity.class), addressRequestCode);
                break;
            case R.id.txt_back:
                // Cancel and save never act directly here; the work is left to the listener given
                // to the confirm dialog.
                new ConfirmDialog(this, "提示", "确定取消活动的修改吗？", "确定", "不取消", new CancelEditListener(this)).show();
                break;
            case R.id.action:
                new ConfirmDialog(this, "提示", "确定保存活动的修改吗？", "确定", "取消", new SaveConfirmListener(this))
                        .show();
                break;
            case R.id.rules:
                CreatePhoneDialog dialog = new CreatePhoneDialog(this, rulesFlag, new RulesConfirmListener(this),
                        new RulesCancelListener(this));
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.pic:
                // Passes the activity's sport id so the picture screen loads covers for that
                // sport; the chosen image comes back in onActivityResult under picRequestCode.
                startActivityForResult(
                        new Intent(this, ChoosePicActivity.class).putExtra("sportId", activityInfo.getSportId()),
                        picRequestCode);
                break;
            case R.id.introduce:
                // The same dialog serves both fields; the fourth argument is 1 for the
                // introduction and 0 for the remarks.
                new IntroduceDialog(this, introduceText, noteText, 1, activityInfo).show();
                break;
            case R.id.note:
                new IntroduceDialog(this, introduceText, noteText, 0, activityInfo).show();
                break;
        }
    }

    /**
     * Does nothing until both flags are true; once they are, it opens the detail screen with the
     * id and current cover image and closes this one.
     */
    final void finishIfUpdated() {
        if (activityUpdated && imageUploaded) {
            progressText.setText("修改成功");
            startActivity(new Intent(this, ActivityDetailActivity.class).putExtra("activityId", activityId)
                    .putExtra("cover_image", activityInfo.getCoverImage()));
            finish();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Each value that
     * passes is written into activityInfo at once, so a later failure leaves the earlier fields
     * already changed in activityInfo though nothing is sent.
     */
    final void saveActivity() {
        String title = titleInput.getText().toString();
        String address = addressText.getText().toString();
        String cost = costInput.getText().toString();
        String operator = operatorInput.getText().toString();
        String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(title)) showToast("请填写活动主题");
        else if (StringUtils.getCharWeight(title) < 4) showToast("主题不符合字数要求");
        else {
            activityInfo.setName(title);
            if (TextUtils.isEmpty(operator)) showToast("请填写组织者名称");
            else {
                activityInfo.setTeamName(operator);
                if (TextUtils.isEmpty(phone)) showToast("请填写联系电话");
                else {
                    activityInfo.setContactInfo(phone);
                    // Times come from the view tags, never from the text; a null tag means no time
                    // was chosen.
                    Date startTime = (Date) startTimeText.getTag();
                    if (startTime == null) showToast("请设置活动时间");
                    else {
                        activityInfo.setStartTime(startTime);
                        Date endTime = (Date) endTimeText.getTag();
                        if (endTime == null) showToast("请选择活动结束时间");
                        else {
                            activityInfo.setEndTime(endTime);
                            if (TextUtils.isEmpty(address)) showToast("请填写活动集合地点");
                            else {
                                // An empty cost means 0; text such as "12.5" becomes 12.5, and
                                // anything Double.parseDouble rejects stops the save with a toast
                                // before any progress UI appears.
                                if (TextUtils.isEmpty(cost)) activityInfo.setCost(0);
                                else try {
                                    activityInfo.setCost(Double.parseDouble(cost));
                                } catch (NumberFormatException e) {
                                    showToast("费用格式不正确");
                                    return;
                                }
                                // The overlay is reset and the save button disabled so a second
                                // tap cannot send another update meanwhile; the progress thread
                                // runs alongside the request.
                                progressLayout.setVisibility(View.VISIBLE);
                                progressBar.setProgress(0);
                                progressValue = 0;
                                progressText.setText("修改中");
                                actionButton.setClickable(false);
                                new Thread(new UpdateProgressRunnable(this)).start();
                                executeRequest(ApiRequests.updateActivity(activityInfo, activityId,
                                        new UpdateSuccessCallback(this), new UpdateErrorCallback(this)));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results are taken only with RESULT_OK; a cancelled child screen leaves the form and
        // activityInfo unchanged.
        if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            latitude = data.getDoubleExtra("lat", 0);
            longitude = data.getDoubleExtra("lon", 0);
            addressName = data.getStringExtra("address_name");
            addressDetail = data.getStringExtra("address");
            addressText.setText(addressName);
            activityInfo.setAddress(addressDetail);
            activityInfo.setAddressName(addressName);
            activityInfo.setLat(latitude);
            activityInfo.setLng(longitude);
            // The region comes from the stored location id, not from the picked address.
            activityInfo.setRegionId(dao.getLocId());
        }
        if (requestCode == picRequestCode && resultCode == RESULT_OK) {
            coverImage = data.getStringExtra("image");
            picText.setText("活动海报(有)");
            // Only the image string is stored; picText just marks that a cover exists.
            activityInfo.setCoverImage(coverImage);
        }
    }
}
