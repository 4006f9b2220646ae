/*
 * Stand-in for AMap's BitmapDescriptor, a marker icon. The stand-in map draws no icons.
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
