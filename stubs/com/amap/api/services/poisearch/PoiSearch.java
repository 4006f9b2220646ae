/*
 * Stand-in for AMap search's PoiSearch, the client of the place (POI) search server. No search
 * server is reached: every search answers, through the main looper, with code 27, the network
 * failure code, as GeocodeSearch does.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PoiSearch {

    /** Receives the answer of a search; code 0 is success. */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    /** A search for places matching a keyword in a city ("" for anywhere). */
    public static class Query {
        public Query(String keyword, String city) {
        }
    }

    // The answer code of a search that could not reach the server
    private static final int NETWORK_FAILURE = 27;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onPoiSearched(null, NETWORK_FAILURE);
            }
        });
    }
}
