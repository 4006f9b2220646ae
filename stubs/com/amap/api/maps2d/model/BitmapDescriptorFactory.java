/*
 * Stand-in for AMap's BitmapDescriptorFactory.
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * The hue is ignored.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
