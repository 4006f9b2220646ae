/*
 * Stand-in for AMap's MarkerOptions. Only the snippet is kept: the stand-in map draws no marker.
 */
package com.amap.api.maps2d.model;

public class MarkerOptions {

    String snippet;

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
