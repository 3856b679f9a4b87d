/*
 * Converts Filter.Operator constants to and from JSON as integer codes rather than through an
 * object's own methods. write finds the constant by identity and passes its code to the writer
 * helper's b method. read switches on the int returned by the reader helper's b method and maps
 * each code back to a constant. The two methods share one fixed table of ten pairs, so a change to
 * one side has to be made on the other.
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

public class OptimizedFilter$OperatorTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedFilter$OperatorTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // A null operator is written through the writer's nullValue() and no code is emitted.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // The nested conditional takes the first constant that matches by reference; for example
        // EQUAL gives 2050 and LESS_THAN gives 180, and an operator outside the ten gives -1.
        this.optimizedJsonWriter.b(jsonWriter, object == Filter.Operator.GREATER_THAN_OR_EQUAL ? 0 : (object == Filter.Operator.ARRAY_CONTAINS ? 1409 : (object == Filter.Operator.IN ? 1375 : (object == Filter.Operator.EQUAL ? 2050 : (object == Filter.Operator.GREATER_THAN ? 1080 : (object == Filter.Operator.NOT_EQUAL ? 2922 : (object == Filter.Operator.LESS_THAN_OR_EQUAL ? 232 : (object == Filter.Operator.NOT_IN ? 3705 : (object == Filter.Operator.LESS_THAN ? 180 : (object == Filter.Operator.ARRAY_CONTAINS_ANY ? 4373 : -1))))))))));
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // Each case uses the same code that write emits for that constant, so write(IN) emits 1375
        // and reading 1375 returns IN. Any code not listed, including -1, goes to the default
        // branch and returns null.
        switch (this.optimizedJsonReader.b(jsonReader)) {
            default: {
                return null;
            }
            case 0: {
                return Filter.Operator.GREATER_THAN_OR_EQUAL;
            }
            case 1409: {
                return Filter.Operator.ARRAY_CONTAINS;
            }
            case 1375: {
                return Filter.Operator.IN;
            }
            case 2050: {
                return Filter.Operator.EQUAL;
            }
            case 1080: {
                return Filter.Operator.GREATER_THAN;
            }
            case 2922: {
                return Filter.Operator.NOT_EQUAL;
            }
            case 232: {
                return Filter.Operator.LESS_THAN_OR_EQUAL;
            }
            case 3705: {
                return Filter.Operator.NOT_IN;
            }
            case 180: {
                return Filter.Operator.LESS_THAN;
            }
            // 4373 has an empty case that drops out of the switch to the final return, which
            // yields ARRAY_CONTAINS_ANY.
            case 4373: 
        }
        return Filter.Operator.ARRAY_CONTAINS_ANY;
    }
}
