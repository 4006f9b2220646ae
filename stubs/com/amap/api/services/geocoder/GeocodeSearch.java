/*
 * Stand-in for AMap search's GeocodeSearch, the client of the geocoding server. No geocoding
 * server is reached: an address lookup answers, through the main looper with code 0, the address
 * (city, district and street) of the place of Places nearest to the point.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

public class GeocodeSearch {

    /** Receives the answers of geocode and reverse-geocode lookups; code 0 is success. */
    public interface OnGeocodeSearchListener {
        /**
         * The stub has no address-to-point lookup (getFromLocationNameAsyn), so onGeocodeSearched
         * is never called, unlike AMap.
         */
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        PoiItem place = Places.nearest(query.point);
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(
                place.getCityName() + place.getAdName() + place.getSnippet()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onRegeocodeSearched(result, 0);
            }
        });
    }
}
