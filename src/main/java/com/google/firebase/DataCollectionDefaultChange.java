/*
 * Carries one boolean, enabled, and converts itself to and from a one-member JSON object.
 * fromJson$2095 opens the object and passes each member's int key from optimizedReader.a to
 * fromJsonField$2095, which reads a value only for key 1718 and skips every other one. toJson$2095
 * wraps toJsonBody$2095, which writes key 1718 with the boolean, in beginObject and endObject.
 */
package com.google.firebase;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class DataCollectionDefaultChange {

    /**
     * Indicates whether Firebase data collection is enabled.
     *
     * When true, Firebase data collection is enabled. Otherwise, it is disabled.
     */
    public boolean enabled;


    public DataCollectionDefaultChange (boolean enabled) {
        this.enabled = enabled;
    }


    protected final void fromJsonField$2095 (Gson gson, JsonReader jsonReader, int entryHash) throws IOException {
        boolean notNull = jsonReader.peek() != JsonToken.NULL;
        // Values for any other key are skipped so the reader stays aligned with the next member.
        if (entryHash != 1718) {
            jsonReader.skipValue();
            return;
        }
        if (notNull) {
            // The Boolean returned by Gson's adapter is unboxed into the primitive field.
            enabled = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
            return;
        }
        // A JSON null for key 1718 is consumed and leaves enabled unchanged.
        jsonReader.nextNull();
    }


    protected final void toJsonBody$2095 (Gson gson, JsonWriter jsonWriter, d optimizedWriter) throws IOException {

        optimizedWriter.a(jsonWriter, 1718);
        // Written unconditionally, so false appears in the JSON just as true does.
        jsonWriter.value(this.enabled);

    }


    public final void fromJson$2095 (final Gson gson, final JsonReader jsonReader, final b optimizedReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            fromJsonField$2095 (gson, jsonReader, optimizedReader.a(jsonReader));
        }
        jsonReader.endObject();
    }


    public final void toJson$2095 (final Gson gson, final JsonWriter jsonWriter, final d optimizedWriter) throws IOException {

        jsonWriter.beginObject();
        toJsonBody$2095 (gson, jsonWriter, optimizedWriter);
        jsonWriter.endObject();
    }


    /**
     * Leaves enabled false; a missing or null member keeps that value after reading.
     */
    public DataCollectionDefaultChange () {

    }

}
