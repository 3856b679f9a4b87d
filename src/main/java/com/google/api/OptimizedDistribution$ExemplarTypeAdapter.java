/*
 * Turns Distribution.Exemplar into a JSON object and back for Gson. write emits value_, then
 * timestamp_ and attachments_ inside their own if blocks, each after a tagWriter call with its
 * number, and then lets the instance add its other entries. read fills a new Exemplar, dispatching
 * each entry on the number from fieldNumberReader. Nested timestamps and attachment lists go
 * through the adapters the Gson instance returns for Timestamp.class and for a new
 * Distribution$Exemplarattachments_TypeToken.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;
import com.google.protobuf.Timestamp;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDistribution$ExemplarTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Source of the adapters for value_, timestamp_ and attachments_.
     */
    private Gson gson;
    /**
     * Read-side only; a(in) yields the number each entry is switched on.
     */
    private b fieldNumberReader;
    /**
     * Write-side only; its a is called with out and a number before each value.
     */
    private d tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDistribution$ExemplarTypeAdapter(Gson gson, b fieldNumberReader, d tagWriter)
    {
        this.gson = gson;
        this.fieldNumberReader = fieldNumberReader;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        if (object == null)
        {
            // JSON null is what read maps back to a null Exemplar.
            out.nullValue();
            return;
        }

        Distribution.Exemplar instance = (Distribution.Exemplar)object;
        
        Gson gson = this.gson;
        d tagWriter = this.tagWriter;
        
        out.beginObject();

        tagWriter.a(out, 3123);
        // value_ is always written, even at zero, through the object a_2.a returns for
        // Double.TYPE.
        a_2.a(gson, Double.TYPE, instance.value_).write(out, (double)instance.value_);

        if ((Object)instance != instance.timestamp_)
        {
            tagWriter.a(out, 5009);
            a_2.a(gson, Timestamp.class, instance.timestamp_).write(out, instance.timestamp_);
        }

        if ((Object) instance != instance.attachments_)
        {
            tagWriter.a(out, 24);
            // A new token object is built on every write and read call, and the same token class
            // is used on both paths.
            a_2.a(gson, new Distribution$Exemplarattachments_TypeToken(), instance.attachments_).write(out, instance.attachments_);
        }

        // Write the remaining fields.
        instance.toJsonBody(gson, out, tagWriter);

        // Entries from toJsonBody precede this so they belong to the same object.
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // skipValue consumes the null token so the caller's reader stays aligned.
            in.skipValue();
            return null;
        }

        Distribution.Exemplar instance = new Distribution.Exemplar();
        
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;
        
        in.beginObject();

        fields:
        while (in.hasNext())
        {
            // Entries may arrive in any order, and a repeated number keeps the last value.
            int fieldNumber = fieldNumberReader.a(in);

            while (true)
            {
                boolean isNotNull = in.peek() != JsonToken.NULL;

                switch (fieldNumber)
                {
                    case 24:
                        // Read json name attachments.
                        if (isNotNull)
                        {
                            // The list comes back from the token's adapter and is cast to
                            // Internal.ProtobufList.
                            instance.attachments_ = (Internal.ProtobufList)gson.getAdapter(new Distribution$Exemplarattachments_TypeToken()).read(in);
                            continue fields;
                        }

                        // A JSON null sets attachments_ to null, not to an empty list.
                        instance.attachments_ = null;
                        break;

                    case 3123:
                        // Read json name value.
                        if (isNotNull)
                        {
                            instance.value_ = (double)(Double)gson.getAdapter(Double.class).read(in);
                            continue fields;
                        }
                        // On null, value_ keeps its constructed value.
                        break;

                    case 5009:
                        // Read json name timestamp.
                        if (isNotNull)
                        {
                            instance.timestamp_ = (Timestamp)gson.getAdapter(Timestamp.class).read(in);
                            continue fields;
                        }

                        // A null timestamp clears the field to null.
                        instance.timestamp_ = null;
                        break;

                    // Values under these five numbers are skipped whole and never passed to
                    // fromJsonField.
                    case 2208:
                    case 3390:
                    case 3741:
                    case 4263:
                    case 4417:
                        // Skips the value of an excluded field.
                        in.skipValue();
                        continue fields;

                    default:
                        // Let the instance read any other field.
                        instance.fromJsonField(gson, in, fieldNumber);
                        continue fields;
                }

                // Only null values reach here; nextNull consumes the token the case did not read.
                in.nextNull();
                break;
            }
        }

        in.endObject();
        
        return instance;
    }
}
