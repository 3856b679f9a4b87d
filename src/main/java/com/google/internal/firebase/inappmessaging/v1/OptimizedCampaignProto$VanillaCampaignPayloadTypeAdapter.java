/*
 * Reads and writes CampaignProto.VanillaCampaignPayload as a JSON object for Gson. write puts out
 * the campaign id, the experimental campaign id, the start and end times and the campaign name,
 * passing the stored d a key number before each. It then calls the object's toJsonBody$2351 before
 * closing. read starts from a new payload and assigns fields as the int from fieldLookup.a selects
 * them. It skips a listed set of numbers and routes all others to fromJsonField$2351. The time and
 * name keys match those used for ExperimentalCampaignPayload.
 */
package com.google.internal.firebase.inappmessaging.v1;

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

public class OptimizedCampaignProto$VanillaCampaignPayloadTypeAdapter extends TypeAdapter implements f
{
    /**
     * read switches on what its a(reader) call returns for each entry.
     */
    private b fieldLookup;
    private Gson gson;
    /**
     * write hands its a method the key number before each value.
     */
    private d tokenWriter;
    
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCampaignProto$VanillaCampaignPayloadTypeAdapter(Gson gson,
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
        // A null payload turns into a JSON null, which read maps back to null.
        if (object == null)
        {
            writer.nullValue();
            return;
        }
        
        CampaignProto.VanillaCampaignPayload vanillaCampaignPayload =
            (CampaignProto.VanillaCampaignPayload)object;
        
        // Get the Gson object and the token writer.
        Gson gson        = this.gson;
        d    tokenWriter = this.tokenWriter;
        
        writer.beginObject();

        if ((Object)vanillaCampaignPayload != vanillaCampaignPayload.campaignId_)
        {
            tokenWriter.a(writer, 4928);
            writer.value(vanillaCampaignPayload.campaignId_);
        }

        if ((Object)vanillaCampaignPayload != vanillaCampaignPayload.experimentalCampaignId_)
        {
            tokenWriter.a(writer, 3287);
            writer.value(vanillaCampaignPayload.experimentalCampaignId_);
        }

        // Both times are written with no condition, so a value of 0 is still present in the
        // output.
        tokenWriter.a(writer, 2968);
        a_2.a(gson, long.class, vanillaCampaignPayload.campaignStartTimeMillis_).write(writer, vanillaCampaignPayload.campaignStartTimeMillis_);

        tokenWriter.a(writer, 1991);
        a_2.a(gson, long.class, vanillaCampaignPayload.campaignEndTimeMillis_).write(writer, vanillaCampaignPayload.campaignEndTimeMillis_);

        if ((Object)vanillaCampaignPayload != vanillaCampaignPayload.campaignName_)
        {
            tokenWriter.a(writer, 2319);
            writer.value(vanillaCampaignPayload.campaignName_);
        }

        // Whatever this appends ends up inside the object, before endObject closes it.
        vanillaCampaignPayload.toJsonBody$2351(gson, writer, tokenWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null is consumed and null is returned instead of an empty payload.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }
        
        CampaignProto.VanillaCampaignPayload vanillaCampaignPayload =
            new CampaignProto.VanillaCampaignPayload();
        
        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;
        
        // Entries may come in any order; each one is matched independently in the loop.
        reader.beginObject();

        while (reader.hasNext())
        {
            int fieldIndex = fieldLookup.a(reader);
            
            switch (fieldIndex)
            {
                // Entries that are known but not deserialized here.
                case 296:
                case 494:
                case 1643:
                case 3599:
                case 4263:
                case 4417:
                case 4711:
                    reader.skipValue();
                    break;
                default:
                    // Unlisted numbers are delegated to the payload, which has to consume the
                    // value so the next entry parses.
                    vanillaCampaignPayload.fromJsonField$2351(gson, reader, fieldIndex);
                    break;
                case 1991:
                    // A null time leaves the constructed value, whereas the string fields below
                    // are explicitly nulled.
                    if (reader.peek() == JsonToken.NULL)
                    {
                        reader.skipValue();
                    }
                    else
                    {
                        vanillaCampaignPayload.campaignEndTimeMillis_ = (Long)gson.getAdapter(Long.class).read(reader);
                    }
                    break;
                case 4928:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        vanillaCampaignPayload.campaignId_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        // nextString returns numbers as text, e.g. 7 gives "7", and a boolean is
                        // turned into "true" or "false"; other tokens throw.
                        vanillaCampaignPayload.campaignId_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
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
                        // Parsed by Gson's Long adapter, so malformed numbers fail there.
                        vanillaCampaignPayload.campaignStartTimeMillis_ = (Long)gson.getAdapter(Long.class).read(reader);
                    }
                    break;
                case 2319:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        vanillaCampaignPayload.campaignName_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        vanillaCampaignPayload.campaignName_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                            : Boolean.toString(reader.nextBoolean());
                    }
                    break;
                case 3287:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        vanillaCampaignPayload.experimentalCampaignId_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        // Same text rules as campaignId_, so a boolean experimental id is stored
                        // as "true" or "false".
                        vanillaCampaignPayload.experimentalCampaignId_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                            : Boolean.toString(reader.nextBoolean());
                    }
                    break;
            }
        }

        // Closes the object and leaves the reader just past it for the caller.
        reader.endObject();
        return vanillaCampaignPayload;
    }
}
