/*
 * Converts CampaignProto.ExperimentalCampaignPayload objects to and from JSON objects for Gson, as
 * a TypeAdapter that also implements f. write emits the campaign id, the experiment payload, the
 * start and end times and the name, passing an integer key to the stored d before each value. It
 * then hands the same writer to the object's own toJsonBody$2351. read builds a fresh payload and
 * branches on the int that fieldLookup.a returns for each entry. Each field uses the same number
 * on both sides, for example 4928 for campaignId_, so renumbering one field means changing write
 * and read together.
 */
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.ExperimentPayloadProto;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCampaignProto$ExperimentalCampaignPayloadTypeAdapter extends TypeAdapter implements f
{
    /**
     * Only read uses this: the int its a(reader) call returns for each entry selects the switch
     * branch.
     */
    private b fieldLookup;
    private Gson gson;
    /**
     * Only write uses this, calling its a(writer, n) once before each value it emits.
     */
    private d tokenWriter;
    
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCampaignProto$ExperimentalCampaignPayloadTypeAdapter(Gson gson,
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
        // A null object becomes a bare JSON null with no braces, which read turns back into null.
        if (object == null)
        {
            writer.nullValue();
            return;
        }
        
        CampaignProto.ExperimentalCampaignPayload experimentalCampaignPayload =
            (CampaignProto.ExperimentalCampaignPayload)object;
        
        // Get the Gson object and the token writer.
        Gson gson        = this.gson;
        d    tokenWriter = this.tokenWriter;
        
        writer.beginObject();

        if ((Object)experimentalCampaignPayload != experimentalCampaignPayload.campaignId_)
        {
            tokenWriter.a(writer, 4928);
            writer.value(experimentalCampaignPayload.campaignId_);
        }

        if ((Object)experimentalCampaignPayload != experimentalCampaignPayload.experimentPayload_)
        {
            tokenWriter.a(writer, 1368);
            a_2.a(gson, ExperimentPayloadProto.ExperimentPayload.class, experimentalCampaignPayload.experimentPayload_).write(writer, experimentalCampaignPayload.experimentPayload_);
        }

        // The start and end times have no guard, so they appear in every written object, even when
        // zero.
        tokenWriter.a(writer, 2968);
        a_2.a(gson, long.class, experimentalCampaignPayload.campaignStartTimeMillis_).write(writer, experimentalCampaignPayload.campaignStartTimeMillis_);

        tokenWriter.a(writer, 1991);
        a_2.a(gson, long.class, experimentalCampaignPayload.campaignEndTimeMillis_).write(writer, experimentalCampaignPayload.campaignEndTimeMillis_);

        if ((Object)experimentalCampaignPayload != experimentalCampaignPayload.campaignName_)
        {
            tokenWriter.a(writer, 2319);
            writer.value(experimentalCampaignPayload.campaignName_);
        }

        // Runs after this class's entries and before endObject, so anything it writes lands inside
        // the same JSON object.
        experimentalCampaignPayload.toJsonBody$2351(gson, writer, tokenWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null where an object is expected is consumed and gives null rather than an empty
        // payload.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }
        
        // Fields absent from the input keep whatever the no-argument constructor gave them.
        CampaignProto.ExperimentalCampaignPayload experimentalCampaignPayload =
            new CampaignProto.ExperimentalCampaignPayload();
        
        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;
        
        reader.beginObject();

        while (reader.hasNext())
        {
            // Called once per entry, so every branch below must consume exactly one value to keep
            // the reader aligned for the next entry.
            int fieldIndex = fieldLookup.a(reader);
            
            switch (fieldIndex)
            {
                // Entries that are known but not deserialized here.
                case 296:
                case 494:
                case 2981:
                case 3599:
                case 4263:
                case 4417:
                case 4711:
                    reader.skipValue();
                    break;
                default:
                    // Any number without its own case goes to the payload's fromJsonField$2351,
                    // which then has to consume the value for the loop to stay in step.
                    experimentalCampaignPayload.fromJsonField$2351(gson, reader, fieldIndex);
                    break;
                case 1991:
                    // A null time is skipped and leaves the field at its constructed value, unlike
                    // the string fields, which are set to null.
                    if (reader.peek() == JsonToken.NULL)
                    {
                        reader.skipValue();
                    }
                    else
                    {
                        // The adapter Gson returns for Long does the parsing, so a malformed
                        // number fails inside that adapter.
                        experimentalCampaignPayload.campaignEndTimeMillis_ = (Long)gson.getAdapter(Long.class).read(reader);
                    }
                    break;
                case 4928:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        experimentalCampaignPayload.campaignId_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        // nextString also returns a number's text, so 42 becomes "42", and a
                        // boolean is turned into text here, so true becomes "true"; an object or
                        // array still makes nextString throw.
                        experimentalCampaignPayload.campaignId_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                            : Boolean.toString(reader.nextBoolean());
                    }
                    break;
                case 2968:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        reader.skipValue();
                    }
                    else
                    {
                        experimentalCampaignPayload.campaignStartTimeMillis_ = (Long)gson.getAdapter(Long.class).read(reader);
                    }
                    break;
                case 2319:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        experimentalCampaignPayload.campaignName_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        experimentalCampaignPayload.campaignName_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                            : Boolean.toString(reader.nextBoolean());
                    }
                    break;
                case 1368:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        experimentalCampaignPayload.experimentPayload_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        // The nested value is decoded by whatever adapter Gson resolves for
                        // ExperimentPayload, which may be another adapter of this kind.
                        experimentalCampaignPayload.experimentPayload_ =
                            (ExperimentPayloadProto.ExperimentPayload)gson.getAdapter(ExperimentPayloadProto.ExperimentPayload.class).read(reader);
                    }
                    break;
            }
        }

        // Consumes the closing brace so the caller's reader sits just past this object.
        reader.endObject();
        return experimentalCampaignPayload;
    }
}
