/*
 * Converts Field messages to and from JSON with Gson. write emits kind_, cardinality_, number_,
 * oneofIndex_ and packed_ with no condition. It writes name_, typeUrl_, options_, jsonName_ and
 * defaultValue_ inside conditional blocks, each under its own tag via tagWriter.a, then appends
 * toJsonBody's entries before closing the object. read builds a fresh Field and dispatches every
 * entry on the int from tagReader.a. It parses the int fields with nextInt, the string fields with
 * a branch that also accepts booleans, and options_ with Gson's adapter for its type token. A
 * fixed set of tags is discarded, and every remaining tag is handed to fromJsonField.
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

public class OptimizedFieldTypeAdapter extends TypeAdapter implements f {
    private b tagReader;
    private d tagWriter;

    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedFieldTypeAdapter(Gson gson, b tagReader, d tagWriter) {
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

        Field object = (Field)value;

        Gson gson = this.gson;
        
        d tagWriter = this.tagWriter;
        
        out.beginObject();
        
        // The int keys carry no condition, so kind_, cardinality_, number_ and oneofIndex_ appear
        // in every object this method writes.
        tagWriter.a(out, 2751);
        // Boxed with Integer.valueOf so the call selects JsonWriter.value(Number) and the field is
        // written as a JSON number.
        out.value(Integer.valueOf(object.kind_));
        
        tagWriter.a(out, 4560);
        out.value(Integer.valueOf(object.cardinality_));
        
        tagWriter.a(out, 1059);
        out.value(Integer.valueOf(object.number_));
        
        if (
            (Object) object != 
            object.name_
        ) {
            tagWriter.a(out, 2707);
            out.value(object.name_);
        }
        
        if (
            (Object) object != 
            object.typeUrl_
        ) {
            tagWriter.a(out, 1309);
            out.value(object.typeUrl_);
        }
        
        tagWriter.a(out, 2563);
        out.value(Integer.valueOf(object.oneofIndex_));
        
        tagWriter.a(out, 2069);
        out.value(object.packed_);
        
        if (
            (Object) object != 
            object.options_
        ) {
            tagWriter.a(out, 3566);
            
            // The adapter comes from a_2.a given the type token and the current list, while read
            // takes Gson's own adapter for the same token.
            TypeAdapter optionsTypeAdapter = a_2.a(gson, new Fieldoptions_TypeToken(), object.options_);
            optionsTypeAdapter.write(out, object.options_);
        }
        
        if (
            (Object) object != 
            object.jsonName_
        ) {
            tagWriter.a(out, 3331);
            out.value(object.jsonName_);
        }
        
        if (
            (Object) object != 
            object.defaultValue_
        ) {
            tagWriter.a(out, 3249);
            out.value(object.defaultValue_);
        }
        // Called last before endObject, so its entries follow every fixed key inside the same
        // object.
        object.toJsonBody(gson, out, tagWriter);
        
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        Field object = new Field();

        Gson gson = this.gson;
        
        b tagReader = this.tagReader;
        
        in.beginObject();
        
        while (in.hasNext()) {
            int tag = tagReader.a(in);

            // Peeked once per entry, so each case can choose between parsing and nextNull without
            // peeking again.
            boolean isValueNonNull = (in.peek() != JsonToken.NULL);

            switch (tag) {
                case 2751:
                    if (isValueNonNull) {
                        try {
                            // nextInt rejects values that are not exact ints, for example 1.5 or
                            // 3000000000, which is above 2147483647, with NumberFormatException.
                            // That exception is rethrown as Gson's JsonSyntaxException so callers
                            // see one parse error type.
                            object.kind_ = in.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // For the int fields a null is consumed but not stored, so the field keeps
                        // the value the new Field started with.
                        in.nextNull();
                    }
                    break;

                case 4560:
                    if (isValueNonNull) {
                        try {
                            object.cardinality_ = in.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        in.nextNull();
                    }
                    break;

                case 1059:
                    if (isValueNonNull) {
                        try {
                            object.number_ = in.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        in.nextNull();
                    }
                    break;

                case 2707:
                    if (isValueNonNull) {
                        // A JSON true or false is accepted and stored as the text "true" or
                        // "false". Any other token goes through nextString, which also returns a
                        // number in its text form, so 12 becomes "12".
                        object.name_ = in.peek() == JsonToken.BOOLEAN ?
                        Boolean.toString(in.nextBoolean()) : in.nextString();
                    } else {
                        // Unlike the int fields, a null here is stored and clears the string.
                        object.name_ = null;
                        in.nextNull();
                    }
                    break;

                case 1309:
                    if (isValueNonNull) {
                        object.typeUrl_ = in.peek() == JsonToken.BOOLEAN ?
                        Boolean.toString(in.nextBoolean()) : in.nextString();
                    } else {
                        object.typeUrl_ = null;
                        in.nextNull();
                    }
                    break;

                case 2563:
                    if (isValueNonNull) {
                        try {
                            object.oneofIndex_ = in.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        in.nextNull();
                    }
                    break;

                case 2069:
                    if (isValueNonNull) {
                        // packed_ is read through Gson's Boolean adapter, while write passes the
                        // field straight to out.value.
                        TypeAdapter<Boolean> packedTypeAdapter = gson.getAdapter(Boolean.class);
                        object.packed_ =
                            packedTypeAdapter.read(in);
                    } else {
                        // A null for packed_ is consumed and leaves the flag as the new Field
                        // holds it.
                        in.nextNull();
                    }
                    break;

                case 3566:
                    if (isValueNonNull) {
                        TypeAdapter optionsTypeAdapter = gson.getAdapter(new Fieldoptions_TypeToken());
                        object.options_ =
                            (Internal.ProtobufList) optionsTypeAdapter.read(in);
                    } else {
                        // A null entry clears options_ rather than keeping the list the new Field
                        // was built with.
                        object.options_ = null;
                        in.nextNull();
                    }
                    break;

                case 3331:
                    if (isValueNonNull) {
                        object.jsonName_ = in.peek() == JsonToken.BOOLEAN ?
                        Boolean.toString(in.nextBoolean()) : in.nextString();
                    } else {
                        object.jsonName_ = null;
                        in.nextNull();
                    }
                    break;

                case 3249:
                    if (isValueNonNull) {
                        object.defaultValue_ = in.peek() == JsonToken.BOOLEAN ?
                        Boolean.toString(in.nextBoolean()) : in.nextString();
                    } else {
                        object.defaultValue_ = null;
                        in.nextNull();
                    }
                    break;

                // Entries with these twelve tags are consumed and dropped, so they never reach
                // fromJsonField.
                case 289:
                case 689:
                case 1048:
                case 1156:
                case 1277:
                case 2148:
                case 2479:
                case 2536:
                case 3449:
                case 3897:
                case 4263:
                case 4417:
                    in.skipValue();
                    break;

                default:
                    // Any other tag is handed to the message with the reader positioned at the
                    // value, and the loop relies on that call consuming it.
                    object.fromJsonField(gson, in, tag);
                    break;
            }
        }
        in.endObject();

        return object;
    }
}
