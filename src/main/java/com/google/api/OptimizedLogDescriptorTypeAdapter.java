/*
 * Turns LogDescriptor objects into JSON objects and back, using int tags for members, with each
 * tag paired to the same field in write and read. Plain strings go straight to the JsonWriter or
 * come from the JsonReader. labels_ is a list handled by adapters chosen with a
 * LogDescriptorlabels_TypeToken. On read, tags outside the switch and the skip list go to the
 * object's own fromJsonField$2351; on write, toJsonBody$2351 adds the object's extra members.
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

public class OptimizedLogDescriptorTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    nameIndexer;
    private d    tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedLogDescriptorTypeAdapter(Gson gson, b nameIndexer, d tagWriter)
    {
        this.gson        = gson;
        this.nameIndexer = nameIndexer;
        this.tagWriter   = tagWriter;
    }


    /**
     * Null becomes a JSON null. Each field is written as a tag followed by its value, and the
     * object's toJsonBody$2351 follows inside the same JSON object before it closes.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object obj)
    throws IOException
    {
        if (obj == null)
        {
            jsonWriter.nullValue();
            return;
        }

        LogDescriptor logDescriptor = (LogDescriptor)obj;

        Gson gson   = this.gson;
        d    writer = this.tagWriter;

        jsonWriter.beginObject();

        if ((Object) logDescriptor != logDescriptor.name_)
        {
            writer.a(jsonWriter, 2707);

            jsonWriter.value(logDescriptor.name_);
        }

        if ((Object) logDescriptor != logDescriptor.labels_)
        {
            writer.a(jsonWriter, 4462);

            // A new token instance is built on each call. It is passed with the Gson and the list
            // to a_2.a, and the result of that call writes the list.
            LogDescriptorlabels_TypeToken type = new LogDescriptorlabels_TypeToken();
            Object object = logDescriptor.labels_;

            a_2.a(gson, type, object).write(jsonWriter, object);
        }

        if ((Object) logDescriptor != logDescriptor.description_)
        {
            writer.a(jsonWriter, 3533);

            jsonWriter.value(logDescriptor.description_);
        }

        if ((Object) logDescriptor != logDescriptor.displayName_)
        {
            writer.a(jsonWriter, 1332);

            jsonWriter.value(logDescriptor.displayName_);
        }

        logDescriptor.toJsonBody$2351(gson, jsonWriter, writer);

        jsonWriter.endObject();
    }


    /**
     * A JSON null yields null. Members may arrive in any order because each one is dispatched on
     * its own tag, and a later duplicate overwrites an earlier one.
     */
    @Override
    public Object read(JsonReader jsonReader)
    throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        LogDescriptor logDescriptor = new LogDescriptor();

        Gson gson    = this.gson;
        b    indexer = this.nameIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int     tag       = indexer.a(jsonReader);
            // Peeked after the tag and before the value, so it shows whether this member's value
            // is JSON null.
            boolean reading   = jsonReader.peek() != JsonToken.NULL;

            switch (tag)
            {
                case  1332: if (reading) {           logDescriptor.displayName_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { logDescriptor.displayName_ = null; jsonReader.nextNull(); } break;
                case  2707: if (reading) {           logDescriptor.name_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { logDescriptor.name_ = null; jsonReader.nextNull(); } break;
                case  3533: if (reading) {           logDescriptor.description_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { logDescriptor.description_ = null; jsonReader.nextNull(); } break;
                // The list adapter comes from gson.getAdapter for the same token type that write
                // uses, and its result is cast to Internal.ProtobufList. A JSON null sets labels_
                // to null, not to an empty list.
                case  4462: if (reading) {           logDescriptor.labels_ = (Internal.ProtobufList)gson.getAdapter(new LogDescriptorlabels_TypeToken()).read(jsonReader); } else  { logDescriptor.labels_ = null; jsonReader.nextNull(); } break;
                case  3897:
                case  4417:
                case  2752:
                case  3708:
                case  2544:
                // The values under these six tags are skipped without being read.
                case  4263: jsonReader.skipValue(); break;
                default:
                    logDescriptor.fromJsonField$2351(gson, jsonReader, tag);
                    break;
            }
        }

        jsonReader.endObject();

        return logDescriptor;
    }
}
