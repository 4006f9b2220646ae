/*
 * Shows which login accounts the current user has bound (phone, email, Sina) and starts binding or
 * unbinding flows for them. onCreate reads the user's level into bindState, and showBindingState
 * uses it to pick which rows are visible, then requests the binding list from the server. Tapping
 * a row either opens a binding screen or runs Sina authorization through the Umeng social service,
 * which fetches platform info once authorized. onActivityResult passes SSO results back to the
 * Umeng handler and redraws the rows after a successful phone or binding screen.
 */
package com.teltalor.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.login.BindingActivity;
import com.teltalor.activity.login.BindingPhoneActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.AccountInfo;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.OauthHelper;

import java.util.ArrayList;

public class MinePersonalInfoMyAccountActivity extends BaseActivity implements View.OnClickListener {
    private UMSocialService socialService;

    TextView phoneText;
    TextView sinaText;

    private TextView regPhoneText;
    private TextView regEmailText;
    TextView regSinaText;
    AccountInfo currentUser;
    /**
     * 用户绑定的手机号
     */
    String userPhone;
    int sinaBindingId;
    String bindName;
    ArrayList<AccountInfo> userList = new ArrayList<AccountInfo>();

    boolean hasPhone = false;
    boolean hasSina = false;
    /**
     * Request code for the BindingActivity screen. onActivityResult compares results against it
     * before redrawing the binding state.
     */
    public static int bindingRequestCode = 5678;
    /**
     * Holds the most recently created screen so other classes can reach it. It is set in onCreate.
     */
    public static MinePersonalInfoMyAccountActivity instance = null;
    /**
     * Set once from the user's level in onCreate. It is reused unchanged by onResume and
     * onActivityResult.
     */
    int bindState = 0;
    /**
     * Request code for BindingPhoneActivity, which is also checked in onActivityResult.
     */
    private int phoneRequestCode = 1234;
    int shareType;
    /** The loading dialog of a binding request, if one is shown. */
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_personal_info_account);
        // The same social service instance is used for OAuth, for fetching platform info and for
        // looking up the SSO handler in onActivityResult.
        socialService = UMServiceFactory.getUMSocialService("com.umeng.login", RequestType.SOCIAL);
        instance = this;
        ((TextView)findViewById(R.id.title_text)).setText("账号绑定");
        initViews();
        bindState = dao.getUser().getLevel();
        showBindingState();
    }


    /**
     * 按账号类型显示绑定信息（0：手机或邮箱注册，1：新浪账号）
     */
    private void showBindingState() {
        switch (bindState) {
            case 0:
                // An empty city field is treated as a phone registration. The province field is
                // then read as the phone number, so a user whose city is "" and province is a
                // number sees only the registered-phone row plus the Sina row.
                if (TextUtils.isEmpty(dao.getUser().getCity())) {
                    hasPhone = true;
                    userPhone = dao.getUser().getProvince();
                    regPhoneText.setText("手机号码（" + dao.getUser().getProvince() + "）");
                    regPhoneText.setVisibility(View.VISIBLE);
                    regEmailText.setVisibility(View.GONE);
                    regSinaText.setVisibility(View.GONE);
                    phoneText.setVisibility(View.GONE);
                    sinaText.setVisibility(View.VISIBLE);
                    loadUserInfo(bindState);
                } else {

                    // For an email registration, the phone row becomes a bind entry. It shows the
                    // number only when the province field holds one; otherwise hasPhone stays
                    // false and tapping the row starts phone binding.
                    if (TextUtils.isEmpty(dao.getUser().getProvince())) {
                        hasPhone = false;
                    } else {
                        hasPhone = true;
                        userPhone = dao.getUser().getProvince();
                        phoneText.setText("手机号码（" + dao.getUser().getProvince() + "）");
                    }
                    regEmailText.setText("邮箱（" + dao.getUser().getCity() + "）");
                    regPhoneText.setVisibility(View.GONE);
                    regEmailText.setVisibility(View.VISIBLE);
                    regSinaText.setVisibility(View.GONE);
                    phoneText.setVisibility(View.VISIBLE);
                    sinaText.setVisibility(View.VISIBLE);
                    loadUserInfo(bindState);

                }
                break;
            // A Sina account hides its own Sina entry and keeps the phone row available for
            // binding.
            case 1:
                loadUserInfo(bindState);
                regPhoneText.setVisibility(View.GONE);
                regEmailText.setVisibility(View.GONE);
                regSinaText.setVisibility(View.VISIBLE);
                phoneText.setVisibility(View.VISIBLE);
                sinaText.setVisibility(View.GONE);
                break;
            // Any other level leaves row visibility as the layout defines it and issues no
            // request.
            default:
                break;

        }
    }


    private void initViews() {
        phoneText = (TextView)findViewById(R.id.phone);
        phoneText.setOnClickListener(this);
        sinaText = (TextView)findViewById(R.id.sina);
        sinaText.setOnClickListener(this);

        regPhoneText = (TextView)findViewById(R.id.reg_phone);
        regEmailText = (TextView)findViewById(R.id.reg_email);
        regSinaText = (TextView)findViewById(R.id.reg_sina);
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the bindings each time the screen returns to the foreground, for example after
        // a binding screen closes.
        loadUserInfo(bindState);
    }


    private void loadUserInfo(int state) {
        // The success callback receives the level it was called with, so the response can be
        // interpreted against the same account type that was shown.
        executeRequest(ApiRequests.getBindingAccounts(
                dao.getUserId(),
                new AccountBindingsLoadedCallback(this, state),
                new AccountBindingsErrorCallback(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.phone:

                // With a phone already known, this opens BindingActivity in mode 6 with that
                // number. Otherwise it starts phone binding and waits for a result under
                // phoneRequestCode.
                if (hasPhone) {
                    finish();
                    startActivityForResult(new Intent(this, BindingActivity.class).putExtra("bindType", 6).putExtra("userPhone", userPhone), bindingRequestCode);
                } else {
                    //绑定手机
                    startActivityForResult(new Intent(this, BindingPhoneActivity.class).putExtra("flag", BindingPhoneActivity.MODE_NORMAL), phoneRequestCode);
                }

                break;
            case R.id.sina:

                shareType = 0;
                // hasSina, bindName and sinaBindingId are read here to describe the existing Sina
                // binding for BindingActivity mode 3.
                if (hasSina) {
                    finish();
                    startActivity(new Intent(this, BindingActivity.class).putExtra("bindType", 3).putExtra("bindName", bindName).putExtra("sinaBindingId", sinaBindingId).putExtra("isBindingSina", hasSina));
                } else {
                    // With no Sina binding, this starts the authorize-then-fetch flow for Sina.
                    markReady(0);
                }
                break;
        }
    }


    /**
     * 按平台类型开始第三方账号绑定
     *
     * @param shareType 平台类型（0 为新浪）
     */
    public void markReady(int shareType) {
        // Only type 0 (Sina) is handled; any other value does nothing.
        switch (shareType) {
            case 0:
                authorizeOrFetch(SHARE_MEDIA.SINA);
                break;
        }
    }


    private void authorizeOrFetch(SHARE_MEDIA platform) {
        // If a stored Sina token exists, authorization is skipped and the profile is fetched at
        // once. Otherwise OAuth runs first.
        if (OauthHelper.isAuthenticated(this, platform)) {
            fetchPlatformInfo(platform);
        } else {
            oauthPlatform(platform);
        }
    }


    void fetchPlatformInfo(SHARE_MEDIA platform) {
        socialService.getPlatformInfo(this, platform, new ThirdPartyBindDataListener(this,platform));
    }

    void dismissLoader(Dialog dialog) {
        // Does nothing when the dialog is null or already hidden, so it can be called from any
        // callback path.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void oauthPlatform(SHARE_MEDIA platform) {
        // The SSO handler must be registered before verification so that onActivityResult can find
        // it by request code.
        socialService.getConfig().setSsoHandler(new SinaSsoHandler());
        socialService.doOauthVerify(this, platform, new ThirdPartyAuthListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 使用SSO授权必须添加如下代码 */
        UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // && binds tighter than ||, so this reads as (phone request and OK) or (binding request
        // and OK). A canceled result from either screen leaves the rows unchanged.
        if (requestCode == phoneRequestCode && resultCode == RESULT_OK || requestCode == bindingRequestCode && resultCode == RESULT_OK) {
            showBindingState();
        }
    }
}
