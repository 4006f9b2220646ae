/*
 * Stand-in for AMap search's GeocodeSearch, the client of the geocoding server. No geocoding
 * server is reached: every lookup answers, through the main looper, with code 27, the network
 * failure code that the app's listener reports as such.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {

    /** Receives the answers of geocode and reverse-geocode lookups; code 0 is success. */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    // The answer code of a lookup that could not reach the server
    private static final int NETWORK_FAILURE = 27;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onRegeocodeSearched(null, NETWORK_FAILURE);
            }
        });
    }
}
