/*
 * Lets the user set a new password for the mobile number passed in the number argument. Both input
 * fields are watched, and the confirm button is clickable only while both hold text. On click, the
 * new password must be 6 to 20 characters and equal to the confirmation. Then its MD5 and the
 * mobile number go to ApiRequests.changePassword, with RegisterSuccessListener and
 * RegisterFailListener handling the result.
 */
package com.teltalor.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.api.ApiRequests;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordFragment extends BaseFragment implements TextWatcher, View.OnClickListener
{
	/**********************************************************************************************
	 *	\brief	重置密码，用户在获取到验证码之后，弹出此新建实例供用户填写新密码
	 *********************************************************************************************/

	private TextView makeSureButton;					///<	确定按钮
	private EditText newPasswordInput;					///<	输入新密码
	private EditText confirmInput;						///<	确定输入
	private String newPassword;							///<	新输入的密码
	private String confirmPassword;						///<	再一次新密码确定
	String mobile;										///<	被修改密码的用户手机号

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.reset_password, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		((TextView) view.findViewById(R.id.title_text)).setText("设置新密码");

		// The fragment must be created with arguments holding a number string.
		mobile = getArguments().getString("number");
		makeSureButton = (TextView) view.findViewById(R.id.makeSure);
		makeSureButton.setOnClickListener(this);
		// Stays unclickable until afterTextChanged finds text in both fields.
		makeSureButton.setClickable(false);
		newPasswordInput = (EditText) view.findViewById(R.id.inputNum);
		confirmInput = (EditText) view.findViewById(R.id.inputNumAgain);
		newPasswordInput.addTextChangedListener(this);
		confirmInput.addTextChangedListener(this);
	}

	/**
	 * Required by TextWatcher; only afterTextChanged does any work.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void afterTextChanged(Editable s)
	{
		newPassword = newPasswordInput.getText().toString();
		confirmPassword = confirmInput.getText().toString();
		// Only emptiness is tested, so one character in each field already enables the button; the
		// length and match rules wait for the click.
		if (!"".equals(newPassword) && !"".equals(confirmPassword))
		{
			makeSureButton.setClickable(true);
			makeSureButton.setBackgroundResource(R.drawable.button_checked);
		}
		else
		{
			makeSureButton.setClickable(false);
			makeSureButton.setBackgroundResource(R.drawable.button_normal);
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			/*确定按钮, 提交新密码信息*/
			case R.id.makeSure:
				// Both fields are read again at click time instead of relying on the values cached
				// by afterTextChanged.
				newPassword = newPasswordInput.getText().toString();
				confirmPassword = confirmInput.getText().toString();
				/*密码长度为6-20位*/
				if(newPassword.length() >= 6 && newPassword.length() <= 20)
					if(newPassword.equals(confirmPassword))
					{
						// Reached only when the password is 6 to 20 characters and equals the
						// confirmation. A 21-character password or a mismatch shows a toast and
						// sends nothing.
						Map<String, String> params = new HashMap<>();
						// Only the MD5 hash is sent, hashed the same way PasswordStepCallback
						// hashes the registration password.
						params.put("password", StringUtils.md5(newPassword));
						params.put("mobile", mobile);
						DzApplication.submitRequest(ApiRequests.changePassword(params, new RegisterSuccessListener(this), new RegisterFailListener(this)));
					}
					else
						showToast("两次输入的密码不一致");
				else
					showToast("密码长度必须在6-20位之间");
				break;
		}
	}
}
