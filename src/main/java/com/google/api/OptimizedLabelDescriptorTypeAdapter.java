/*
 * Turns LabelDescriptor objects into JSON objects and back, marking each member with an int tag.
 * write hands a tag to tagWriter before each field value and then lets the object add its own
 * members. read gets a tag for each member from nameIndexer and switches on it, setting known
 * fields, discarding a fixed set of tags and passing any other tag to the object. Each tag pairs
 * with the same field in both methods, so changing one side means changing the other.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedLabelDescriptorTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    nameIndexer;
    private d    tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedLabelDescriptorTypeAdapter(Gson gson, b nameIndexer, d tagWriter)
    {
        this.gson        = gson;
        this.nameIndexer = nameIndexer;
        this.tagWriter   = tagWriter;
    }


    /**
     * Null becomes a JSON null. valueType_ is an int and is written with its tag every time.
     * toJsonBody$2351 runs before endObject, so whatever it writes stays inside the same JSON
     * object.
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

        LabelDescriptor labelDescriptor = (LabelDescriptor)obj;

        Gson gson   = this.gson;
        d    writer = this.tagWriter;

        jsonWriter.beginObject();

        if ((Object) labelDescriptor != labelDescriptor.key_)
        {
            writer.a(jsonWriter, 2217);

            jsonWriter.value(labelDescriptor.key_);
        }

        writer.a(jsonWriter, 1944);

        jsonWriter.value(Integer.valueOf(labelDescriptor.valueType_));

        if ((Object) labelDescriptor != labelDescriptor.description_)
        {
            writer.a(jsonWriter, 3533);

            jsonWriter.value(labelDescriptor.description_);
        }

        labelDescriptor.toJsonBody$2351(gson, jsonWriter, writer);

        jsonWriter.endObject();
    }


    /**
     * A JSON null gives null. Otherwise a new LabelDescriptor is filled member by member in input
     * order, so a member missing from the input leaves that field as the constructor set it.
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

        LabelDescriptor labelDescriptor = new LabelDescriptor();

        Gson gson    = this.gson;
        b    indexer = this.nameIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int     tag       = indexer.a(jsonReader);
            boolean reading   = jsonReader.peek() != JsonToken.NULL;

            switch (tag)
            {
                // A null leaves valueType_ unchanged. nextInt takes a number or a numeric string;
                // "abc" or 1.5 raises NumberFormatException, which is rethrown as
                // JsonSyntaxException.
                case  1944: if (reading) { try { labelDescriptor.valueType_ = jsonReader.nextInt(); } catch (NumberFormatException e) { throw new JsonSyntaxException(e); } } else  { jsonReader.nextNull(); } break;
                // A JSON boolean is kept as text, so true is stored as "true"; a null sets key_ to
                // null.
                case  2217: if (reading) {           labelDescriptor.key_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { labelDescriptor.key_ = null; jsonReader.nextNull(); } break;
                case  3533: if (reading) {           labelDescriptor.description_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { labelDescriptor.description_ = null; jsonReader.nextNull(); } break;
                case   872:
                case  3708:
                case  4263:
                case  4417:
                // These tags are consumed and dropped, so their values never reach the object.
                case  4623: jsonReader.skipValue(); break;
                default:
                    labelDescriptor.fromJsonField$2351(gson, jsonReader, tag);
                    break;
            }
        }

        jsonReader.endObject();

        return labelDescriptor;
    }
}
