// Stand-in for Google Maps (play-services-maps; a map service these machines lack): a map that keeps
// what is added to it and where its camera is, and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<PolygonOptions> polygons = new ArrayList<>();
    CameraUpdate camera;

    GoogleMap() {
    }

    public void clear() {
        markers.clear();
        polygons.clear();
    }

    /**
     * Returns nothing here, unlike Google Maps, where addMarker gives back the Marker it added.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }
}
