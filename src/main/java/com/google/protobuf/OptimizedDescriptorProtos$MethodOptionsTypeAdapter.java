package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.DescriptorProtos.MethodOptions;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter for MethodOptions; the message reads and writes its own fields.
 */
public class OptimizedDescriptorProtos$MethodOptionsTypeAdapter
extends    TypeAdapter
implements f {

    /**
     * Set by the constructor and passed through to the message, which reads and writes its own
     * fields.
     */
    private Gson gson;
    private b    fieldIdReader;
    private d    fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$MethodOptionsTypeAdapter(Gson gson,
                                                              b fieldIdReader,
                                                              d fieldNameWriter) {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((MethodOptions)obj).a(this.gson, jsonWriter, this.fieldNameWriter);
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed here and returns null, so the message's reader only sees
        // non-null input.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        MethodOptions methodoptions =
            new MethodOptions();
        // The new message fills itself from the reader using the field id reader.
        methodoptions.a(
            gson,
            jsonReader,
            fieldIdReader
        );
        return (Object) methodoptions;
    }
}
