// Stand-in for Google Maps (play-services-maps; a map service these machines lack): camera moves that
// frame a box.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        // Width and height are dropped here, unlike Google Maps, which fits the box to them.
        return new CameraUpdate(bounds, padding);
    }
}
