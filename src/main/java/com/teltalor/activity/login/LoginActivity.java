/*
 * Runs two login paths that both end with a stored session and RESULT_OK. The password path checks
 * the fields, remembers the account in dao and sends the hashed password. The Sina path authorizes
 * through Umeng and reads the profile into params. It may fetch the avatar through
 * AvatarDownloadThread and AvatarHandler before submitThirdPartyLogin, and fetchUserInfo ends it.
 * The EventBus registration made in onCreate is dropped in onDestroy.
 */
package com.teltalor.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.Stub;
import com.teltalor.event.Token;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.OauthHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with a mobile number or email and a password, or with a Sina Weibo account. A
 * successful login stores the session and finishes with RESULT_OK.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/** Shared with the login callbacks, which dismiss it. */
	static Dialog loadingDialog;

	/** While set, AvatarDownloadThread posts the downloaded avatar to handler. */
	boolean shouldPrompt;

	/**
	 * Created with the screen on the main thread, so posts from the avatar thread are handled
	 * there.
	 */
	Handler handler = new AvatarHandler(this);

	/** The body of the third-party login. */
	Map<String, Object> params = new HashMap<String, Object>();

	/** The file name of the uploaded third-party avatar. */
	String placeholder;

	private EditText accountInput;
	private EditText passwordInput;
	private UMSocialService socialService;

	/**
	 * Distinct codes let onActivityResult tell a finished registration from a finished
	 * basic-information screen.
	 */
	private static final int registerRequestCode = 1;
	private static final int thirdRegisterRequestCode = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		socialService = UMServiceFactory.getUMSocialService("com.umeng.login", RequestType.SOCIAL);
		((TextView) findViewById(R.id.title_text)).setText("登录");
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
		accountInput = (EditText) findViewById(R.id.edit_account);
		passwordInput = (EditText) findViewById(R.id.txt_password);
		// The "account" extra comes from the "already registered" dialogs; otherwise the last
		// account is shown.
		String account = getIntent().getStringExtra("account");
		accountInput.setText(account != null ? account : dao.getAccount());
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.txt_register).setOnClickListener(this);
		findViewById(R.id.txt_forget_password).setOnClickListener(this);
		findViewById(R.id.login_sina).setOnClickListener(this);
		// Registration makes onEventMainThread receive Token posts; it must be matched by the
		// unregister in onDestroy, or the bus keeps this screen alive.
		de.greenrobot.event.EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	/**
	 * A password reset posts the mobile number, which becomes the account to log in with.
	 */
	public void onEventMainThread(Token token) {
		accountInput.setText(token.getMobile());
		passwordInput.setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.btn_login:
			login();
			break;
		case R.id.txt_register:
			startActivityForResult(new Intent(this, EmailMobileRegActivity.class), registerRequestCode);
			break;
		case R.id.txt_forget_password:
			startActivity(new Intent(this, FindPasswordActivity.class));
			break;
		case R.id.login_sina:
			authorize(SHARE_MEDIA.SINA);
			break;
		}
	}

	private void login() {
		String account = accountInput.getText().toString().trim();
		String password = passwordInput.getText().toString();
		// The account is checked before the password, so an empty form reports the account first.
		if (!StringUtils.isPhoneNumber(account) && !StringUtils.isEmail(account)) {
			showToast("请输入正确的手机号码或邮箱");
		} else if (TextUtils.isEmpty(password)) {
			showToast("请输入密码");
		} else {
			// The account is saved before the request goes out, so it is prefilled next time even
			// if this login fails.
			dao.setAccount(account);
			loadingDialog = LoadingDialogFactory.create(this, "正在登录...");
			// Not cancelable, so the user can't leave the dialog while the request runs.
			loadingDialog.setCancelable(false);
			loadingDialog.show();
			// The password is sent hashed, as registration stores it.
			executeRequest(ApiRequests.login(account, StringUtils.md5(password),
					new LoginSuccessCallback(this), new LoginErrorCallback(this)));
		}
	}

	/**
	 * Reuses a stored authorization, otherwise authorizes with the platform first.
	 */
	private void authorize(SHARE_MEDIA media) {
		// With a stored authorization the OAuth step is skipped and the profile is read at once.
		if (OauthHelper.isAuthenticated(this, media)) {
			fetchPlatformInfo(media);
		} else {
			// The Sina SSO handler is set before verifying; onActivityResult later hands the
			// returned result back to it.
			socialService.getConfig().setSsoHandler(new SinaSsoHandler());
			socialService.doOauthVerify(this, media, new ThirdAuthListener(this));
		}
	}

	void fetchPlatformInfo(SHARE_MEDIA media) {
		socialService.getPlatformInfo(this, media, new ThirdUserDataListener(this, media));
	}

	/**
	 * Fills the login body from the platform profile, then uploads the platform avatar if there
	 * is one before logging in.
	 */
	void onPlatformInfo(Map<String, Object> data, SHARE_MEDIA media) {
		params.clear();
		// String.valueOf turns a missing key into the text null rather than leaving the entry out.
		params.put("account_token", String.valueOf(data.get("access_token")));
		// openid is used when present and uid otherwise, so whichever id the platform returned
		// fills account_id.
		params.put("account_id", String.valueOf(data.get("openid") != null ? data.get("openid") : data.get("uid")));
		// 1 is Sina Weibo, as in the account bindings.
		params.put("account_type", 1);
		params.put("account_alias", String.valueOf(data.get("screen_name")));
		Object avatar = data.get("profile_image_url");
		// An empty URL counts as no avatar; shouldPrompt is set before the thread starts so that
		// the downloaded image is posted back to handler.
		if (avatar != null && !TextUtils.isEmpty(avatar.toString())) {
			shouldPrompt = true;
			new AvatarDownloadThread(this, avatar.toString()).start();
		} else {
			submitThirdPartyLogin();
		}
	}

	void submitThirdPartyLogin() {
		// Failures share LoginErrorCallback with the password login.
		executeRequest(ApiRequests.thirdPartyLogin(params, new ThirdLoginDataCallback(this), new LoginErrorCallback(this)));
	}

	/**
	 * Ends a third-party login. Registration requires a city, so an account without a region has
	 * not given its basic information yet and is asked for it first.
	 */
	void fetchUserInfo() {
		loadingDialog.dismiss();
		de.greenrobot.event.EventBus.getDefault().post(new Stub());
		// A null profile id marks missing basic information; that screen's result comes back
		// through onActivityResult.
		if (dao.getUser().getProfileId() == null) {
			startActivityForResult(new Intent(this, ThirdRegisterInfoActivity.class), thirdRegisterRequestCode);
		} else {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The SSO handler registered for this request code, if any, takes the OAuth result; other
		// codes return null and are skipped.
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		// The session is stored either way after the basic information screen.
		if (requestCode == registerRequestCode && resultCode == RESULT_OK || requestCode == thirdRegisterRequestCode) {
			// && binds tighter than ||, so a registration closes this screen only with RESULT_OK,
			// while the basic-information screen closes it whatever its result, even a cancel.
			setResult(RESULT_OK);
			finish();
		}
	}
}
