/*
 * Converts MonitoredResourceMetadata messages to and from JSON for Gson. The system labels (a
 * protobuf Struct) and the user labels (a string-to-string map) are handled here, and all other
 * members go to the message's own toJsonBody$2351 and fromJsonField$2351. write calls tagWriter
 * with each field's number before writing the value through an adapter looked up with the shared
 * Gson. read switches on the int that fieldIndex returns for each member and fetches the matching
 * adapter from that same Gson.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Struct;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * @see MonitoredResourceMetadata
 */
public class OptimizedMonitoredResourceMetadataTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Both directions rely on this Gson: read looks up the Struct and map adapters through it, and
     * it is passed to the message's body methods.
     */
    private Gson gson;
    private b  fieldIndex;
    private d tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMonitoredResourceMetadataTypeAdapter(Gson gson, b fieldIndex, d tagWriter)
    {
        this.gson       = gson;
        this.fieldIndex = fieldIndex;
        this.tagWriter  = tagWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            // A null message is written as the JSON literal null instead of an empty object.
            jsonWriter.nullValue();
            return;
        }

        MonitoredResourceMetadata monitoredResourceMetadata = (MonitoredResourceMetadata)object;
        Gson gson       = this.gson;
        d tagWriter = this.tagWriter;

        jsonWriter.beginObject();

        // Step 1 - Write the fields.
        if ((Object)monitoredResourceMetadata != monitoredResourceMetadata.systemLabels_)
        {
            tagWriter.a(jsonWriter, 3477);
            // Struct has no type parameters, so a plain Class is enough here, whereas the map
            // needs a type token to carry its key and value types.
            Class<Struct>   systemLabels = Struct.class;
            Struct          systemLabels_object =  monitoredResourceMetadata.systemLabels_;
            a_2.a(gson, systemLabels, systemLabels_object).write(jsonWriter, systemLabels_object);
        }
        if ((Object)monitoredResourceMetadata != monitoredResourceMetadata.userLabels_)
        {
            tagWriter.a(jsonWriter, 1849);
            // This token names MapFieldLite<String, String>, the same type read hands to
            // gson.getAdapter for user labels.
            MonitoredResourceMetadatauserLabels_TypeToken userLabels_TypeToken = new MonitoredResourceMetadatauserLabels_TypeToken();
            MapFieldLite<String, String>                  userLabels           = monitoredResourceMetadata.userLabels_;
            a_2.a(gson, userLabels_TypeToken, userLabels).write(jsonWriter, userLabels);
        }

        // Step 2 - Write the rest of the body.
        monitoredResourceMetadata.toJsonBody$2351(gson, jsonWriter, tagWriter);

        // Closing after toJsonBody$2351 keeps the message's extra members inside this object.
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // Checked before beginObject so that a bare null becomes a null result rather than a
        // failure on a non-object token.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        // Members absent from the JSON keep their constructor values; a repeated member overwrites
        // the earlier one.
        MonitoredResourceMetadata monitoredResourceMetadata = new MonitoredResourceMetadata();
        Gson  gson       = this.gson;
        b fieldIndex = this.fieldIndex;

        jsonReader.beginObject();

        // Read all JSON name/value pairs from the reader, while there still are any left.
        while (jsonReader.hasNext())
        {
            // Read the index of the next field name.
            int fieldNumber = fieldIndex.a(jsonReader);

            // Check whether the value is null.
            boolean isNotNull = jsonReader.peek() != JsonToken.NULL;

            // Case order differs from write's order, but members are matched by number, so input
            // order does not matter.
            switch (fieldNumber)
            {
                case 1849: // user_labels
                    if (isNotNull)
                    {
                        // Gson's map adapter reads the whole nested object, leaving the reader on
                        // the next member name.
                        MapFieldLite<String,String> o = (MapFieldLite<String,String>)
                              gson.getAdapter(new MonitoredResourceMetadatauserLabels_TypeToken())
                              .read(jsonReader);

                        monitoredResourceMetadata.userLabels_ = o;
                        // The value is consumed, so continuing bypasses skipValue, which would
                        // otherwise skip the next member's name.
                        continue; // pre-read
                    }
                    else
                    {
                        // JSON null clears the map, and skipValue below consumes the null token.
                        monitoredResourceMetadata.userLabels_ = null;
                    }
                    break;

                case 3477: // system_labels
                    if (isNotNull)
                    {
                        // The Struct adapter consumes the entire nested value, so nothing is left
                        // for skipValue.
                        monitoredResourceMetadata.systemLabels_ = ( Struct ) gson.getAdapter(Struct.class).read(jsonReader);
                        continue; // pre-read
                    }
                    else
                    {
                        // An explicit null clears systemLabels_; the null token is then consumed
                        // by skipValue.
                        monitoredResourceMetadata.systemLabels_ = null;
                    }

                    break;


                default:
                    // Let the message read any other field.
                    final int fieldToRead = fieldNumber;
                    // No skipValue follows, so fromJsonField$2351 must consume the full value,
                    // null included, for the loop to stay on member names.
                    monitoredResourceMetadata.fromJsonField$2351(gson, jsonReader, fieldToRead);
                    continue;
            }

            // Skip the null value.
            jsonReader.skipValue();
        }

        // Reached only when hasNext is false, after every member's value has been consumed.
        jsonReader.endObject();

        return monitoredResourceMetadata;
    }
}
