// Stand-in for Google Maps (play-services-maps; a map service these machines lack): a polygon to add.
package com.google.android.gms.maps.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor;
    /**
     * strokeColor and strokeWidth start at 0 in this stub, unlike Google Maps, whose
     * PolygonOptions defaults are black and 10 pixels; fillColor's 0 matches its transparent
     * default.
     */
    int strokeColor;
    float strokeWidth;

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public void fromJson$127(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$127(gson, reader, optimizedJsonReader.a(reader));
        }
        reader.endObject();
    }

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$127(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    public void toJson$127(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
        writer.beginObject();
        toJsonBody$127(gson, writer, optimizedJsonWriter);
        writer.endObject();
    }

    // No fields of its own to write.
    public void toJsonBody$127(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
