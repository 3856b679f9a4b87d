/*
 * Converts a Value.ValueTypeCase constant to an int code and back: write hands tagWriter the code
 * for the constant, and read takes a code from fieldNameIndex and switches on it. Each of the
 * twelve constants has its own code, and read's switch uses the same pairs as write, so changing a
 * number on one side alone breaks the round trip. Unlike the message adapters, no JSON object is
 * opened here.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedValue$ValueTypeCaseTypeAdapter extends TypeAdapter implements f {

    /**
     * Receives the int code chosen for each constant in write.
     */
    private d tagWriter;
    /**
     * Supplies the int code that read's switch maps to a constant.
     */
    private b fieldNameIndex;

    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedValue$ValueTypeCaseTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null case becomes a JSON null, which the null check in read turns back into null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // Constants are compared by identity; any value matching none of the twelve, such as a
        // constant not listed here, is passed as -1.
        this.tagWriter.b(
                jsonWriter,
                obj == Value.ValueTypeCase.TIMESTAMP_VALUE ? 2702
                        : obj == Value.ValueTypeCase.REFERENCE_VALUE ? 4637
                        : obj == Value.ValueTypeCase.GEO_POINT_VALUE ? 1419
                        : obj == Value.ValueTypeCase.INTEGER_VALUE ? 4927
                        : obj == Value.ValueTypeCase.MAP_VALUE ? 2409
                        : obj == Value.ValueTypeCase.VALUETYPE_NOT_SET ? 1388
                        : obj == Value.ValueTypeCase.STRING_VALUE ? 845
                        : obj == Value.ValueTypeCase.NULL_VALUE ? 557
                        : obj == Value.ValueTypeCase.ARRAY_VALUE ? 2770
                        : obj == Value.ValueTypeCase.DOUBLE_VALUE ? 3906
                        : obj == Value.ValueTypeCase.BYTES_VALUE ? 601
                        : obj == Value.ValueTypeCase.BOOLEAN_VALUE ? 5020 : -1);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null written for a null case is consumed and read back as null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // The code is matched against the same numbers write uses; for example, 4927 gives
        // INTEGER_VALUE and 557 gives NULL_VALUE.
        switch (this.fieldNameIndex.b(jsonReader)) {
            case 557:
                return Value.ValueTypeCase.NULL_VALUE;
            case 601:
                return Value.ValueTypeCase.BYTES_VALUE;
            case 845:
                return Value.ValueTypeCase.STRING_VALUE;
            case 1388:
                return Value.ValueTypeCase.VALUETYPE_NOT_SET;
            case 1419:
                return Value.ValueTypeCase.GEO_POINT_VALUE;
            case 2409:
                return Value.ValueTypeCase.MAP_VALUE;
            case 2702:
                return Value.ValueTypeCase.TIMESTAMP_VALUE;
            case 2770:
                return Value.ValueTypeCase.ARRAY_VALUE;
            case 3906:
                return Value.ValueTypeCase.DOUBLE_VALUE;
            case 4637:
                return Value.ValueTypeCase.REFERENCE_VALUE;
            case 4927:
                return Value.ValueTypeCase.INTEGER_VALUE;
            case 5020:
                return Value.ValueTypeCase.BOOLEAN_VALUE;
            // An unrecognised code gives null instead of an exception, so the caller sees the same
            // result as for a JSON null.
            default:
                return null;
        }
    }
}
