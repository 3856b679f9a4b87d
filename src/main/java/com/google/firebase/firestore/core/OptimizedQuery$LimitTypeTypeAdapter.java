/*
 * Maps Query.LimitType to and from JSON through integer codes: LIMIT_TO_FIRST is 1304 and
 * LIMIT_TO_LAST is 2587. write passes the code to the writer helper's b method. read switches on
 * the int from the reader helper's b method, so changing a code on one side alone would break
 * round trips.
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

public class OptimizedQuery$LimitTypeTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedQuery$LimitTypeTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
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
        // A value equal to neither constant is written as -1.
        this.optimizedJsonWriter.b(jsonWriter, object == Query.LimitType.LIMIT_TO_FIRST ? 1304 : (object == Query.LimitType.LIMIT_TO_LAST ? 2587 : -1));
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
            case 1304: {
                return Query.LimitType.LIMIT_TO_FIRST;
            }
            // 2587 falls out of the switch to the final return and yields LIMIT_TO_LAST. Other
            // codes, such as -1, return null through default.
            case 2587: 
        }
        return Query.LimitType.LIMIT_TO_LAST;
    }
}
