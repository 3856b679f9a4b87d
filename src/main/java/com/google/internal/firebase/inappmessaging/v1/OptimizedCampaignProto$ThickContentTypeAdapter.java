/*
 * Maps CampaignProto.ThickContent to a JSON object and back for Gson. Its payload_ field holds one
 * of two payload message types, and payloadCase_ records which. write emits the case number first
 * and then the payload, the content, the priority, the triggering conditions, the test flag and
 * the data bundle. read decodes the payload with a type chosen from the case number it has seen so
 * far, so the entry order in the input matters. Generic list and map fields go through dedicated
 * TypeToken classes that are used in the same way on both sides.
 */
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.CommonTypesProto;
import com.google.firebase.inappmessaging.MessagesProto;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;
import com.google.protobuf.MapFieldLite;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Implements f alongside TypeAdapter, and receives its Gson, b and d only through the constructor.
 */
public class OptimizedCampaignProto$ThickContentTypeAdapter extends TypeAdapter implements f
{
    /**
     * Its a(reader) result drives the switch in read.
     */
    private b fieldLookup;
    private Gson gson;
    /**
     * write passes a key number to its a method before each value.
     */
    private d tokenWriter;
    
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCampaignProto$ThickContentTypeAdapter(Gson gson, b fieldLookup, d tokenWriter)
    {
        this.gson = gson;
        this.fieldLookup = fieldLookup;
        this.tokenWriter = tokenWriter;
    }
    
    
    // Implementations for TypeAdapter.
    
    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // A null ThickContent is written as JSON null and read returns null for it.
        if (object == null)
        {
            writer.nullValue();
            return;
        }
        
        CampaignProto.ThickContent thickContent = (CampaignProto.ThickContent)object;
        
        // Get the Gson object and the token writer.
        Gson gson        = this.gson;
        d    tokenWriter = this.tokenWriter;

        writer.beginObject();

        // payloadCase_ is written before payload_ and always emitted, so that the reader knows the
        // payload's type when it meets it.
        tokenWriter.a(writer, 2858);
        writer.value(Integer.valueOf(thickContent.payloadCase_));

        if (thickContent != thickContent.payload_)
        {
            tokenWriter.a(writer, 441);
            // payload_ is looked up as Object, so the runtime type of the value decides how it is
            // written. On read the case picks that type again.
            a_2.a(gson, Object.class, thickContent.payload_).write(writer, thickContent.payload_);
        }

        if ((Object)thickContent != thickContent.content_)
        {
            tokenWriter.a(writer, 761);
            // Content is delegated to the adapter Gson resolves for MessagesProto.Content, which
            // read uses again for the same key.
            a_2.a(gson, MessagesProto.Content.class, thickContent.content_).write(writer, thickContent.content_);
        }

        if ((Object)thickContent != thickContent.priority_)
        {
            tokenWriter.a(writer, 2202);
            a_2.a(gson, CommonTypesProto.Priority.class, thickContent.priority_).write(writer, thickContent.priority_);
        }

        if ((Object)thickContent != thickContent.triggeringConditions_)
        {
            tokenWriter.a(writer, 676);
            // A new token instance names the generic element type of triggeringConditions_; read
            // uses the same token class and casts the result to Internal.ProtobufList.
            a_2.a(gson, new CampaignProto$ThickContenttriggeringConditions_TypeToken(), thickContent.triggeringConditions_).write(writer, thickContent.triggeringConditions_);
        }

        tokenWriter.a(writer, 2763);
        // The flag is always written as a JSON boolean, false included.
        writer.value(thickContent.isTestCampaign_);

        if ((Object)thickContent != thickContent.dataBundle_)
        {
            tokenWriter.a(writer, 113);
            // The data bundle is encoded through its own token class, and read casts what it
            // decodes to MapFieldLite.
            a_2.a(gson, new CampaignProto$ThickContentdataBundle_TypeToken(), thickContent.dataBundle_).write(writer, thickContent.dataBundle_);
        }

        // Runs before endObject so its entries share the object written above.
        thickContent.toJsonBody$2351(gson, writer, tokenWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }
        
        // Starts from the constructor's values, including its payloadCase_, which payload decoding
        // depends on until a case entry is read.
        CampaignProto.ThickContent thickContent = new CampaignProto.ThickContent();
        
        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;
        
        reader.beginObject();

        while (reader.hasNext())
        {
            // Each loop pass handles one entry, and every branch must consume exactly its value.
            int fieldIndex = fieldLookup.a(reader);
            
            switch (fieldIndex)
            {
                // An explicit null clears the bundle; any other value is decoded with the same
                // token class write used.
                case 113:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        thickContent.dataBundle_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        thickContent.dataBundle_ = (MapFieldLite)gson.getAdapter(new CampaignProto$ThickContentdataBundle_TypeToken()).read(reader);
                    }
                    break;
                // Entries that are known but not deserialized here.
                case 133:
                case 135:
                case 829:
                case 1220:
                case 2122:
                case 2960:
                case 2963:
                case 4263:
                case 4417:
                    reader.skipValue();
                    break;
                default:
                    // Numbers with no case here go to the ThickContent itself, which decides how
                    // to consume the value.
                    thickContent.fromJsonField$2351(gson, reader, fieldIndex);
                    break;
                case 441:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        thickContent.payload_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        // The type comes from payloadCase_ as read so far: 1 picks
                        // VanillaCampaignPayload, 2 picks ExperimentalCampaignPayload, and
                        // anything else picks Object. Input that puts payload_ before payloadCase_
                        // is therefore decoded using the case from construction.
                        thickContent.payload_ = gson.getAdapter((Class<?>) (thickContent.payloadCase_ == 1 ? CampaignProto.VanillaCampaignPayload.class
                                : thickContent.payloadCase_ == 2 ? CampaignProto.ExperimentalCampaignPayload.class : Object.class)).read(reader);
                    }
                    break;
                case 761:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        thickContent.content_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        thickContent.content_ = (MessagesProto.Content)gson.getAdapter(MessagesProto.Content.class).read(reader);
                    }
                    break;
                case 2858:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        reader.skipValue();
                    }
                    else
                    {
                        try
                        {
                            // A non-integer such as 1.5 makes nextInt throw NumberFormatException,
                            // which surfaces as JsonSyntaxException.
                            thickContent.payloadCase_ = reader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;
                case 2763:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        // A null flag is skipped, keeping isTestCampaign_ at its constructed
                        // value.
                        reader.skipValue();
                    }
                    else
                    {
                        // The result is unboxed directly; the null check above keeps a JSON null
                        // from reaching that unboxing.
                        thickContent.isTestCampaign_ = ((Boolean)gson.getAdapter(Boolean.class).read(reader)).booleanValue();
                    }
                    break;
                case 2202:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        thickContent.priority_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        thickContent.priority_ = (CommonTypesProto.Priority)gson.getAdapter(CommonTypesProto.Priority.class).read(reader);
                    }
                    break;
                case 676:
                    if (reader.peek() == JsonToken.NULL)
                    {
                        thickContent.triggeringConditions_ = null;
                        reader.skipValue();
                    }
                    else
                    {
                        // Decoded with the same token class write used, then cast to
                        // Internal.ProtobufList.
                        thickContent.triggeringConditions_ = (Internal.ProtobufList)gson.getAdapter(new CampaignProto$ThickContenttriggeringConditions_TypeToken()).read(reader);
                    }
                    break;
            }
        }

        // Consumes the closing brace; an entry left unread by a branch would make this throw.
        reader.endObject();
        return thickContent;
    }
}
