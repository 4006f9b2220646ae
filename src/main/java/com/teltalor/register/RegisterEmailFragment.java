/*
 * First registration step: takes an email and password, checks the email format locally on Next,
 * then asks the server whether the email exists. The check has two outcomes. EmailExistsListener
 * handles success, meaning the email is taken. RegisterErrorListener handles errors, where a 404
 * leads to the basic-info step. The serve link opens MineSettingsPolicyActivity with key 3.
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

public class RegisterEmailFragment extends BaseFragment implements View.OnClickListener {

	private EditText emailInput;
	private EditText passwordInput;
	private TextView nextButton;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.register_email, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		bindViews(view);
		setNextListener();
		view.findViewById(R.id.serve).setOnClickListener(this);
	}

	private void bindViews(View v) {
		emailInput = (EditText) v.findViewById(R.id.email);
		passwordInput = (EditText) v.findViewById(R.id.txt_password);
		nextButton = (TextView) v.findViewById(R.id.next);
	}

	private void setNextListener() {
		nextButton.setOnClickListener(this);
	}

	@Override 
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next:
			String email = emailInput.getText().toString();
			String password = passwordInput.getText().toString();
			// Only the email is validated here; password length is checked later, and only in
			// RegisterErrorListener's 404 branch.
			if (StringUtils.isEmail(email)) {
				// Email and password are read at click time and handed to the listeners, so later
				// edits to the fields do not change what they use.
				DzApplication.addToRequestQueue(ApiRequests.checkEmail(
						email,
						new EmailExistsListener(this, email),
						new RegisterErrorListener(this, password, email)));
			} else {
				showToast("请输入正确的邮箱格式");
			}
			break;

		case R.id.serve:
			startActivity(new Intent(getActivity(), MineSettingsPolicyActivity.class).putExtra("key", 3));
			break;
			
		default:
			break;
		}
	}
}
