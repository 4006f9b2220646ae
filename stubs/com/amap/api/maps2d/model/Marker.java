/*
 * Stand-in for AMap's Marker, a point added to the map.
 */
package com.amap.api.maps2d.model;

import com.amap.api.maps2d.AMap;

public class Marker {

    private final AMap map;

    private final String snippet;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.snippet = options.snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
