/*
 * onCreate binds the text views, reads the id and state from whichever set of extras the launcher
 * used, and calls fetchData. That sends the members request with JoinInformationLoadCallback and
 * its error pair, which reach the package-visible fields. The edit action opens EventApplyDialog
 * with applyInfo, and the cancel action opens a ChooseDialog whose listener handles the choice.
 * fetchData is final and package-visible, so other classes of this package can call it again.
 */
package com.teltalor.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.ActivityRegistration;
import com.teltalor.view.dialog.ChooseDialog;
import com.teltalor.view.dialog.EventApplyDialog;

/**
 * The user's registration for an event: contact, email, mobile, team (for applyType 1) and the
 * review status. A successful registration can be edited or cancelled. It opens from the event
 * screen ("activityId", "applyType", "applyStatus") and from a group's event row ("event_id",
 * "event_status").
 */
public class EventJoinInformationActivity extends BaseActivity implements View.OnClickListener {

    int activityId;
    int applyType;
    /** 0 signed up, -1 under review, -2 rejected. */
    int applyStatus;
    /**
     * Null until a load succeeds, and the edit action passes it to EventApplyDialog as it is.
     */
    ActivityRegistration applyInfo;
    TextView contactText;
    TextView emailText;
    TextView mobileText;
    TextView teamText;
    TextView statusText;
    /** The edit and cancel actions, shown only for a successful registration. */
    View changeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_join_information);
        ((TextView) findViewById(R.id.title_text)).setText("报名信息");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        contactText = (TextView) findViewById(R.id.txt_contact);
        emailText = (TextView) findViewById(R.id.txt_email);
        mobileText = (TextView) findViewById(R.id.txt_mobile);
        teamText = (TextView) findViewById(R.id.txt_team);
        statusText = (TextView) findViewById(R.id.txt_status);
        changeLayout = findViewById(R.id.lay_change);
        findViewById(R.id.txt_edit).setOnClickListener(this);
        findViewById(R.id.txt_cancel).setOnClickListener(this);

        // The extra from the event screen wins, and event_id is only the fallback. With neither
        // extra present the id is 0.
        activityId = getIntent().getIntExtra("activityId", getIntent().getIntExtra("event_id", 0));
        applyType = getIntent().getIntExtra("applyType", 0);
        // The status follows the same order: applyStatus first, then event_status, and 0 if both
        // are missing, which counts as signed up.
        applyStatus = getIntent().getIntExtra("applyStatus", getIntent().getIntExtra("event_status", 0));
        // Settled once here: with a missing extra applyType is 0 and the team row stays hidden.
        findViewById(R.id.lay_team).setVisibility(applyType == 1 ? View.VISIBLE : View.GONE);
        fetchData();
    }

    final void fetchData() {
        executeRequest(ApiRequests.getActivityMembers(activityId, new JoinInformationLoadCallback(this),
                new JoinInformationLoadErrorCallback(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_edit:
                // Opens with the current applyInfo, type and id; the result of submitting goes to
                // JoinInformationSubmitListener.
                new EventApplyDialog(this, applyInfo, applyType, activityId, new JoinInformationSubmitListener(this))
                        .show();
                break;
            case R.id.txt_cancel:
                // Asks before cancelling, and CancelRegistrationDialogListener receives the
                // choice.
                new ChooseDialog(this, "确定取消报名吗？", "确定", "取消", 0, new CancelRegistrationDialogListener(this))
                        .show();
                break;
        }
    }
}
