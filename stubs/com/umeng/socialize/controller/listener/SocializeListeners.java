/*
 * Stand-in for Umeng social's SocializeListeners: the callbacks of share, sign-in, profile and
 * client requests, as the app implements them.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    private SocializeListeners() {
    }

    /** Outcome of a share to one platform; status 200 is success. */
    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity);
    }

    /** Outcome of a client request such as removing an authorization; status 200 is success. */
    public interface SocializeClientListener {
        void onStart();

        void onComplete(int status, SocializeEntity entity);
    }

    /** Outcome of a platform authorization; a completed one carries "uid" in the bundle. */
    public interface UMAuthListener {
        void onStart(SHARE_MEDIA platform);

        void onComplete(Bundle value, SHARE_MEDIA platform);

        void onError(SocializeException e, SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }

    /** The user profile from a platform; status 200 with data is success. */
    public interface UMDataListener {
        void onStart();

        void onComplete(int status, Map<String, Object> data);
    }
}
