/*
 * Turns MetricDescriptor.MetricDescriptorMetadata objects into JSON objects and back. The metadata
 * holds an int, launchStage_, and two Duration fields, samplePeriod_ and ingestDelay_. The int
 * goes straight through the JsonWriter and JsonReader, while each Duration is handled by an
 * adapter for Duration.class. write marks each value with a tag through tagWriter, and read
 * switches on the tag from nameIndexer. The object's toJsonBody$2351 and fromJsonField$2351 handle
 * its remaining members.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Duration;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedMetricDescriptor$MetricDescriptorMetadataTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    nameIndexer;
    private d    tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMetricDescriptor$MetricDescriptorMetadataTypeAdapter(Gson gson,
                                                                         b nameIndexer,
                                                                         d tagWriter)
    {
        this.gson        = gson;
        this.nameIndexer = nameIndexer;
        this.tagWriter   = tagWriter;
    }


    /**
     * launchStage_ is written with its tag every time, even when it is zero. The Duration fields
     * follow, then the object's own members, all inside one JSON object.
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

        MetricDescriptor.MetricDescriptorMetadata metricDescriptorMetadata = (MetricDescriptor.MetricDescriptorMetadata)obj;

        Gson gson   = this.gson;
        d    writer = this.tagWriter;

        jsonWriter.beginObject();

        writer.a(jsonWriter, 3911);

        jsonWriter.value(Integer.valueOf(metricDescriptorMetadata.launchStage_));

        if ((Object)metricDescriptorMetadata != metricDescriptorMetadata.samplePeriod_)
        {
            writer.a(jsonWriter, 1441);

            // Duration.class is passed as the type to a_2.a, and the result of that call writes
            // the value.
            Class type        = Duration.class;
            Object object = metricDescriptorMetadata.samplePeriod_;

            a_2.a(gson, type, object).write(jsonWriter, object);
        }

        if ((Object)metricDescriptorMetadata != metricDescriptorMetadata.ingestDelay_)
        {
            writer.a(jsonWriter, 2586);

            Class type        = Duration.class;
            Object object = metricDescriptorMetadata.ingestDelay_;

            a_2.a(gson, type, object).write(jsonWriter, object);
        }

        metricDescriptorMetadata.toJsonBody$2351(gson, jsonWriter, writer);

        jsonWriter.endObject();
    }


    /**
     * A JSON null gives null. Members are matched by tag, not by position, so they may appear in
     * any order, for example ingestDelay_ before launchStage_.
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

        MetricDescriptor.MetricDescriptorMetadata metricDescriptorMetadata = new MetricDescriptor.MetricDescriptorMetadata();

        Gson gson    = this.gson;
        b    indexer = this.nameIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int     tag       = indexer.a(jsonReader);
            boolean reading   = jsonReader.peek() != JsonToken.NULL;

            switch (tag)
            {
                // On a JSON null, the null is consumed and launchStage_ keeps the value the
                // constructor gave it. A non-int such as 2.5 makes nextInt throw
                // NumberFormatException, which is rethrown as JsonSyntaxException.
                case  3911: if (reading) { try { metricDescriptorMetadata.launchStage_ = jsonReader.nextInt(); } catch (NumberFormatException e) { throw new JsonSyntaxException(e); } } else  { jsonReader.nextNull(); } break;
                // Each Duration is read by gson.getAdapter(Duration.class), and a JSON null clears
                // the field.
                case  2586: if (reading) {           metricDescriptorMetadata.ingestDelay_ = (Duration)gson.getAdapter(Duration.class).read(jsonReader); } else  { metricDescriptorMetadata.ingestDelay_ = null; jsonReader.nextNull(); } break;
                case  1441: if (reading) {           metricDescriptorMetadata.samplePeriod_ = (Duration)gson.getAdapter(Duration.class).read(jsonReader); } else  { metricDescriptorMetadata.samplePeriod_ = null; jsonReader.nextNull(); } break;
                case  2588:
                case  3010:
                case  4600:
                case  4417:
                // The values under these five tags are consumed without being stored.
                case  4263: jsonReader.skipValue(); break;
                default:
                    // Any other tag is handed, with the reader, to the metadata's own
                    // fromJsonField$2351.
                    metricDescriptorMetadata.fromJsonField$2351(gson, jsonReader, tag);
                    break;
            }
        }

        jsonReader.endObject();

        return metricDescriptorMetadata;
    }
}
