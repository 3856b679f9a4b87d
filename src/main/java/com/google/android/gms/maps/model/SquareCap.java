/*
 * A Cap with no fields of its own, whose JSON methods wrap the inherited field handling in object
 * delimiters. fromJson$725 passes each member of one JSON object to fromJsonField$725, which
 * forwards to fromJsonField$2332; toJson$725 opens an object, lets toJsonBody$725 forward to
 * toJsonBody$2332, then closes it.
 */
package com.google.android.gms.maps.model;

/**
 * A square cap.
 */
public final class SquareCap extends Cap {

    public SquareCap() {
        // Every SquareCap hands the same fixed value 1 to Cap.
        super(1);
    }

    @Override
    public final String toString() {
        return "[SquareCap]";
    }


    public final void fromJson$725(com.google.gson.Gson gson, com.google.gson.stream.JsonReader jsonReader, proguard.optimize.gson.b optimizedJsonReader) throws java.io.IOException {
        jsonReader.beginObject();
        // The loop ends only when the reader reaches the object's end, so each call must consume
        // one name and its value.
        while (jsonReader.hasNext()) {
            fromJsonField$725(gson, jsonReader, optimizedJsonReader.a(jsonReader));
        }
        jsonReader.endObject();
    }
    
    protected final void fromJsonField$725(com.google.gson.Gson gson, com.google.gson.stream.JsonReader jsonReader, int fieldInt) throws java.io.IOException {
        fromJsonField$2332(gson, jsonReader, fieldInt);
    }
    
    public final void toJson$725(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter jsonWriter, proguard.optimize.gson.d optimizedJsonWriter) throws java.io.IOException {
        jsonWriter.beginObject();
        toJsonBody$725(gson, jsonWriter, optimizedJsonWriter);
        jsonWriter.endObject();
    }
    
    protected final void toJsonBody$725(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter jsonWriter, proguard.optimize.gson.d optimizedJsonWriter) throws java.io.IOException {
        toJsonBody$2332(gson, jsonWriter, optimizedJsonWriter);
    }}
