/*
 * Binds a phone number to the current account using an SMS verification code. Verify-only mode
 * (flag 1) hides the tip and the password field and checks the code with checkMobileBinding. Any
 * other flag runs the full bind flow through bindMobile, which requires a password unless the
 * user's level is 0. The phone field is prefilled from the SIM's line number when that number
 * parses as a phone number. The send-code button checks the format before requesting a captcha,
 * and fetchData schedules the countdown task after a short delay.
 */
package com.teltalor.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.util.StringUtils;

import java.util.Timer;

public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener {
	
	EditText phoneInput;
	private EditText passwordInput;
	private EditText verifyCodeInput;
	TextView verifyCodeButton;
	private ImageView backButton;
	private TextView actionButton;
	private TextView titleText;
	private TextView tipsText;
	/**
	 * Read from the intent extra "flag": 1 selects verify-only mode, and any other value selects
	 * the full bind flow.
	 */
	private int flag;
	SmsCountDownTimer countDownTimer;

	/**
	 * A value of 1 means a password must be entered; setupMode lowers it to 0 for level-0 users,
	 * and the value is sent with the bindMobile request.
	 */
	private int passwordMode = 1;
	public static int MODE_NORMAL = 0;
	public static int MODE_SIMPLE = 1;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.bind_phone);
		initViews();
		setupListeners();
		flag = getIntent().getIntExtra("flag", 0);
		setupMode();
		titleText.setText("绑定手机");
		// A 60 000 ms span with a 1 000 ms interval gives 60 ticks of one second each.
		countDownTimer = new SmsCountDownTimer(this, 60000, 1000); 
		// Prefills the SIM line number only when it passes the phone check, either as it is or
		// with +86 removed; otherwise the field is left empty.
		phoneInput.setText(getPhoneNumber());
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageView) findViewById(R.id.img_back);
		phoneInput = (EditText) findViewById(R.id.edit_phone_number);
		actionButton = (TextView) findViewById(R.id.action);
		passwordInput = (EditText) findViewById(R.id.txt_password);
		verifyCodeInput = (EditText) findViewById(R.id.edit_verify_code);
		verifyCodeButton = (TextView) findViewById(R.id.txt_get_verify);
		tipsText = (TextView) findViewById(R.id.txt_tips);
	}

	private void setupListeners() {
		verifyCodeButton.setOnClickListener(this);
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setText("确定");
		actionButton.setOnClickListener(this);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
	}

	private void setupMode() {
		// Verify-only mode needs neither the tip nor the password field.
		if (flag == 1) {
			tipsText.setVisibility(View.GONE);
			passwordInput.setVisibility(View.GONE);
		}
		// The device keeps no password: a phone or email account (level 0) has one, a Sina account
		// none.
		else if (Integer.valueOf(0).equals(dao.getUser().getLevel())) { 
			passwordMode = 0;
			tipsText.setText("绑定后，你可以用此手机号码和现有的密码登录");
			passwordInput.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.action:
			// Verify-only mode needs just the code; the phone number is sent exactly as typed.
			if (flag == 1) {
				if (TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
					showToast("请输入验证码");
				}
				else {
					executeRequest(ApiRequests.checkMobileBinding(phoneInput.getText().toString(), verifyCodeInput.getText().toString(), new BindPhoneSuccessCallback(this),
							new BindPhoneErrorCallback(this)));
				}
			}
			else {
				if (TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
					showToast("请输入验证码");
				}
				else if (passwordMode == 1 && TextUtils.isEmpty(passwordInput.getText().toString())) {
					showToast("请输入密码");
				}
				else {
					executeRequest(ApiRequests.bindMobile(phoneInput.getText().toString(), verifyCodeInput.getText().toString(), passwordInput.getText().toString(), passwordMode,
							new BindSuccessCallback(this), new BindPhoneExistCallback(this)));
				}
			}
			break;
		case R.id.img_back:
			finish();
			break;
		case R.id.txt_get_verify:
			// The format is checked before any code is requested, so this button never passes an
			// invalid number to getCaptcha.
			if (StringUtils.isPhoneNumber(phoneInput.getText().toString())) {
				sendVerifyCode();
			}
			else {
				showToast("手机号码格式错误， 请输入正确的手机号码");
			}
			break;
		}
	}

	public void fetchData() {
        // java.util.Timer runs PhoneCountdownTask on its own background thread after a 500 ms
        // delay, not on the UI thread.
        new Timer().schedule(new PhoneCountdownTask(this), 500);
	}

	public void sendVerifyCode() {
		executeRequest(ApiRequests.getCaptcha(phoneInput.getText().toString(), new SendCodeSuccessCallback(this),
				new SendCodeErrorCallback(this)));
	}

	public String getPhoneNumber() {
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String phoneNumber;
		phoneNumber = telManager.getLine1Number();
		// the number is not available on every device
		if (phoneNumber == null) {
			phoneNumber = "";
		}
		// Example: +86 followed by an 11-digit number fails the first check; with +86 removed the
		// bare number is kept if StringUtils.isPhoneNumber accepts it, and anything still rejected
		// becomes empty.
		if (!StringUtils.isPhoneNumber(phoneNumber)) {
			if (StringUtils.isPhoneNumber(phoneNumber.replace("+86", ""))) {
				phoneNumber = phoneNumber.replace("+86", "");
			}
			else {
				phoneNumber = "";
			}
		}
		return phoneNumber;
	}
}
