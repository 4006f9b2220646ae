package com.teltalor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.teltalor.DzApplication;
import com.teltalor.dao.DataManager;
import com.teltalor.model.UserProfile;
import com.teltalor.api.ApiRequests;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.sso.UMSsoHandler;

import de.greenrobot.event.EventBus;

/**
 * The fundamental class for all the activities.
 * This class encapsulates activity related events, including on-resume,
 * lifecycle event dispatch, etc.
 */
@SuppressLint("Registered")
public class BaseActivity extends android.support.v4.app.FragmentActivity {
    // The toast object to display
    private Toast toast;

    // The data access facade
    public DataManager dao;

    // The readiness flags
    private final int flagPush = 1;
    /**
     * flagSync takes no part in the readiness check in markReady.
     */
    private final int flagSync = 1 << 4;
    private final int flagData = 1;
    /**
     * Bits are only ever OR-ed in and never cleared here. The field starts at 0.
     */
    private int readyFlags;

    // The load listener, so that the subclasses can be notified of data availability
    BaseLoadListener loadListener;

    /**
     * Lets the request callbacks update the readiness flags
     */
    static void setReady(BaseActivity activity, int component) {
        // This is static and package-visible so that request callbacks such as BaseLoadCallback
        // can reach the private markReady.
        activity.markReady(component);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add the current activity to the tracking set so that we can close it if needed
        DzApplication.a().a(this);

        // Lock the screen orientation to "portrait"
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Set a common window background
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ededf3")));

        // Grab the data manager singleton
        dao = DataManager.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Umeng analytics logging
        MobclickAgent.onPageStart(getLocalClassName());
        // onPageStart and onPageEnd use getLocalClassName, so each subclass reports under its own
        // name. The resume and pause calls are made as pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Umeng analytics logging
        MobclickAgent.onPageEnd(getLocalClassName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen still on the event bus leaves it, so the bus neither keeps it alive nor
        // delivers events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Remove the activity from the tracking set
        DzApplication.a().b(this);
        DzApplication.a((Object) this);
    }

    public com.android.volley.Request executeRequest(com.android.volley.Request request) {
        // The request is tagged with this activity before it is queued. The
        // queued result is returned.
        request.setTag(this);
        return DzApplication.a(request);
    }

    public void showToast(String message) {
        // Cancel any extant toast
        if(toast != null) {
            // Cancelling the previous toast makes a new message replace it at once instead of
            // waiting behind it.
            toast.cancel();
            toast = null;
        }

        // Build the toast
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Synchronize given user profile and set data event listener
     *
     * @param profile
     * @param listener The data load event listener
     */
    public void setDataAndLoad(UserProfile profile, BaseLoadListener listener) {
        // The listener must be set before fetchData, because both of its callbacks call
        // loadListener.
        loadListener = listener;

        // The profile is saved before fetchData, which reads dao.getUserId() to build the request.
        dao.saveUserInfo(profile);
        fetchData();
    }

    /**
     * Update the readiness flags
     *
     * @param component The component's key
     */
    private void markReady(int component) {
        // flagData | flagPush is 1, so a single setReady(1) makes the flags ready. A repeated
        // setReady(1) matches again and reruns onReady and the push setup.
        readyFlags |= component;

        if(readyFlags == (flagData | flagPush)) {
            // loadListener is non-null only after setDataAndLoad. The push client starts only
            // after onReady has run.
            loadListener.onReady();

            // Initialize the igexin push client
            PushManager.getInstance().initialize(getApplicationContext());
        }
    }

    /**
     * Fetch necessary data in order to make the application work
     */
    private void fetchData() {
        // Fetch and store the friends
        DzApplication.a(ApiRequests.getUserFriends(dao.getUserId(),
                new BaseLoadCallback(this), new BaseErrorCallback(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are also offered to the Umeng SSO handler registered for this requestCode. If
        // there is none, only super handles them.
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to the Umeng SSO handler, if any
        UMSsoHandler ssoHandler = UMServiceFactory.getUMSocialService("com.umeng.share",
                RequestType.SOCIAL).getConfig().getSsoHandler(requestCode) ;

        if (ssoHandler != null){
            ssoHandler.authorizeCallBack (requestCode, resultCode, data);
        }
    }
}
