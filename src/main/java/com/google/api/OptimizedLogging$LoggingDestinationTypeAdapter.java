/*
 * Turns Logging.LoggingDestination objects into JSON objects and back. A destination carries a
 * string, monitoredResource_, and a list, logs_. write tags each value with tagWriter, and read
 * dispatches on the tag that nameIndexer returns for each member. On both sides the list goes
 * through Gson adapters chosen with a Logging$LoggingDestinationlogs_TypeToken. The object's
 * toJsonBody$2351 and fromJsonField$2351 cover whatever the switch and the writes here do not.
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

public class OptimizedLogging$LoggingDestinationTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    nameIndexer;
    private d    tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedLogging$LoggingDestinationTypeAdapter(Gson gson, b nameIndexer, d tagWriter)
    {
        this.gson        = gson;
        this.nameIndexer = nameIndexer;
        this.tagWriter   = tagWriter;
    }


    /**
     * Writes monitoredResource_, then logs_, then the object's own members, all between one
     * beginObject and endObject. Null becomes a JSON null.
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

        Logging.LoggingDestination loggingDestination = (Logging.LoggingDestination)obj;

        Gson gson   = this.gson;
        d    writer = this.tagWriter;

        jsonWriter.beginObject();

        if ((Object) loggingDestination != loggingDestination.monitoredResource_)
        {
            writer.a(jsonWriter, 1592);

            jsonWriter.value(loggingDestination.monitoredResource_);
        }

        if ((Object) loggingDestination != loggingDestination.logs_)
        {
            writer.a(jsonWriter, 3554);

            Logging$LoggingDestinationlogs_TypeToken type = new Logging$LoggingDestinationlogs_TypeToken();
            Object object = loggingDestination.logs_;

            // The list is written by whatever a_2.a returns for this Gson, this token and this
            // list.
            a_2.a(gson, type, object).write(jsonWriter, object);
        }

        loggingDestination.toJsonBody$2351(gson, jsonWriter, writer);

        jsonWriter.endObject();
    }


    /**
     * A JSON null gives null. Otherwise a new LoggingDestination is built and filled from each
     * member's tag.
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

        Logging.LoggingDestination loggingDestination = new Logging.LoggingDestination();

        Gson gson    = this.gson;
        b    indexer = this.nameIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int     tag       = indexer.a(jsonReader);
            boolean reading   = jsonReader.peek() != JsonToken.NULL;

            switch (tag)
            {
                // Booleans are taken as text, so false becomes "false"; a JSON null clears
                // monitoredResource_.
                case  1592: if (reading) {           loggingDestination.monitoredResource_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { loggingDestination.monitoredResource_ = null; jsonReader.nextNull(); } break;
                // Read with the adapter that gson.getAdapter gives for the logs_ token, then cast
                // to Internal.ProtobufList; a null clears logs_.
                case  3554: if (reading) {           loggingDestination.logs_ = (Internal.ProtobufList)gson.getAdapter(new Logging$LoggingDestinationlogs_TypeToken()).read(jsonReader); } else  { loggingDestination.logs_ = null; jsonReader.nextNull(); } break;
                case  4427:
                case  5032:
                case  4417:
                // The values under these four tags are discarded.
                case  4263: jsonReader.skipValue(); break;
                default:
                    // Any other tag goes to the destination's own fromJsonField$2351, together
                    // with the reader and the tag.
                    loggingDestination.fromJsonField$2351(gson, jsonReader, tag);
                    break;
            }
        }

        jsonReader.endObject();

        return loggingDestination;
    }
}
