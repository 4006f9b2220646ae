/*
 * Stand-in for AMap search's PoiSearch, the client of the place (POI) search server. No search
 * server is reached: a search answers, through the main looper with code 0, the places of Places
 * whose name or street address holds the keyword in the query's city.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class PoiSearch {

    /** Receives the answer of a search; code 0 is success. */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    /** A search for places matching a keyword in a city ("" for anywhere). */
    public static class Query {
        final String keyword;

        final String city;

        /**
         * AMap's Query also takes a POI category between keyword and city; this stub has no
         * category.
         */
        public Query(String keyword, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Query query;

    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        final PoiResult result = new PoiResult(Places.find(query.keyword, query.city));
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onPoiSearched(result, 0);
            }
        });
    }
}
