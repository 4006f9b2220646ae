/*
 * Collects the old password and the new one twice, checks them locally, then sends both as MD5
 * values through ApiRequests.updateUser while a progress dialog is shown. Both the action button
 * and the keyboard Done action on the confirm field call fetchData. The change callbacks receive
 * the activity and can reach progressDialog.
 */
package com.teltalor.activity.mine;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MineChangePasswordActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;

    /**
     * Stays null until the first valid submission creates it in fetchData.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_setting_change_password);
        ((TextView) findViewById(R.id.title_text)).setText("修改密码");

        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);

        oldPasswordInput = (EditText) findViewById(R.id.old);
        newPasswordInput = (EditText) findViewById(R.id.newFirst);
        confirmPasswordInput = (EditText) findViewById(R.id.newConfirm);
        confirmPasswordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        confirmPasswordInput.setOnEditorActionListener(this);

        TextView view = (TextView) findViewById(R.id.action);
        view.setVisibility(View.VISIBLE);
        view.setText("确定");
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.action:
                fetchData();
                break;
            default:
                break;
        }
    }

    private void fetchData() {
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();

        // A request is sent only for a new password of 6 to 20 characters that matches the
        // confirmation and differs from the old one. An empty old password is not checked here:
        // old "" with new "abcdef" typed twice is sent.
        if (newPassword.equals(confirmPassword)
                && newPassword.length() > 5 && newPassword.length() < 21
                && !newPassword.equals(oldPassword)
                ) {

            requestPasswordChange(oldPassword, newPassword);
            // The dialog is created right after the request is queued, and because cancelable is
            // false the user cannot dismiss it.
            progressDialog = ProgressDialog.show(this, "Loading...", "请等待", true, false);


        } else if (TextUtils.isEmpty(oldPassword)) {
            // Every input that fails the first test reaches one of these branches, and only the
            // first failing rule is reported. For example, an empty confirmation with a
            // 4-character new password reports the missing confirmation, not the length.
            showToast("请输入旧密码");
        } else if (TextUtils.isEmpty(newPassword)) {
            showToast("请输入新密码");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            showToast("请再次输入新密码");
        } else if (! (newPassword.length() >= 6 && newPassword.length() <= 20) ) {
            // This branch covers lengths below 6 and above 20.
            showToast("密码长度不得少于六位");
        }else if (!newPassword.equals(confirmPassword)) {
            showToast("两次设置的密码不一致");
        } else if (newPassword.equals(oldPassword)) {
            showToast("新密码不能为旧密码");
        }


    }

    private void requestPasswordChange(String oldPassword, String newPassword) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Both passwords are sent only as StringUtils.md5 values.
        params.put("old_password", StringUtils.md5(oldPassword));
        params.put("new_password", StringUtils.md5(newPassword));

        executeRequest(ApiRequests.updateUser(params, new ChangePasswordSuccessCallback(this), new ChangePasswordErrorCallback(this)));
    }

    /**
     * Returns true for every action, consuming it; only IME_ACTION_DONE, which onCreate set on the
     * confirm field, calls fetchData.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                fetchData();
                break;
            default:
                break;
        }

        return true;
    }

}
