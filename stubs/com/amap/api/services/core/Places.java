/*
 * Not an AMap class: the places that the AMap search stand-ins (PoiSearch, GeocodeSearch) know in
 * place of a search server, read from places.json beside this class (name, street address, city,
 * district and position of a few public places).
 */
package com.amap.api.services.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class Places {

    private static ArrayList<PoiItem> all;

    private Places() {
    }

    /** The places whose name or street address holds the keyword, in the city ("" for any). */
    public static ArrayList<PoiItem> find(String keyword, String city) {
        ArrayList<PoiItem> found = new ArrayList<PoiItem>();
        for (PoiItem place : all()) {
            if ((city == null || place.getCityName().startsWith(city))
                    && (place.getTitle().contains(keyword) || place.getSnippet().contains(keyword))) {
                found.add(place);
            }
        }
        return found;
    }

    /** The place nearest to the point. */
    public static PoiItem nearest(LatLonPoint point) {
        PoiItem nearest = null;
        double best = Double.MAX_VALUE;
        for (PoiItem place : all()) {
            // Degrees of longitude shrink with the cosine of the latitude
            double dLat = place.getLatLonPoint().getLatitude() - point.getLatitude();
            double dLon = (place.getLatLonPoint().getLongitude() - point.getLongitude())
                    * Math.cos(Math.toRadians(point.getLatitude()));
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = place;
            }
        }
        return nearest;
    }

    private static synchronized ArrayList<PoiItem> all() {
        if (all == null) {
            all = new ArrayList<PoiItem>();
            try (InputStream in = Places.class.getResourceAsStream("places.json")) {
                for (JsonElement element : JsonParser.parseReader(
                        new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    JsonObject place = element.getAsJsonObject();
                    all.add(new PoiItem(new LatLonPoint(place.get("lat").getAsDouble(), place.get("lng").getAsDouble()),
                            place.get("name").getAsString(), place.get("address").getAsString(),
                            place.get("city").getAsString(), place.get("district").getAsString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return all;
    }
}
