/*
 * Stand-in for AMap's CameraUpdate, a camera move for AMap.animateCamera.
 */
package com.amap.api.maps2d;

public class CameraUpdate {

    CameraUpdate() {
    }
}
