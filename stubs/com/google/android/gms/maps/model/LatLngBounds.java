// Stand-in for Google Maps (play-services-maps; a map service these machines lack): the box around
// the points included in its builder.
package com.google.android.gms.maps.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    // For the generated Gson adapter beside it, which builds an empty one and reads into it.
    LatLngBounds() {
        this(null, null);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            // Plain min and max, unlike Google Maps, whose builder may cross the 180th meridian
            // when that is narrower: longitudes 170 and -170 give west -170, east 170 here (340
            // degrees), but west 170, east -170 there (20 degrees).
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            if (south > north) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }

    public void fromJson$420(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$420(gson, reader, optimizedJsonReader.a(reader));
        }
        reader.endObject();
    }

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$420(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    public void toJson$420(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
        writer.beginObject();
        toJsonBody$420(gson, writer, optimizedJsonWriter);
        writer.endObject();
    }

    // No fields of its own to write.
    public void toJsonBody$420(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
