/*
 * Stand-in for AMap's LocationManagerProxy, the device's location service. The position is the
 * setting teltalor.location (a Java system property) "lat,lng[,cityName]", read when updates are
 * requested; it reaches the listener once, through the main looper. Without the setting there is
 * no fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class LocationManagerProxy {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /**
     * Ignored here, whereas AMap's proxy uses it to decide whether GPS takes part in positioning.
     */
    public void setGpsEnable(boolean enable) {
    }

    public void requestLocationData(String provider, long minTime, float minDistance,
            AMapLocationListener listener) {
        requestLocationUpdates(provider, minTime, minDistance, listener);
    }

    /**
     * minTime and minDistance are ignored here; AMap's proxy sends further fixes on that schedule.
     */
    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            final AMapLocationListener listener) {
        String setting = System.getProperty("teltalor.location");
        if (setting == null) {
            return;
        }
        String[] parts = setting.split(",", 3);
        final AMapLocation location = new AMapLocation(provider, parts.length > 2 ? parts[2] : null);
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        if (location.getCity() != null) {
            // The place description is the city name
            Bundle extras = new Bundle();
            extras.putString("desc", location.getCity());
            location.setExtras(extras);
        }
        // The listener is the token, so removeUpdates drops a fix not yet delivered
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location);
            }
        }, listener, SystemClock.uptimeMillis());
    }

    public void removeUpdates(AMapLocationListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }

    public void destory() {
        handler.removeCallbacksAndMessages(null);
    }
}
