/*
 * Sets up app-wide state once and exposes two shared registries: the request queue and the list of
 * open activities. onCreate stores the instance, starts the data, image-path and notification
 * singletons, configures the image loader and only then builds the request queue. Every add and
 * cancel helper goes through the static a overloads, which use requestQueue directly, so none of
 * them may run before onCreate has assigned it. Screens add and remove themselves through
 * a(Activity) and b(Activity), and exit() finishes whatever is left in that list.
 */
package com.teltalor;

import android.app.Activity;
import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teltalor.dao.DataManager;
import com.teltalor.message.NotificationHelper;
import com.teltalor.util.ImageUrls;

import java.util.LinkedList;
import java.util.List;

/**
 * The application singleton. It sets up the data manager, the image paths, the notification
 * helper, the image loader and the single request queue, and keeps track of the open activities
 * so that exit() can close them all.
 */
public class DzApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance and a() return null until the platform has created the
     * application.
     */
    private static DzApplication instance;

    // The request queue every request of the app goes through
    private static RequestQueue requestQueue;

    // The activities created and not yet destroyed
    private final List<Activity> activities = new LinkedList<Activity>();

    public static DzApplication getInstance() {
        return instance;
    }

    public static DzApplication a() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so any getInstance call made during those steps already
        // sees this object.
        instance = this;

        DataManager.getInstance().init(this);
        ImageUrls.init(this);
        NotificationHelper.getInstance().init(this);
        // Images are kept on disk too, so that a shown photo can be saved from the cache.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheOnDisk(true).build())
                .build());
        requestQueue = Volley.newRequestQueue(this);
    }

    /**
     * Adds an activity to the tracking list
     */
    public void a(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes an activity from the tracking list
     */
    public void b(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity
     */
    public void exit() {
        // Loops over a copy, so a removal through b(Activity) while an activity finishes cannot
        // disturb the loop.
        for (Activity activity : new LinkedList<Activity>(activities)) {
            activity.finish();
        }
        // Empties the list even for activities whose removal through b(Activity) has not happened
        // yet.
        activities.clear();
    }

    /**
     * Queues the request and returns it
     */
    public static <T> Request<T> a(Request<T> request) {
        // Returns the same request object, so a caller can keep it, for example to call cancel()
        // on it later.
        requestQueue.add(request);
        return request;
    }

    /**
     * addRequest, addToRequestQueue, submitRequest and queueRequest are identical aliases of
     * a(Request) that discard the returned request.
     */
    public static void addRequest(Request<?> request) {
        a(request);
    }

    public static void addToRequestQueue(Request<?> request) {
        a(request);
    }

    public static void submitRequest(Request<?> request) {
        a(request);
    }

    public static void queueRequest(Request<?> request) {
        a(request);
    }

    /**
     * Cancels every queued request carrying this tag
     */
    public static void a(Object tag) {
        // Volley matches a tag by reference, so only requests carrying this very object are
        // cancelled; a null tag makes cancelAll throw IllegalArgumentException.
        requestQueue.cancelAll(tag);
    }

    public static void cancelPendingRequests(Object tag) {
        a(tag);
    }
}
