/*
 * Converts GeneratedMessageLite.ExtensionDescriptor objects to and from JSON with Gson. write
 * opens an object and emits enumTypeMap under tag 2516 and c under tag 2391 in conditional blocks,
 * both through adapters returned by a_2.a. It writes b, d and e under tags 3952, 2617 and 2939
 * with no condition. read fills the same five fields by the int that tagReader.a yields for each
 * entry, using Gson's adapters for the reference and boolean fields and nextInt for b. Neither
 * method calls toJsonBody or fromJsonField: write ends after e, and read skips any tag it does not
 * list.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedGeneratedMessageLite$ExtensionDescriptorTypeAdapter extends TypeAdapter implements f {
    private b tagReader;
    private d tagWriter;

    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedGeneratedMessageLite$ExtensionDescriptorTypeAdapter(Gson gson,
                                                                        b tagReader,
                                                                        d tagWriter) {
        this.gson = gson;
        this.tagReader = tagReader;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        GeneratedMessageLite.ExtensionDescriptor object = (GeneratedMessageLite.ExtensionDescriptor)value;

        Gson gson = this.gson;
        
        d tagWriter = this.tagWriter;
        
        out.beginObject();
        
        if (
            (Object) object != 
            object.enumTypeMap
        ) {
            tagWriter.a(out, 2516);
            
            // The adapter comes from a_2.a given the type token and the current map, while read
            // asks Gson for the token's adapter.
            TypeAdapter enumTypeMapTypeAdapter = a_2.a(gson, new GeneratedMessageLite$ExtensionDescriptorenumTypeMapTypeToken(), object.enumTypeMap);
            enumTypeMapTypeAdapter.write(out, object.enumTypeMap);
        }
        
        tagWriter.a(out, 3952);
        // b is boxed so the call selects JsonWriter.value(Number) and b is written as a JSON
        // number.
        out.value(Integer.valueOf(object.b));
        
        if (
            (Object) object != 
            object.c
        ) {
            tagWriter.a(out, 2391);
            // The adapter comes from a_2.a given WireFormat.FieldType.class and the current c, and
            // read uses Gson's adapter for that class.
            TypeAdapter<WireFormat.FieldType> fieldTypeTypeAdapter = a_2.a(gson, WireFormat.FieldType.class, object.c);
            fieldTypeTypeAdapter.write(out, object.c);
        }
        
        tagWriter.a(out, 2617);
        // d and e are written with no condition, so tags 2617 and 2939 appear in every object this
        // method produces.
        out.value(object.d);
        
        tagWriter.a(out, 2939);
        out.value(object.e);
        
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // JSON null yields null and consumes the token, so no descriptor is built.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        GeneratedMessageLite.ExtensionDescriptor object = new GeneratedMessageLite.ExtensionDescriptor();

        Gson gson = this.gson;
        
        b tagReader = this.tagReader;
        
        in.beginObject();
        
        while (in.hasNext()) {
            int tag = tagReader.a(in);

            // Peeked once per entry, so each case can pick between reading and nextNull.
            boolean isValueNonNull = (in.peek() != JsonToken.NULL);

            switch (tag) {
                case 2516:
                    if (isValueNonNull) {
                        TypeAdapter enumTypeMapTypeAdapter = gson.getAdapter(new GeneratedMessageLite$ExtensionDescriptorenumTypeMapTypeToken());
                        object.enumTypeMap =
                            (Internal.EnumLiteMap) enumTypeMapTypeAdapter.read(in);
                    } else {
                        object.enumTypeMap = null;
                        in.nextNull();
                    }
                    break;

                case 3952:
                    if (isValueNonNull) {
                        try {
                            // A value that is not an exact int, such as 2.5 or 3000000000, makes
                            // nextInt throw NumberFormatException, which is rethrown as
                            // JsonSyntaxException.
                            object.b = in.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // A null for b is consumed and not stored, leaving b as the new descriptor
                        // holds it.
                        in.nextNull();
                    }
                    break;

                case 2391:
                    if (isValueNonNull) {
                        TypeAdapter<WireFormat.FieldType> fieldTypeTypeAdapter = gson.getAdapter(WireFormat.FieldType.class);
                        object.c =
                            fieldTypeTypeAdapter.read(in);
                    } else {
                        // For the reference fields enumTypeMap and c, a null is stored and clears
                        // the field.
                        object.c = null;
                        in.nextNull();
                    }
                    break;

                case 2617:
                    if (isValueNonNull) {
                        TypeAdapter<Boolean> repeatedTypeAdapter = gson.getAdapter(Boolean.class);
                        // d and e are both read through Gson's Boolean adapter, and a null for
                        // either is consumed without being stored.
                        object.d =
                            repeatedTypeAdapter.read(in);
                    } else {
                        in.nextNull();
                    }
                    break;

                case 2939:
                    if (isValueNonNull) {
                        TypeAdapter<Boolean> packedTypeAdapter = gson.getAdapter(Boolean.class);
                        object.e =
                            packedTypeAdapter.read(in);
                    } else {
                        in.nextNull();
                    }
                    break;

                default:
                    // Every tag other than the five above is consumed and discarded, so unknown
                    // keys do not fail the read.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return object;
    }
}
