/*
 * Full-screen form for editing a registration's contact name, phone and email, plus the team name
 * in edit mode 1, prefilled from the given registration. Saving validates the fields, then opens a
 * ChooseDialog whose SaveConfirmCallback builds newEvent and sends the update. Leaving opens
 * another ChooseDialog whose CancelEditCallback dismisses the form. The inputs, editMode, eventId,
 * listener and newEvent are package-visible because those callbacks read and write them.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalor.R;
import com.teltalor.activity.mine.MineSettingsPolicyActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.model.ActivityRegistration;
import com.teltalor.util.StringUtils;

public class EventApplyDialog extends Dialog implements View.OnClickListener {

    EditText contactInput;
    EditText phoneInput;
    EditText emailInput;
    EditText teamInput;
    Context context;
    /**
     * A value of 1 shows the team field and saves it; any other value hides the field.
     */
    int editMode;
    int eventId;
    EventInfoListener listener;
    /**
     * Built by SaveConfirmCallback from the inputs; the registration passed to the constructor is
     * used only for prefilling.
     */
    ActivityRegistration newEvent;
    private ActivityRegistration event;

    public EventApplyDialog(Context context, ActivityRegistration event, int editMode, int eventId, EventInfoListener listener) {
        super(context, R.style.CustomDialog);

        this.context = context;
        this.listener = listener;
        this.event = event;
        this.editMode = editMode;
        this.eventId = eventId;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_apply_activity);


        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Both width and height take the full screen size from DataManager.
        lp.width = DataManager.getInstance().getScreenWidth();

        // 设置高度
        lp.height = DataManager.getInstance().getScreenHeight();

        TextView titleText = (TextView) findViewById(R.id.title_text);

        contactInput = (EditText) findViewById(R.id.contact);
        phoneInput = (EditText) findViewById(R.id.phone);
        emailInput = (EditText) findViewById(R.id.email);
        teamInput = (EditText) findViewById(R.id.team);
        findViewById(R.id.policy).setOnClickListener(this);
        TextView action = (TextView) findViewById(R.id.action);
        action.setOnClickListener(this);
        action.setVisibility(View.VISIBLE);
        action.setText("保存");


        TextView back = (TextView) findViewById(R.id.txt_back);
        back.setVisibility(View.VISIBLE);
        back.setText("取消");
        back.setOnClickListener(this);

        contactInput.setText(event.getContact());
        phoneInput.setText(event.getPhoneNum());
        emailInput.setText(event.getContactEmail());
        if (editMode == 1) {
            teamInput.setText(event.getTeamName());
        } else {
            teamInput.setVisibility(View.GONE);
        }

        titleText.setText("修改报名信息");

        setCanceledOnTouchOutside( true );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                // Confirmation is asked only after validation passes, so a rejected field shows
                // its toast and the form stays open.
                if (validateInput()) {
                    new ChooseDialog(context,
                            "确定修改报名信息吗？",
                            "确定", "取消", 1, new SaveConfirmCallback(this)).show();
                }
                break;
            case R.id.txt_back:
                // Leaving also goes through a ChooseDialog, which receives CancelEditCallback to
                // dismiss this form.
                new ChooseDialog(context,
                        "确定退出此次编辑？",
                        "确定", "取消", 1,new CancelEditCallback(this)).show();
                break;
            case R.id.policy:
                Intent intent = new Intent();
                intent.putExtra("key", 9);
                intent.setClass(context, MineSettingsPolicyActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast: contact non-empty,
     * phone accepted by StringUtils.isPhoneNumber, email containing an '@', and team name
     * non-empty whenever editMode isn't 0.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(contactInput.getText().toString())) {
            Toast.makeText(context, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!StringUtils.isPhoneNumber(phoneInput.getText().toString())) {
            Toast.makeText(context, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (emailInput.getText().toString() == null || !emailInput.getText().toString().contains("@")) {
            Toast.makeText(context, "请输入正确的邮箱格式", Toast.LENGTH_SHORT).show();
            return false;
        } else if (editMode != 0 && TextUtils.isEmpty(teamInput.getText().toString())) {
            Toast.makeText(context, "请输入团队名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
