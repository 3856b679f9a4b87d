/*
 * Turns MetricDescriptor objects into JSON objects and back. Five string fields go straight
 * through the JsonWriter and JsonReader. Three int fields are written without condition and read
 * with nextInt. labels_ is a list handled by adapters picked with a
 * MetricDescriptorlabels_TypeToken, and metadata_ is a nested MetricDescriptorMetadata handled by
 * an adapter for that class. write puts a tag before each value through tagWriter, and read
 * switches on the tag that nameIndexer yields, using the same tag for a field on both sides. The
 * object's toJsonBody$2351 and fromJsonField$2351 cover anything else.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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

public class OptimizedMetricDescriptorTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    nameIndexer;
    private d    tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMetricDescriptorTypeAdapter(Gson gson, b nameIndexer, d tagWriter)
    {
        this.gson        = gson;
        this.nameIndexer = nameIndexer;
        this.tagWriter   = tagWriter;
    }


    /**
     * Null becomes a JSON null. metricKind_, valueType_ and launchStage_ are written with their
     * tags every time, so an int that is zero still appears. The other fields and the object's own
     * members fill out the same JSON object.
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

        MetricDescriptor metricDescriptor = (MetricDescriptor)obj;

        Gson gson   = this.gson;
        d    writer = this.tagWriter;

        jsonWriter.beginObject();

        if ((Object) metricDescriptor != metricDescriptor.name_)
        {
            writer.a(jsonWriter, 2707);

            jsonWriter.value(metricDescriptor.name_);
        }

        if ((Object) metricDescriptor != metricDescriptor.type_)
        {
            writer.a(jsonWriter, 4884);

            jsonWriter.value(metricDescriptor.type_);
        }

        if ((Object) metricDescriptor != metricDescriptor.labels_)
        {
            writer.a(jsonWriter, 4462);

            // A new token instance is made per call. a_2.a takes it together with the Gson and the
            // list, and its result writes the list.
            MetricDescriptorlabels_TypeToken type = new MetricDescriptorlabels_TypeToken();
            Object object = metricDescriptor.labels_;

            a_2.a(gson, type, object).write(jsonWriter, object);
        }

        // Tag 1240 is the one that read maps back into metricKind_.
        writer.a(jsonWriter, 1240);

        jsonWriter.value(Integer.valueOf(metricDescriptor.metricKind_));

        writer.a(jsonWriter, 1944);

        jsonWriter.value(Integer.valueOf(metricDescriptor.valueType_));

        if ((Object) metricDescriptor != metricDescriptor.unit_)
        {
            writer.a(jsonWriter, 2839);

            jsonWriter.value(metricDescriptor.unit_);
        }

        if ((Object) metricDescriptor != metricDescriptor.description_)
        {
            writer.a(jsonWriter, 3533);

            jsonWriter.value(metricDescriptor.description_);
        }

        if ((Object) metricDescriptor != metricDescriptor.displayName_)
        {
            writer.a(jsonWriter, 1332);

            jsonWriter.value(metricDescriptor.displayName_);
        }

        if ((Object)metricDescriptor != metricDescriptor.metadata_)
        {
            writer.a(jsonWriter, 1788);

            // metadata_ is passed to a_2.a as a Class rather than a token, together with the Gson
            // and the value, and the result writes it under tag 1788.
            Class type        = MetricDescriptor.MetricDescriptorMetadata.class;
            Object object = metricDescriptor.metadata_;

            a_2.a(gson, type, object).write(jsonWriter, object);
        }

        // launchStage_ is the last field written before the object's own members.
        writer.a(jsonWriter, 3911);

        jsonWriter.value(Integer.valueOf(metricDescriptor.launchStage_));

        metricDescriptor.toJsonBody$2351(gson, jsonWriter, writer);

        jsonWriter.endObject();
    }


    /**
     * A JSON null yields null. Otherwise a new MetricDescriptor is filled as tags arrive, in any
     * order, and a repeated tag overwrites the earlier value.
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

        MetricDescriptor metricDescriptor = new MetricDescriptor();

        Gson gson    = this.gson;
        b    indexer = this.nameIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int     tag       = indexer.a(jsonReader);
            // Computed for each member after its tag, so each case can tell a JSON null value from
            // a real one before consuming it.
            boolean reading   = jsonReader.peek() != JsonToken.NULL;

            switch (tag)
            {
                // A null member leaves metricKind_ as constructed rather than setting it to zero.
                // A value like "x" fails nextInt and surfaces as JsonSyntaxException.
                case  1240: if (reading) { try { metricDescriptor.metricKind_ = jsonReader.nextInt(); } catch (NumberFormatException e) { throw new JsonSyntaxException(e); } } else  { jsonReader.nextNull(); } break;
                case  1944: if (reading) { try { metricDescriptor.valueType_ = jsonReader.nextInt(); } catch (NumberFormatException e) { throw new JsonSyntaxException(e); } } else  { jsonReader.nextNull(); } break;
                // A boolean is stored as its text, so true gives name_ the value "true"; a null
                // sets name_ to null.
                case  2707: if (reading) {           metricDescriptor.name_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { metricDescriptor.name_ = null; jsonReader.nextNull(); } break;
                case  2839: if (reading) {           metricDescriptor.unit_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { metricDescriptor.unit_ = null; jsonReader.nextNull(); } break;
                case  3533: if (reading) {           metricDescriptor.description_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { metricDescriptor.description_ = null; jsonReader.nextNull(); } break;
                case  3911: if (reading) { try { metricDescriptor.launchStage_ = jsonReader.nextInt(); } catch (NumberFormatException e) { throw new JsonSyntaxException(e); } } else  { jsonReader.nextNull(); } break;
                case  4884: if (reading) {           metricDescriptor.type_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { metricDescriptor.type_ = null; jsonReader.nextNull(); } break;
                case  1332: if (reading) {           metricDescriptor.displayName_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()); } else  { metricDescriptor.displayName_ = null; jsonReader.nextNull(); } break;
                // Read with the adapter that gson.getAdapter gives for the same token type write
                // uses, then cast to Internal.ProtobufList.
                case  4462: if (reading) {           metricDescriptor.labels_ = (Internal.ProtobufList)gson.getAdapter(new MetricDescriptorlabels_TypeToken()).read(jsonReader); } else  { metricDescriptor.labels_ = null; jsonReader.nextNull(); } break;
                // The nested metadata is read by whatever adapter Gson returns for
                // MetricDescriptorMetadata.class; a null clears metadata_.
                case  1788: if (reading) {           metricDescriptor.metadata_ = (MetricDescriptor.MetricDescriptorMetadata)gson.getAdapter(MetricDescriptor.MetricDescriptorMetadata.class).read(jsonReader); } else  { metricDescriptor.metadata_ = null; jsonReader.nextNull(); } break;
                case  3897:
                case  2752:
                case  3967:
                case  4080:
                case  3708:
                case  2544:
                case  3010:
                case  197:
                case  4263:
                case  1644:
                case  4417:
                // The values under these twelve tags are consumed and thrown away.
                case  4623: jsonReader.skipValue(); break;
                default:
                    // Any remaining tag is passed with the reader to the descriptor's own
                    // fromJsonField$2351.
                    metricDescriptor.fromJsonField$2351(gson, jsonReader, tag);
                    break;
            }
        }

        jsonReader.endObject();

        return metricDescriptor;
    }
}
