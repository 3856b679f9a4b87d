/*
 * Converts ContextRule messages to and from JSON objects through Gson. write emits JSON null for a
 * null value; otherwise it writes the five declared fields, each name given to n.a as an integer
 * id, then lets the message add the rest through toJsonBody. read turns each JSON name into an id
 * with l.a and then switches on it: declared fields are parsed, a fixed set of ids is skipped, and
 * any other id goes to the message's fromJsonField. The same id links a field on both sides, e.g.
 * 2815 for selector_. The three collaborators are set once by the constructor.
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
 * Serializer/deserializer for the ProtocolBuffer generated message {@link ContextRule}.
 */
public class OptimizedContextRuleTypeAdapter extends TypeAdapter implements f {

    /**
     * Supplies the adapters for the list fields and is handed to toJsonBody and fromJsonField.
     */
    private Gson gson;
    /**
     * Used only by read, to map each JSON name to an integer id.
     */
    private b fieldLookup;
    /**
     * Used only by write, to emit each field name from its id.
     */
    private d fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedContextRuleTypeAdapter(Gson gson, b fieldLookup, d fieldNameWriter) {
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

        // Throws ClassCastException when given anything other than a non-null ContextRule.
        ContextRule          v = (ContextRule)value;
        Gson                 g = this.gson;
        d                    n = this.fieldNameWriter;
        jsonWriter.beginObject();

        // The message is compared by reference with its own field, so every field is written.
        if ((Object) v != v.selector_) {
            n.a(jsonWriter, 2815);
            jsonWriter.value(v.selector_);
        }
        if ((Object) v != v.requested_) {
            n.a(jsonWriter, 3222);
            // The adapter comes from a_2.a with the field's type token and its current value, and
            // then writes that same value as nested JSON.
            TypeAdapter typeAdapter = a_2.a(g, new ContextRulerequested_TypeToken(), v.requested_);

            typeAdapter.write(jsonWriter, v.requested_);
        }
        if ((Object) v != v.provided_) {
            n.a(jsonWriter, 1428);
            TypeAdapter typeAdapter = a_2.a(g, new ContextRuleprovided_TypeToken(), v.provided_);

            typeAdapter.write(jsonWriter, v.provided_);
        }
        if ((Object) v != v.allowedRequestExtensions_) {
            n.a(jsonWriter, 1533);
            TypeAdapter typeAdapter = a_2.a(g, new ContextRuleallowedRequestExtensions_TypeToken(), v.allowedRequestExtensions_);

            typeAdapter.write(jsonWriter, v.allowedRequestExtensions_);
        }
        if ((Object) v != v.allowedResponseExtensions_) {
            n.a(jsonWriter, 2897);
            TypeAdapter typeAdapter = a_2.a(g, new ContextRuleallowedResponseExtensions_TypeToken(), v.allowedResponseExtensions_);

            typeAdapter.write(jsonWriter, v.allowedResponseExtensions_);
        }

        // Runs after the declared fields and before endObject, so whatever it writes stays inside
        // this object.
        v.toJsonBody(g, jsonWriter, n);

        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and gives a null result rather than an empty message.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        int                  nextFieldId = 0;
        boolean              notNull;

        // Fields missing from the JSON keep whatever the no-arg constructor gave them.
        ContextRule              v = new ContextRule();
        Gson                     g = this.gson;
        b                        l = this.fieldLookup;
        jsonReader.beginObject();

        fields:
        while (jsonReader.hasNext()) {
            // Consumes the name token, so the switch below sees the value that follows it.
            nextFieldId = l.a(jsonReader);
            // This loop runs at most once per name: every path either continues the outer loop or
            // breaks right after jsonReader.nextNull().
            while (true) {
                // Computed once per name so that each declared case can pick between parsing and
                // clearing.
                notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nextFieldId) {
                    case 2815:
                        if (notNull) {
                            // A boolean token is kept as text, e.g. true becomes "true".
                            v.selector_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            continue fields;
                        }
                        // An explicit JSON null clears the field and falls through to
                        // jsonReader.nextNull() below, like the other declared fields.
                        v.selector_ = null;
                        break;
                    case 3222:
                        if (notNull) {
                            // Reading gets its adapter from g.getAdapter, not a_2.a. The result is
                            // cast to Internal.ProtobufList, so any other type throws
                            // ClassCastException.
                            TypeAdapter typeAdapter = g.getAdapter(new ContextRulerequested_TypeToken());

                            v.requested_ = (Internal.ProtobufList)typeAdapter.read(jsonReader);
                            continue fields;
                        }
                        v.requested_ = null;
                        break;
                    case 1428:
                        if (notNull) {
                            TypeAdapter typeAdapter = g.getAdapter(new ContextRuleprovided_TypeToken());

                            v.provided_ = (Internal.ProtobufList)typeAdapter.read(jsonReader);
                            continue fields;
                        }
                        v.provided_ = null;
                        break;
                    case 1533:
                        if (notNull) {
                            TypeAdapter typeAdapter = g.getAdapter(new ContextRuleallowedRequestExtensions_TypeToken());

                            v.allowedRequestExtensions_ = (Internal.ProtobufList)typeAdapter.read(jsonReader);
                            continue fields;
                        }
                        v.allowedRequestExtensions_ = null;
                        break;
                    case 2897:
                        if (notNull) {
                            TypeAdapter typeAdapter = g.getAdapter(new ContextRuleallowedResponseExtensions_TypeToken());

                            v.allowedResponseExtensions_ = (Internal.ProtobufList)typeAdapter.read(jsonReader);
                            continue fields;
                        }
                        v.allowedResponseExtensions_ = null;
                        break;
                    // These ids are known but ignored; skipValue drops the whole value, nested
                    // arrays and objects included, and fromJsonField never sees them.
                    case 1542:
                    case 2747:
                    case 4417:
                    case 4263:
                    case 3327:
                    case 4139:
                    case 158:
                        // skips the value of this field
                        jsonReader.skipValue();
                        continue fields;
                    default:
                        // Continues without jsonReader.nextNull(), so fromJsonField must consume the
                        // value itself.
                        v.fromJsonField(g, jsonReader, nextFieldId);
                        continue fields;
                }
                // Consumes the null that the declared cases leave in place; without it, the next
                // l.a call would find a null token instead of a name.
                jsonReader.nextNull();
                break;
            }
        }

        // Throws if the next token is not the end of the object.
        jsonReader.endObject();

        return (ContextRule)v;
    }
} /* end class OptimizedContextRuleTypeAdapter */
