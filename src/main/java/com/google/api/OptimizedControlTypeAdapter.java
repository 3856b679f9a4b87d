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
 * Serializer/deserializer for the ProtocolBuffer generated message {@link Control}.
 */
public class OptimizedControlTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    private b fieldLookup;
    private d fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedControlTypeAdapter(Gson gson, b fieldLookup, d fieldNameWriter) {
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

        Control   v = (Control)value;
        Gson  g = this.gson;
        d         n = this.fieldNameWriter;
        jsonWriter.beginObject();

        // The message is compared by reference with its own field, so the field is always written.
        if ((Object) v != v.environment_) {
            // Must stay equal to the case label 2825 in read so environment_ is read back into the
            // same field.
            n.a(jsonWriter, 2825);
            jsonWriter.value(v.environment_);
        }

        // Extra content is written after environment_ and before the object closes.
        v.toJsonBody(g, jsonWriter, n);

        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        int             nextFieldId = 0;
        boolean       notNull;

        Control                v = new Control();
        Gson                   g = this.gson;
        b                      l = this.fieldLookup;
        jsonReader.beginObject();

        fields:
        while (jsonReader.hasNext()) {
            nextFieldId = l.a(jsonReader);
            while (true) {
                // Checked once, before the switch, so every case sees the token the value starts
                // with.
                notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nextFieldId) {
                    case 4263:
                    case 4417:
                    case 4649:
                        // skips the value of this field
                        jsonReader.skipValue();
                        continue fields;
                    case 2825:
                        if (notNull) {
                            // A boolean token is kept as text, e.g. false becomes "false"; any
                            // other non-null token goes through jsonReader.nextString().
                            v.environment_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            continue fields;
                        }
                        // JSON null clears environment_ and then goes through jsonReader.nextNull()
                        // below.
                        v.environment_ = null;
                        break;
                    default:
                        // Unknown ids go here and must have their value consumed, since the outer
                        // loop continues at once.
                        v.fromJsonField(g, jsonReader, nextFieldId);
                        continue fields;
                }
                jsonReader.nextNull();
                break;
            }
        }

        jsonReader.endObject();

        return (Control)v;
    }
} /* end class OptimizedControlTypeAdapter */
