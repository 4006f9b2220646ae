/*
 * Stand-in for AMap search's PoiItem, a place found by a POI search. No POI server is reached: the
 * places are those of Places.
 */
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint latLonPoint;

    private final String title;

    private final String snippet;

    private final String cityName;

    private final String adName;

    /**
     * The library's PoiItem constructor takes a POI id, point, title and snippet; this one takes
     * no id but sets the city and district names.
     */
    public PoiItem(LatLonPoint latLonPoint, String title, String snippet, String cityName,
            String adName) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.adName = adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district name. */
    public String getAdName() {
        return adName;
    }
}
