/*
 * Collects contact, phone, e-mail and, for team applications, a team name for signing up to an
 * activity. The submit button first validates the form in fetchData and only on success asks for
 * confirmation, whose listener gets this screen; both the cancel text and the back key ask before
 * leaving.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.mine.MineSettingsPolicyActivity;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.ChooseDialog;

public class EventApplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both default to 0 when the extras are missing; applyType decides whether the team field is
     * shown and whether it is required.
     */
    int activityId, applyType;
    EditText contactInput, phoneInput, emailInput, teamInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_apply_activity);
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setVisibility(View.VISIBLE);
        title.setText("编辑报名信息");
        TextView action = (TextView) findViewById(R.id.action);
        action.setVisibility(View.VISIBLE);
        action.setText("提交");
        action.setOnClickListener(this);
        TextView back = (TextView) findViewById(R.id.txt_back);
        back.setVisibility(View.VISIBLE);
        back.setText("取消");
        back.setOnClickListener(this);
        contactInput = (EditText) findViewById(R.id.contact);
        phoneInput = (EditText) findViewById(R.id.phone);
        emailInput = (EditText) findViewById(R.id.email);
        teamInput = (EditText) findViewById(R.id.team);
        activityId = getIntent().getIntExtra("activityId", 0);
        applyType = getIntent().getIntExtra("applyType", 0);
        TextView policy = (TextView) findViewById(R.id.policy);
        policy.setOnClickListener(this);
        // The team input is visible only when applyType is 1.
        if (applyType != 1) {
            teamInput.setVisibility(View.GONE);
        } else teamInput.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves directly; leaving is left to the listener of this confirm
        // dialog.
        new ChooseDialog(this, "确定退出此次编辑？", "确定", "取消", 1, new ExitConfirmListener(this)).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                onBackPressed();
                break;
            case R.id.policy:
                Intent intent = new Intent();
                intent.putExtra("key", 9);
                intent.setClass(this, MineSettingsPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.action:
                if (fetchData())
                    new ChooseDialog(this, "确定要报名参加吗？", "确定", "取消", 1, new ApplyConfirmListener(this)).show();
                break;
        }
    }

    /**
     * Sends nothing: it checks the inputs in order, shows a toast for the first problem and
     * returns true only when all pass. The e-mail is optional, but a non-empty one must contain
     * '@'; the team name is required whenever applyType is not 0.
     */
    private boolean fetchData() {
        boolean can = false;
        if (TextUtils.isEmpty(contactInput.getText().toString())) showToast("请输入联系人姓名");
        else if (!StringUtils.isPhoneNumber(phoneInput.getText().toString())) showToast("请输入11位手机号码");
        else if (!TextUtils.isEmpty(emailInput.getText().toString()) && !emailInput.getText().toString().contains("@"))
            showToast("请输入正确的邮箱格式");
        else if (applyType != 0 && TextUtils.isEmpty(teamInput.getText().toString())) showToast("请输入团队名称");
        else can = true;
        return can;
    }
}
