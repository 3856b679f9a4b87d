/*
 * Serializes CampaignProto.ExperimentalCampaignRollout to JSON and back for Gson. write emits the
 * experiment id, the selected variant index, the priority and the start and end times, each under
 * a key number passed to the stored d. It then lets the object append entries through
 * toJsonBody$2351 before closing the braces. read creates an empty rollout and fills it entry by
 * entry. It switches on the int from fieldLookup.a: it decodes its own fields here, skips a fixed
 * set of numbers and passes every other number to the object's fromJsonField$2351.
 */
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.CommonTypesProto;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCampaignProto$ExperimentalCampaignRolloutTypeAdapter extends TypeAdapter implements f
{
    /**
     * read switches on the value its a(reader) call gives for each entry; write never touches it.
     */
    private b fieldLookup;
    private Gson gson;
    /**
     * write calls its a(writer, n) before each value, using the same numbers that read's cases
     * test.
     */
    private d tokenWriter;
    
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCampaignProto$ExperimentalCampaignRolloutTypeAdapter(Gson gson,
                                                                         b fieldLookup,
                                                                         d tokenWriter)
    {
        this.gson = gson;
        this.fieldLookup = fieldLookup;
        this.tokenWriter = tokenWriter;
    }
    
    
    // Implementations for TypeAdapter.
    
    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // A null rollout is written as JSON null, matching the null branch at the top of read.
        if (object == null)
        {
            writer.nullValue();
            return;
        }
        
        CampaignProto.ExperimentalCampaignRollout experimentalCampaignRollout =
            (CampaignProto.ExperimentalCampaignRollout)object;
        
        // Get the Gson object and the token writer.
        Gson gson        = this.gson;
        d    tokenWriter = this.tokenWriter;

        writer.beginObject();

        if ((Object)experimentalCampaignRollout != experimentalCampaignRollout.experimentId_)
        {
            tokenWriter.a(writer, 2717);
            writer.value(experimentalCampaignRollout.experimentId_);
        }

        tokenWriter.a(writer, 2347);
        // The int is boxed and written unconditionally, so an index of 0 still appears as 0 rather
        // than being left out.
        writer.value(Integer.valueOf(experimentalCampaignRollout.selectedVariantIndex_));

        if ((Object)experimentalCampaignRollout != experimentalCampaignRollout.priority_)
        {
            tokenWriter.a(writer, 2202);
            // priority_ is encoded by the adapter Gson resolves for CommonTypesProto.Priority, not
            // inline, so its JSON shape depends on that adapter.
            a_2.a(gson, CommonTypesProto.Priority.class, experimentalCampaignRollout.priority_).write(writer, experimentalCampaignRollout.priority_);
        }

        if ((Object)experimentalCampaignRollout != experimentalCampaignRollout.startTime_)
        {
            tokenWriter.a(writer, 4775);
            // startTime_ and endTime_ share the CampaignTime adapter, and read decodes both with
            // the same type.
            a_2.a(gson, CommonTypesProto.CampaignTime.class, experimentalCampaignRollout.startTime_).write(writer, experimentalCampaignRollout.startTime_);
        }

        if ((Object)experimentalCampaignRollout != experimentalCampaignRollout.endTime_)
        {
            tokenWriter.a(writer, 3984);
            a_2.a(gson, CommonTypesProto.CampaignTime.class, experimentalCampaignRollout.endTime_).write(writer, experimentalCampaignRollout.endTime_);
        }

        // Comes last so entries it adds follow this class's own entries within the same object.
        experimentalCampaignRollout.toJsonBody$2351(gson, writer, tokenWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // Consumes the null token before returning, so the reader stays positioned for the caller.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }
        
        // Entries missing from the input leave the constructed defaults in place.
        CampaignProto.ExperimentalCampaignRollout experimentalCampaignRollout =
            new CampaignProto.ExperimentalCampaignRollout();
        
        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;
        
        reader.beginObject();

        while (reader.hasNext())
        {
            // The int chosen here must match a number write uses for the same field, or the value
            // lands in the default branch.
            int fieldIndex = fieldLookup.a(reader);
            
            switch (fieldIndex)
            {
                default:
                    // Numbers without a case of their own are handed to the rollout itself, which
                    // must read or skip the value before the loop continues.
                    experimentalCampaignRollout.fromJsonField$2351(gson, reader, fieldIndex);
                    break;
                case 2717:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        experimentalCampaignRollout.experimentId_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        // Booleans are stored as their text, so false gives "false"; numbers come
                        // back as their literal text through nextString.
                        experimentalCampaignRollout.experimentId_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                            : Boolean.toString(reader.nextBoolean());
                    }
                    break;
                // Entries that are known but not deserialized here.
                case 210:
                case 620:
                case 1220:
                case 3799:
                case 4263:
                case 4417:
                case 4996:
                    reader.skipValue();
                    break;
                case 4775:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        experimentalCampaignRollout.startTime_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        // Decoded through Gson's CampaignTime adapter, the same type write used
                        // for this key.
                        experimentalCampaignRollout.startTime_ = (CommonTypesProto.CampaignTime)gson.getAdapter(CommonTypesProto.CampaignTime.class).read(reader);
                    }
                    break;
                case 2347:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        // A null index leaves selectedVariantIndex_ at its constructed value,
                        // since an int field cannot hold null.
                        reader.skipValue();
                    }
                    else
                    {
                        try
                        {
                            // nextInt also accepts a quoted number such as "3". A value like 2.5
                            // or 3000000000 throws NumberFormatException, which is rethrown as
                            // JsonSyntaxException so callers see a single Gson error type.
                            experimentalCampaignRollout.selectedVariantIndex_ = reader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;
                case 3984:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        experimentalCampaignRollout.endTime_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        experimentalCampaignRollout.endTime_ = (CommonTypesProto.CampaignTime)gson.getAdapter(CommonTypesProto.CampaignTime.class).read(reader);
                    }
                    break;
                case 2202:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        experimentalCampaignRollout.priority_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        // Null is stored as null above; otherwise the Priority adapter builds the
                        // value.
                        experimentalCampaignRollout.priority_ = (CommonTypesProto.Priority)gson.getAdapter(CommonTypesProto.Priority.class).read(reader);
                    }
                    break;
            }
        }

        // Closes the object; an unconsumed value from a branch would make this call fail.
        reader.endObject();
        return experimentalCampaignRollout;
    }
}
