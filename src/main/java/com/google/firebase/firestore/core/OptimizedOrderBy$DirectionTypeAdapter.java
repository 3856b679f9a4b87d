/*
 * Maps OrderBy.Direction to and from JSON through two integer codes: ASCENDING is 1759 and
 * DESCENDING is 1993. write sends the code through the writer helper's b method. read maps the int
 * from the reader helper's b method back to a constant, so both tables must match.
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

public class OptimizedOrderBy$DirectionTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedOrderBy$DirectionTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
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
        // An object that is neither constant matches no comparison and is written as -1.
        this.optimizedJsonWriter.b(jsonWriter, object == OrderBy.Direction.ASCENDING ? 1759 : (object == OrderBy.Direction.DESCENDING ? 1993 : -1));
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with nextNull() and returns null before the reader helper is
        // called.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        switch (this.optimizedJsonReader.b(jsonReader)) {
            default: {
                return null;
            }
            case 1759: {
                return OrderBy.Direction.ASCENDING;
            }
            // 1993 drops out of the switch to the final return and yields DESCENDING. Any other
            // code, such as -1, returns null through default.
            case 1993: 
        }
        return OrderBy.Direction.DESCENDING;
    }
}
