/*
 * Recovers a forgotten password by email or by phone, chosen with a radio tab group. The phone tab
 * shows a captcha row; its send button checks the number's format, disables itself and requests an
 * SMS code. Next on the phone tab submits the captcha and number for checking. Next on the email
 * tab checks the address format, shows a loading dialog that cannot be cancelled and asks the
 * server about the address. fetchData starts the countdown task after a 500 ms delay.
 */
package com.teltalor.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.Timer;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * Created in onCreate with a 60 000 ms span and 1 000 ms ticks.
	 */
	ResendCountDownTimer countDownTimer;
	private View divider;
	EditText inputField;
	private EditText captchaInput;
	private RadioGroup tabGroup;
	/**
	 * Holds the input as it was captured at the latest Next tap, before either request is sent.
	 */
	public String account;
	private LinearLayout captchaLayout;
	TextView sendButton;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.login_forget_password);
		ImageView backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new FindPasswordBackClickListener(this));
		loadingDialog = LoadingDialogFactory.create(this, "重置邮件发送中");
		// setCancelable(false) keeps the back key from dismissing the dialog, so it stays up until
		// code calls dismiss.
		loadingDialog.setCancelable(false);

		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("找回密码");
		findViewById(R.id.next).setOnClickListener(this);
		tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
		tabGroup.setOnCheckedChangeListener(this);
		inputField = (EditText) findViewById(R.id.txt_input);
		countDownTimer = new ResendCountDownTimer(this, 60000, 1000);
		captchaLayout = (LinearLayout) findViewById(R.id.lay_captcha);
		sendButton = (TextView) findViewById(R.id.txt_send);
		sendButton.setOnClickListener(this);
		captchaInput = (EditText) findViewById(R.id.txt_captcha);
		divider = findViewById(R.id.line);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Switching tabs clears the input and swaps its icon and hint; the captcha row and divider
		// are shown only for phone.
		switch (checkedId) {
		case R.id.email_reg:
			captchaLayout.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			inputField.setText("");
			inputField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_email, 0, 0, 0);
			inputField.setHint("注册的邮箱");
			break;
		case R.id.phone_reg:
			captchaLayout.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			inputField.setText("");
			inputField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_mobile, 0, 0, 0);
			inputField.setHint("注册的手机号码");
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.next:
			account = inputField.getText().toString();
			String  captcha = captchaInput.getText().toString();
			// The phone path sends the typed captcha and number to the server for checking; only
			// the email path checks the format locally.
			if (tabGroup.getCheckedRadioButtonId() == R.id.phone_reg) {
				// check captcha
				DzApplication.addRequest(ApiRequests.getCaptchaForType(captcha, account, new FindPasswordSuccessCallback(this), new FindPasswordErrorCallback2(this)));
			} else {
				if(StringUtils.isEmail(account)) {
					// The dialog is shown just before the email request is queued.
					loadingDialog.show();
					DzApplication.addRequest(ApiRequests.checkEmailAvailable(account, new FindPasswordSuccessCallback2(this), new EmailCheckListener(this)));
				} else {
					showToast("请输入正确的邮箱格式");
				}
			}
			break;
		case R.id.txt_send:
			// Send acts only on the phone tab; on the email tab a tap does nothing.
			if (tabGroup.getCheckedRadioButtonId() == R.id.phone_reg) {
				if (!StringUtils.isPhoneNumber(inputField.getText().toString())) {
					showToast("请输入正确格式的手机号码");
				} else {
					// The button is made unclickable before the request so that a second tap
					// cannot send another code; it stays that way until other code enables it
					// again.
					sendButton.setClickable(false);
					sendCode();
				}
			}
			break;
		}
	}

	public void fetchData() {
		// TimerStartTask runs after 500 ms on the Timer's background thread.
		new Timer().schedule(new TimerStartTask(this), 500);
	}

	public void sendCode() {
		// Requests an SMS code for the number currently in the field, read again here rather than
		// taken from account.
		executeRequest(ApiRequests.getCaptcha(inputField.getText().toString(), new SmsSendSuccessListener(this),
				new SmsSendFailListener(this)));
	}
}
