/*
 * Shows one existing account binding, either a Sina Weibo account (bindType 3) or a phone number
 * (bindType 6), and lets the user remove it. onCreate gets the Umeng social service, builds the
 * views, reads the intent extras and then fills the screen for that type. The listeners it
 * installs call back into fetchData, removeOauth and unbindAccount, which ask for confirmation,
 * drop the platform authorization and send the unbind request. onActivityResult passes SSO results
 * to Umeng and closes this screen with RESULT_OK once a binding request succeeds.
 */
package com.teltalor.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.mine.MinePersonalInfoMyAccountActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.view.dialog.ConfirmDialog2;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

public class BindingActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Chooses the screen variant: 3 for Sina Weibo, 6 for phone. Any other value, including the
	 * default 0, leaves the layout as it was inflated.
	 */
	private int bindType;
	private String bindValue;
	private String bindName;
	private UMSocialService socialService;
	private Button bindButton, addFriendButton;
	boolean isBindingSina = false;
	private TextView titleText;
	private TextView tipsText;
	private TextView messageText;
	private ImageView iconImage;

	public static BindingActivity instance = null;
	/**
	 * Server id of the Sina binding, read from the intent only in the bindType 3 branch; it is 0
	 * when the extra is absent.
	 */
	int sinaBindingId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_binding_weibo_item);
		// This one service instance later handles both removing the authorization and relaying SSO
		// results, so it has to exist before either can happen.
		socialService = UMServiceFactory.getUMSocialService("com.umeng.login",
				RequestType.SOCIAL);
		instance = this;
		// Order matters here: the views must be found before setupBindingViews writes to them, and
		// readIntentExtras must set bindType before the switch reads it.
		initViews();
		readIntentExtras();
		setupBindingViews();
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		bindButton = (Button) findViewById(R.id.binding);
		addFriendButton = (Button) findViewById(R.id.add);
		messageText = (TextView) findViewById(R.id.message);
		iconImage = (ImageView) findViewById(R.id.weiboImg);
		tipsText = (TextView) findViewById(R.id.tips);

		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
	}

	private void readIntentExtras() {
		bindType = getIntent().getIntExtra("bindType", 0);
		isBindingSina = getIntent().getBooleanExtra("isBindingSina", false);
		// Defaults to the logged-in user's phone; the phone branch replaces it with the userPhone
		// extra.
		bindValue = dao.getUser().getPhone();
	}

	private void setupBindingViews() {
		switch (bindType) {
		case 3:
			iconImage.setBackgroundResource(R.drawable.sina);
			titleText.setText("绑定新浪微博");
			sinaBindingId = getIntent().getIntExtra("sinaBindingId", 0);
			bindName = getIntent().getStringExtra("bindName");
			messageText.setText(String.format("已绑定新浪微博：%s", bindName));
			messageText.setGravity(Gravity.CENTER);
			bindButton.setText("解除绑定");
			bindButton.setOnClickListener(new BindingClickListener(this));
			tipsText.setText("系统会为你推荐新浪微博的好友\n你也可以使用新浪微博登录悦跑");
			break;
		case 6:
			iconImage.setBackgroundResource(R.drawable.icon_phone);
			titleText.setText("绑定手机号码");
			bindValue = getIntent().getStringExtra("userPhone");
			messageText.setText(String.format("已绑定手机：%s", bindValue));
			messageText.setGravity(Gravity.CENTER);

			addFriendButton.setVisibility(View.VISIBLE);
			addFriendButton.setText("添加通讯录好友");
			addFriendButton
					.setOnClickListener(new OpenAddFriendClickListener(this));

			bindButton.setText("解除绑定");
			bindButton.setOnClickListener(new BindPhoneClickListener(this));
			tipsText.setText("系统会为你推荐通讯录好友\n你也可以使用此手机号登录悦跑");
			break;
		}
	}

	/**
	 * Asks Umeng to delete the stored authorization for the given platform, and
	 * BindingClientListener receives the outcome.
	 */
	void removeOauth(SHARE_MEDIA platform) {
		socialService.deleteOauth(BindingActivity.this, platform,
				new BindingClientListener(this));
	}

	/**
	 * Only shows the unbind confirmation dialog; BindingSinaListener is the code that acts on the
	 * user's choice.
	 */
	public void fetchData() {
		new ConfirmDialog2(this, "确定解除绑定？",
				new BindingSinaListener(this)).show();
	}

	/**
	 * Sends the unbind request for the current user and passes the platform to the success
	 * callback.
	 */
	public void unbindAccount(int bindingId, SHARE_MEDIA platform) {
		executeRequest(ApiRequests.removeBindingAccount(dao.getUserId(), bindingId,
				new UnbindSuccessCallback(this, platform),
				new UnbindErrorCallback(this)));
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, and then the account settings screen is started.
		super.onBackPressed();
		startActivity(new Intent(this, MinePersonalInfoMyAccountActivity.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Umeng SSO flows return through this activity, so a handler registered for this request
		// code has to receive the result for authorization to finish.
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		// A successful result from the screen started with bindingRequestCode is passed on to this
		// activity's caller.
		if (resultCode == RESULT_OK
				&& requestCode == MinePersonalInfoMyAccountActivity.bindingRequestCode) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Unlike the hardware back key, the title bar's back arrow only finishes this screen and
		// does not open the account screen.
		case R.id.img_back:
			finish();
			break;
		}
	}
}
