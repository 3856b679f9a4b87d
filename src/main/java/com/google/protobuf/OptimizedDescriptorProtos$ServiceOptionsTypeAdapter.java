package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.DescriptorProtos.ServiceOptions;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter for ServiceOptions; the message reads and writes its own fields.
 */
public class OptimizedDescriptorProtos$ServiceOptionsTypeAdapter
extends    TypeAdapter
implements f {

    /**
     * Set by the constructor; the message reads and writes its own fields with them.
     */
    private Gson gson;
    private b    fieldIdReader;
    private d    fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$ServiceOptionsTypeAdapter(Gson gson,
                                                               b fieldIdReader,
                                                               d fieldNameWriter) {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null message is written as JSON null, which read returns as null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ServiceOptions serviceOptions = (ServiceOptions) obj;
        Gson gson = this.gson;
        d fieldNameWriter = this.fieldNameWriter;
        // The message writes its own JSON object, so this adapter opens and closes no object
        // itself.
        serviceOptions.a(gson, jsonWriter, fieldNameWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A null is consumed here and returns null, so the message's reader never sees a null.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        ServiceOptions serviceOptions =
            new ServiceOptions();
        // The new message fills itself from the reader using the field id reader.
        serviceOptions.a(
            gson,
            jsonReader,
            fieldIdReader
        );
        return (Object) serviceOptions;
    }
}
