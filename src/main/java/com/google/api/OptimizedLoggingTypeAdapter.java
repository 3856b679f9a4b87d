/*
 * Turns Logging objects into JSON objects and back. A Logging holds two lists,
 * producerDestinations_ and consumerDestinations_, each under its own tag. Each list is written
 * through a_2.a with a type token and read back through gson.getAdapter with a fresh instance of
 * the same token type. Other tags are either skipped or given to the Logging object's
 * fromJsonField$2351, and on write toJsonBody$2351 appends the object's own members.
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

public class OptimizedLoggingTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    nameIndexer;
    private d    tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedLoggingTypeAdapter(Gson gson, b nameIndexer, d tagWriter)
    {
        this.gson        = gson;
        this.nameIndexer = nameIndexer;
        this.tagWriter   = tagWriter;
    }


    /**
     * Writes producerDestinations_ before consumerDestinations_. read does not depend on that
     * order, since it switches on each tag. Null becomes a JSON null.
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

        Logging logging = (Logging)obj;

        Gson gson   = this.gson;
        d    writer = this.tagWriter;

        jsonWriter.beginObject();

        if ((Object) logging != logging.producerDestinations_)
        {
            writer.a(jsonWriter, 978);

            LoggingproducerDestinations_TypeToken type = new LoggingproducerDestinations_TypeToken();
            Object object = logging.producerDestinations_;

            a_2.a(gson, type, object).write(jsonWriter, object);
        }

        if ((Object) logging != logging.consumerDestinations_)
        {
            writer.a(jsonWriter, 4479);

            LoggingconsumerDestinations_TypeToken type = new LoggingconsumerDestinations_TypeToken();
            Object object = logging.consumerDestinations_;

            a_2.a(gson, type, object).write(jsonWriter, object);
        }

        logging.toJsonBody$2351(gson, jsonWriter, writer);

        jsonWriter.endObject();
    }


    /**
     * A JSON null yields null. Otherwise each member of a new Logging is set as its tag comes up,
     * and a repeated tag replaces the earlier value.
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

        Logging logging = new Logging();

        Gson gson    = this.gson;
        b    indexer = this.nameIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int     tag       = indexer.a(jsonReader);
            // True unless this member's value is JSON null; a null value makes a list field null
            // rather than empty.
            boolean reading   = jsonReader.peek() != JsonToken.NULL;

            switch (tag)
            {
                // The adapter's result is cast to Internal.ProtobufList before it is stored.
                case   978: if (reading) {           logging.producerDestinations_ = (Internal.ProtobufList)gson.getAdapter(new LoggingproducerDestinations_TypeToken()).read(jsonReader); } else  { logging.producerDestinations_ = null; jsonReader.nextNull(); } break;
                case  4479: if (reading) {           logging.consumerDestinations_ = (Internal.ProtobufList)gson.getAdapter(new LoggingconsumerDestinations_TypeToken()).read(jsonReader); } else  { logging.consumerDestinations_ = null; jsonReader.nextNull(); } break;
                case   677:
                case  4194:
                case  4263:
                // The values under these four tags are consumed and ignored.
                case  4417: jsonReader.skipValue(); break;
                default:
                    logging.fromJsonField$2351(gson, jsonReader, tag);
                    break;
            }
        }

        jsonReader.endObject();

        return logging;
    }
}
