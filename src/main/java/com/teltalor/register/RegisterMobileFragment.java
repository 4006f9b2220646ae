/*
 * First registration step: the user enters a mobile number, an SMS code and a password. The verify
 * button checks the number's format and asks the server whether it is taken.
 * ExistingAccountCallback handles a taken number, and PhoneCheckErrorCallback treats a 404 as free
 * and calls sendVerifyCode. SendCodeCallback then starts the countdown. The next button checks the
 * code with the server, and PasswordStepCallback then checks the password and opens the next step.
 * The callbacks reach phoneInput, verifyButton and countdown directly through package access.
 */
package com.teltalor.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.mine.MineSettingsPolicyActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.util.StringUtils;

import java.util.Timer;

public class RegisterMobileFragment extends BaseFragment implements View.OnClickListener
{
	/**********************************************************************************************
	 *	\brief	注册第一步，要求用户使用手机号进行注册。
	 *********************************************************************************************/

	EditText				phoneInput;				///<	用户输入的手机号码
	private EditText		verifyCodeInput;		///<	用户输入的验证码
	private EditText		passwordInput;			///<	用户输入的密码
	TextView				verifyButton;			///<	获取验证码的按钮
	private TextView		nextButton;				///<	下一步的按钮
	CountdownTimer			countdown;				///<	获取验证码的倒计时器

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.register_mobile, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		bindViews(view);
		// initCountdown adds listeners to verifyButton and nextButton, so bindViews must run first
		// or those fields are still null.
		initCountdown();

		view.findViewById(R.id.serve).setOnClickListener(this);
	}

	/**
	 * \brief : 绑定布局里的控件
	 * @param view 布局的view实例
	 */
	private void bindViews(View view) {
		phoneInput = (EditText)view.findViewById(R.id.edit_phone_number);
		verifyCodeInput = (EditText)view.findViewById(R.id.edit_verify_code);
		passwordInput = (EditText)view.findViewById(R.id.txt_password);
		verifyButton = (TextView)view.findViewById(R.id.txt_get_verify);
		nextButton = (TextView)view.findViewById(R.id.next);
	}

	/**
	 * \brief : 初始化获取验证码的倒计时器并绑定事件
	 */
	private void initCountdown()
	{
		// 60000 ms in total with 1000 ms ticks gives about sixty onTick updates before onFinish
		// makes the button clickable again.
		countdown = new CountdownTimer(this, 60000, 1000);
		verifyButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			/*获取验证码按钮*/
			case R.id.txt_get_verify:
				// Disabled before anything else so repeated taps cannot start overlapping checks.
				// The invalid-format branch, or the callbacks, turn it back on.
				verifyButton.setClickable(false);
				String mobile = phoneInput.getText().toString();
				if(StringUtils.isPhoneNumber(mobile))
					DzApplication.submitRequest(ApiRequests.checkMobileAvailable(mobile, new ExistingAccountCallback(this, mobile), new PhoneCheckErrorCallback(this)));
				else
				{
					verifyButton.setClickable(true);
					showToast("请输入正确格式的手机号码");
				}
				break;
			/*下一步按钮*/
			case R.id.next:
				String number = phoneInput.getText().toString();
				String verifyCode = verifyCodeInput.getText().toString();
				String password = passwordInput.getText().toString();
				// The password is not checked here. Its length rule runs in PasswordStepCallback,
				// and only after the server accepts the code.
				DzApplication.submitRequest(ApiRequests.getCaptchaForType(verifyCode, number, new PasswordStepCallback(this, password, number), new VerifyCodeErrorCallback(this)));
				break;
			case R.id.serve:
				startActivity(new Intent(getActivity(),MineSettingsPolicyActivity.class)
								.putExtra("key",3));

				break;
		}
	}

	/**
	 * \brief : 开始获取验证码的倒计时
	 */
	public void startCountdown() {
		// Each call makes a new Timer; the task runs once, 500 ms later, on that Timer's thread
		// and calls countdown.start().
		Timer timer = new Timer();
		timer.schedule(new CountdownTask(this), 500);
	}

	/**
	 * \brief : 发送验证码
	 */
	public void sendVerifyCode() {
		// Reads phoneInput again instead of reusing the number that was checked, so an edit made
		// during the check is what gets sent.
		submitRequest(ApiRequests.getCaptcha(phoneInput.getText().toString(), new SendCodeCallback(this), new SendFailCallback(this)));
	}
}
