/*
 * Startup screen that waits for three conditions before leaving: a resolved location, the sport
 * list and the region list. Each condition has a static flag, and every path that may complete one
 * calls checkAllLoaded, which calls navigateNext once all three are set. Lists already cached set
 * their flags at once; otherwise requests are issued with callback objects. Because the flags are
 * static, they outlive the activity, so a later launch with loadingFinished true skips loading and
 * goes straight to navigateNext, or to the retry dialog if there is no network. A timeout task is
 * posted when location starts, and onLoadFailed cancels it.
 */
package com.teltalor.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.api.ApiRequests;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.RetryConfirmDialog;

/**
 * Main loading screen
 */
public class LoadingActivity extends BaseActivity implements AMapLocationListener {
    /**
     * Static, so it stays true for the rest of the process after the first full load.
     */
    static boolean loadingFinished = false;
    static boolean locationResolved = false;
    static boolean cityDataReady = false;
    static boolean userDataReady = false;
    AMapLocation location;

    boolean locating = false;

    /**
     * 位置定位相关
     **/
    protected LocationManagerProxy locationManager = null;
    private Handler handler = new Handler();

    /**
     * Posted six seconds after startLocation and removed only in onLoadFailed.
     */
    Runnable timeoutRunnable = new LoadingFallbackLocationTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        if (loadingFinished) {
            if (StringUtils.isNetworkAvailable(this)) {
                navigateNext();
            } else {
                onLoadFailed();
            }
        } else {
            // Screen metrics are stored before any loading starts.
            fetchData();
            loadStartupData();
        }
    }

    final void onLoadFailed() {
        // Clears the timeout and cancels this activity's pending requests, so neither can fire
        // behind the retry dialog.
        handler.removeCallbacks(timeoutRunnable);
        DzApplication.cancelPendingRequests((Object) this);
        locating = false;

        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            if (StringUtils.isNetworkAvailable(this)) {
                new RetryConfirmDialog(this, "服务器连接失败，请稍后再试",
                        new LoadingDialogListener(this)).show();
            } else {
                new RetryConfirmDialog(this, "网络连接不可用，请检查网络",
                        new LoadingDialogAltListener(this)).show();
            }
        }
    }

    final void loadStartupData() {

        // Started first so that its timeout runs in parallel with the two list requests.
        startLocation();

        // Sports are refetched when the cache is empty or on a first run; otherwise cityDataReady
        // is set directly.
        if (dao.loadSports().size() == 0 || dao.isFirstRun()) {
            executeRequest(ApiRequests.getSportList(
                    new LoadingSportsCallback(this),
                    new LoadingErrorCallback(this)));
        } else {
            cityDataReady = true;
            checkAllLoaded();
        }

        // Requests level-2 regions under the same rule; a cached list sets userDataReady directly.
        if (dao.getRegions().size() == 0|| dao.isFirstRun()) {
            executeRequest(ApiRequests.getRegionsByLevel(2,
                    new LoadingSuccessListener(this),
                    new LoadingErrorListener(this)));
        } else {
            userDataReady = true;
            checkAllLoaded();
        }
    }

    /**
     * Requests the user info for the stored user id.
     */
    private void loadCityInfo() {
        executeRequest(ApiRequests.getUserInfo(dao.getUserId(),
                new LoadingFirstItemListener(this),
                new LoadingFailureListener(this)));
    }

    final void navigateNext() {
        // Has priority: stored login info without a ready session fetches user info, even on a
        // first run.
        if (dao.hasLoginInfo() && !dao.isSessionReady()) {
            loadCityInfo();

        } else if (dao.isFirstRun() || dao.isSessionReady()) {
            // A new local Handler, so the removeCallbacks in onLoadFailed cannot cancel this 200
            // ms task.
            Handler handler = new Handler();
            Runnable task = new LoadingEnterMainTask(this);
            handler.postDelayed(task, 200);
        } else {
            Handler handler = new Handler();
            LoadingEnterMainAltTask task = new LoadingEnterMainAltTask(this);
            // The remaining case (no login info, not first run, no session) waits 500 ms and runs
            // the alternate task.
            handler.postDelayed(task, 500);
        }
    }

    /**
     * Navigation needs all three flags. Without isFirstRun, loadingFinished lets navigateNext
     * run once. With isFirstRun, every call after all three flags are set navigates again.
     */
    final void checkAllLoaded() {
        if (dao.isFirstRun()) {
            if (locationResolved && userDataReady
                    && cityDataReady ) {
                loadingFinished = true;
                navigateNext();
            }
        } else {
            if (locationResolved && userDataReady
                    && cityDataReady && !loadingFinished) {
                loadingFinished = true;
                navigateNext();
            }
        }
    }

    public void fetchData(){

        // -1 marks the height as unknown; only a positive value is stored.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        if(statusBarHeight > 0){
            dao.setStatusBarHeight(statusBarHeight);
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Only positive metrics overwrite the values held in DataManager.
        if(screenWidth > 0){
            dao.setScreenWidth(screenWidth);
        }
        int screenHeight = dm.heightPixels;
        if(screenHeight > 0){
            dao.setScreenHeight(screenHeight);
        }
        float density = dm.density;
        if(density > 0){
            dao.setScreenDensity(density);
        }

    }

    /**
     * 开启定位
     */
    public void startLocation() {

        locationManager = LocationManagerProxy.getInstance(this);
        /*
         * 设置true表示混合定位中包含gps定位；第一个参数是定位provider，第二个参数时间最短是5000毫秒，
         * 第三个参数距离间隔单位是米，第四个参数是定位监听者
         */
        locationManager.setGpsEnable(true);
        locationManager.requestLocationData(
                "lbs", 5000, 10, this);
        // 1000 * 6 = 6000 ms before LoadingFallbackLocationTask runs if nothing has stopped it.
        handler.postDelayed(timeoutRunnable, 1000 * 6);
    }

    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        // Stops updates before teardown, so no fix is delivered to a destroyed activity.
        stopLocation();
        super.onDestroy();
    }

    /**
     * 销毁定位
     */
    protected void stopLocation() {
        // May run twice (after a fix, then in onDestroy); setting the field to null makes the
        // second call do nothing.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
    }

    /**
     * These plain-Location callbacks are left empty; only the AMapLocation overload below does
     * work.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is ignored; updates continue and the timeout stays the fallback.
        if (aMapLocation != null) {
            location = aMapLocation;
            // Stops after the first fix, so later fixes cannot start another region lookup.
            stopLocation();
            if (aMapLocation.getCity() != null) {
                executeRequest(ApiRequests.getRegionByPosition(
                        aMapLocation.getCity(), new LoadingLocationCityCallback(this, aMapLocation),
                        new LoadingSkipCallback(this)));
            } else {
                // Without a city there is nothing to look up, so location counts as resolved at
                // once.
                locationResolved = true;
                checkAllLoaded();
            }

        }
    }

}
