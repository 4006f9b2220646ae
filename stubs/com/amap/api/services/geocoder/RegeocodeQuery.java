/*
 * Stand-in for AMap search's RegeocodeQuery: the address lookup for a point within a radius.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;

    /**
     * Radius and coordinateType are ignored in this stub; AMap's query keeps both for its server.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String coordinateType) {
        this.point = point;
    }
}
