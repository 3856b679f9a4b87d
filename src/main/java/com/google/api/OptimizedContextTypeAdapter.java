/*
 * Converts Context messages to and from JSON objects through Gson. Its single declared field, the
 * rules_ list with id 4945, is handled directly, and everything else goes through the message's
 * toJsonBody on write and fromJsonField on read. On read, ids 3076, 4417 and 4263 are dropped.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Serializer/deserializer for the ProtocolBuffer generated message {@link Context}.
 */
public class OptimizedContextTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    private b fieldLookup;
    private d fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedContextTypeAdapter(Gson gson, b fieldLookup, d fieldNameWriter) {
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

        Context v = (Context)value;
        Gson  g = this.gson;
        d       n = this.fieldNameWriter;
        jsonWriter.beginObject();

        // The message is compared by reference with its own field, so the field is always written.
        if ((Object) v != v.rules_) {
            n.a(jsonWriter, 4945);
            // a_2.a receives the token and the value itself, and the adapter it returns writes
            // rules_ as nested JSON.
            TypeAdapter typeAdapter = a_2.a(g, new Contextrules_TypeToken(), v.rules_);

            typeAdapter.write(jsonWriter, v.rules_);
        }

        // Writes after rules_, still inside the same JSON object.
        v.toJsonBody(g, jsonWriter, n);

        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and null is returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        int                 nextFieldId = 0;
        boolean             notNull;

        Context             v = new Context();
        Gson                g = this.gson;
        b                   l = this.fieldLookup;
        jsonReader.beginObject();

        fields:
        while (jsonReader.hasNext()) {
            // l.a reads the name and gives the id compared below.
            nextFieldId = l.a(jsonReader);
            while (true) {
                notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nextFieldId) {
                    // 4417 and 4263 are also skipped by the ContextRule reader.
                    case 3076:
                    case 4417:
                    case 4263:
                        // skips the value of this field
                        jsonReader.skipValue();
                        continue fields;
                    case 4945:
                        if (notNull) {
                            // The adapter's result is cast to Internal.ProtobufList, so another
                            // type throws ClassCastException.
                            TypeAdapter typeAdapter = g.getAdapter(new Contextrules_TypeToken());

                            v.rules_ = (Internal.ProtobufList)typeAdapter.read(jsonReader);
                            continue fields;
                        }
                        // An explicit JSON null clears rules_, and the null token is consumed
                        // after the switch.
                        v.rules_ = null;
                        break;
                    default:
                        // No jsonReader.nextNull() follows this path, so fromJsonField must consume the
                        // whole value.
                        v.fromJsonField(g, jsonReader, nextFieldId);
                        continue fields;
                }
                // Without this call, the null value would be read as the next name.
                jsonReader.nextNull();
                break;
            }
        }

        jsonReader.endObject();

        return (Context)v;
    }

} /* end class OptimizedContextTypeAdapter */
