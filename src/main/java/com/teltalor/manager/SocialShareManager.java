/*
 * Lazily created singleton that wraps one Umeng share service. The three share methods reduce
 * their model to a string and hand it to post, which sets it as the share content and posts it
 * with a ShareResultListener carrying the silent flag. authorize installs a Sina SSO handler and
 * starts OAuth verification, passing the caller's listener through.
 */
package com.teltalor.manager;

import android.content.Context;
import android.widget.Toast;

import com.teltalor.DzApplication;
import com.teltalor.model.Activity2;
import com.teltalor.model.Feed;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.sso.SinaSsoHandler;

/**
 * Shares feeds, shows and activities to the social platforms, and authorizes a platform, through
 * the Umeng share service. BaseActivity hands the activity results of that service's sign-on
 * screens back to it.
 */
public class SocialShareManager {

    private static SocialShareManager instance;

    /**
     * Created with the same descriptor string that AddFriendFragment uses.
     */
    private final UMSocialService service =
            UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

    private SocialShareManager() {
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     */
    public static synchronized SocialShareManager getInstance() {
        if (instance == null) {
            instance = new SocialShareManager();
        }
        return instance;
    }

    /**
     * Shares the text of a feed. With silent true the outcome is not shown.
     */
    public void share(Feed feed, SHARE_MEDIA platform, boolean silent) {
        // Throws if feed is null; only its content text is sent.
        post(feed.getContent(), platform, silent);
    }

    /**
     * Shares a show, such as one just published. With silent true the outcome is not shown.
     */
    public void shareShow(Feed show, SHARE_MEDIA platform, boolean silent) {
        post(show.getContent(), platform, silent);
    }

    /**
     * Shares the name of an activity. With silent true the outcome is not shown.
     */
    public void shareActivity(Activity2 activity, SHARE_MEDIA platform, boolean silent) {
        post(activity.getName(), platform, silent);
    }

    /**
     * Authorizes the platform; the listener gets the outcome.
     */
    public void authorize(SHARE_MEDIA platform, UMAuthListener listener) {
        // The handler is set on every call, before verification starts, so it is in place for that
        // verification.
        service.getConfig().setSsoHandler(new SinaSsoHandler());
        service.doOauthVerify(DzApplication.getInstance(), platform, listener);
    }

    private void post(String content, SHARE_MEDIA platform, boolean silent) {
        // Set first, since postShare takes no content argument and sends the service's current
        // content.
        service.setShareContent(content);
        // The application context is used, so posting needs no live activity.
        service.postShare(DzApplication.getInstance(), platform, new ShareResultListener(silent));
    }

    /**
     * Shows whether a share succeeded, unless it was silent.
     */
    private static class ShareResultListener implements SnsPostListener {
        private final boolean silent;

        ShareResultListener(boolean silent) {
            this.silent = silent;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity) {
            if (silent) {
                return;
            }
            Context context = DzApplication.getInstance();
            // Only status 200 counts as success; any other, such as 500, shows the failure
            // message.
            Toast.makeText(context, status == 200 ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
