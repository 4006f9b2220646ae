/*
 * Stand-in for AMap's 2D map controller. It keeps the info window adapter and shows a marker's
 * info window inside its MapView; camera moves have nothing to move.
 */
package com.amap.api.maps2d;

import android.view.View;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

public class AMap {

    /** Makes the views of a marker's info window. */
    public interface InfoWindowAdapter {
        /** The whole window, or null for the default frame around getInfoContents. */
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;

    private InfoWindowAdapter infoWindowAdapter;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    public void animateCamera(CameraUpdate update) {
    }

    /**
     * Replaces the info window on the map by the adapter's view for the marker.
     */
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) {
            return;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        // Like AMap, a null window falls back to the contents, but here no default frame is put
        // around them.
        if (window == null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        mapView.removeAllViews();
        if (window != null) {
            mapView.addView(window);
        }
    }
}
