package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Serializer/deserializer for the ProtocolBuffer generated message {@link CustomHttpPattern}.
 */
public class OptimizedCustomHttpPatternTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    private b fieldLookup;
    private d fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCustomHttpPatternTypeAdapter(Gson gson, b fieldLookup, d fieldNameWriter) {
        this.gson = gson;
        this.fieldLookup = fieldLookup;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }

        CustomHttpPattern v = (CustomHttpPattern)value;
        Gson  g = this.gson;
        d     n = this.fieldNameWriter;
        jsonWriter.beginObject();

        // The message is compared by reference with its own fields, so every field is written.
        if ((Object) v != v.kind_) {
            // The ids 2751 for kind_ and 987 for path_ must match the case labels in read, or the
            // fields swap or go unread.
            n.a(jsonWriter, 2751);
            jsonWriter.value(v.kind_);
        }
        if ((Object) v != v.path_) {
            n.a(jsonWriter, 987);
            jsonWriter.value(v.path_);
        }

        // Called last, so anything it adds appears after kind_ and path_ in the same object.
        v.toJsonBody(g, jsonWriter, n);

        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        int               nextFieldId = 0;
        boolean           notNull;

        // Keys may come in any order; a key seen twice leaves the last value, since each case
        // assigns directly.
        CustomHttpPattern              v = new CustomHttpPattern();
        Gson                           g = this.gson;
        b                              l = this.fieldLookup;
        jsonReader.beginObject();

        fields:
        while (jsonReader.hasNext()) {
            nextFieldId = l.a(jsonReader);
            while (true) {
                notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nextFieldId) {
                    case 987:
                        if (notNull) {
                            // A boolean JSON value is kept as its text, e.g. true becomes "true".
                            v.path_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            continue fields;
                        }
                        // Null sets path_ to null, then breaks to jsonReader.nextNull() below instead of
                        // continuing.
                        v.path_ = null;
                        break;
                    case 4263:
                    case 4417:
                    case 454:
                    case 689:
                        // skips the value of this field
                        jsonReader.skipValue();
                        continue fields;
                    case 2751:
                        if (notNull) {
                            v.kind_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            continue fields;
                        }
                        v.kind_ = null;
                        break;
                    default:
                        // No jsonReader.nextNull() after this call, so fromJsonField must consume the
                        // value or the next key read will be off.
                        v.fromJsonField(g, jsonReader, nextFieldId);
                        continue fields;
                }
                jsonReader.nextNull();
                break;
            }
        }

        jsonReader.endObject();

        return (CustomHttpPattern)v;
    }
} /* end class OptimizedCustomHttpPatternTypeAdapter */
