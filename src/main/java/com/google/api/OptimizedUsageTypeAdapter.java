/*
 * Converts Usage objects to and from JSON objects with Gson's streaming API. write emits two list
 * fields through adapters obtained from a_2.a, passing a type token and the field value, writes
 * one string field directly, and then calls toJsonBody$2351. read loops over the members, turns
 * each into an int id with fieldIdReader.a, and fills the matching field; any other id goes to
 * fromJsonField$2351. The ids 1687, 4945 and 4855 link each field's write to its read case, so
 * changing one side alone breaks round trips. A JSON null on any of the three fields sets that
 * field to null.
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
 * Optimized Gson TypeAdapter for the Usage class.
 *
 * @see Usage
 */
public class OptimizedUsageTypeAdapter extends    TypeAdapter
                                        implements f
{
    /**
     * This is handed to a_2.a on write, used for getAdapter on read, and passed to both
     * toJsonBody$2351 and fromJsonField$2351.
     */
    private       Gson             gson;
    private       b fieldIdReader;
    private       d         fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedUsageTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        Usage usage   = (Usage)object;
        Gson                     gson        = this.gson;
        d                 fieldNameWriter = this.fieldNameWriter;

        jsonWriter.beginObject();

        if ((Object)usage != usage.requirements_)
        {
            fieldNameWriter.a(jsonWriter, 1687);
            // The token class carries the full generic type Internal.ProtobufList<String>, which a
            // class literal cannot express because of erasure; the result of a_2.a is cast to an
            // adapter for that type.
            TypeAdapter<Internal.ProtobufList<String>> requirements_Adapter =
            (TypeAdapter<Internal.ProtobufList<String>>)a_2.a(gson, new Usagerequirements_TypeToken(), usage.requirements_);
            // The list is written as whatever JSON that adapter produces, placed under id 1687.
            requirements_Adapter.write(jsonWriter, usage.requirements_);
        }
        if ((Object)usage != usage.rules_)
        {
            fieldNameWriter.a(jsonWriter, 4945);
            // This uses a separate token class because the element type is UsageRule, not String,
            // and each token stands for one parameterized list type.
            TypeAdapter<Internal.ProtobufList<UsageRule>> rules_Adapter =
            (TypeAdapter<Internal.ProtobufList<UsageRule>>)a_2.a(gson, new Usagerules_TypeToken(), usage.rules_);
            rules_Adapter.write(jsonWriter, usage.rules_);
        }
        if ((Object)usage != usage.producerNotificationChannel_)
        {
            fieldNameWriter.a(jsonWriter, 4855);
            jsonWriter.value(usage.producerNotificationChannel_);
        }

        // This call comes after the three fields and before endObject, so it adds members to the
        // same object.
        usage.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null for the whole Usage returns null without creating an instance.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        Usage usage   = new Usage();
        Gson      gson        = this.gson;
        b fieldIdReader = this.fieldIdReader;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int     fieldId = fieldIdReader.a(jsonReader);
            // present describes the value that follows the member name, so a null value is told
            // apart from a missing member.
            boolean present = jsonReader.peek() != JsonToken.NULL;

            switch (fieldId)
            {
                case 1687: if (present)
                           {
                               // On read, the adapter comes from gson.getAdapter with a new token,
                               // not from a_2.a; the result is cast back to the list type the
                               // field holds.
                               usage.requirements_ = (Internal.ProtobufList<String>) gson.getAdapter(new Usagerequirements_TypeToken()).read(jsonReader);
                           }
                           else
                           {
                               // An explicit null clears the list field instead of leaving what
                               // new Usage() set, and skipValue then consumes the null token.
                               usage.requirements_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 4945: if (present)
                           {
                               // The elements are read as UsageRule values by whatever adapter
                               // Gson resolves for this token's type.
                               usage.rules_ = (Internal.ProtobufList<UsageRule>) gson.getAdapter(new Usagerules_TypeToken()).read(jsonReader);
                           }
                           else
                           {
                               usage.rules_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 4855: if (present)
                           {
                               // A boolean token is stored as its text, so false becomes "false";
                               // strings and other scalars go through nextString.
                               usage.producerNotificationChannel_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                           }
                           else
                           {
                               usage.producerNotificationChannel_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                default:
                           // Any id without a case, including names this adapter does not know, is
                           // handed over here together with the reader.
                           usage.fromJsonField$2351(gson, jsonReader, fieldId);
                           continue;
            }
        }

        // endObject requires the loop to have consumed every member; it is called only after
        // hasNext returns false.
        jsonReader.endObject();

        return usage;
    }
}
