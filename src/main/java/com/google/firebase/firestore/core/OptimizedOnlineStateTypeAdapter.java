/*
 * Converts OnlineState constants to and from JSON as integer codes. write finds the constant by
 * identity and passes its code to the writer helper's b method. read switches on the int from the
 * reader helper's b method to get the constant back. Both methods share one fixed table of three
 * pairs and must be changed together.
 */
package com.google.firebase.firestore.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedOnlineStateTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedOnlineStateTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // For example, ONLINE gives 209 and OFFLINE gives 3722; a value matching none of the three
        // constants gives -1.
        this.optimizedJsonWriter.b(jsonWriter, object == OnlineState.UNKNOWN ? 294 : (object == OnlineState.ONLINE ? 209 : (object == OnlineState.OFFLINE ? 3722 : -1)));
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with nextNull() and returns null without calling the reader
        // helper.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        switch (this.optimizedJsonReader.b(jsonReader)) {
            default: {
                return null;
            }
            case 294: {
                return OnlineState.UNKNOWN;
            }
            case 209: {
                return OnlineState.ONLINE;
            }
            // 3722 has an empty case that falls out of the switch to the final return and yields
            // OFFLINE. Any other code, including -1, returns null through default.
            case 3722: 
        }
        return OnlineState.OFFLINE;
    }
}
