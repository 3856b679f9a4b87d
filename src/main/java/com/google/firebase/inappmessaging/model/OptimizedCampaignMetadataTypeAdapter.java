/*
 * Maps CampaignMetadata objects to and from JSON inside Gson. This class handles only the null
 * token. The rest of the work lives in CampaignMetadata.toJson$1674 and fromJson$1674, which
 * receive the Gson instance, the stream and the matching stored helper.
 */
package com.google.firebase.inappmessaging.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCampaignMetadataTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Assigned in the constructor and never changed in this class, so one adapter always hands the
     * same Gson and helpers to CampaignMetadata.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedCampaignMetadataTypeAdapter(Gson gson,
                                                b    optimizedJsonReader,
                                                d    optimizedJsonWriter)
    {
        this.gson                   = gson;
        this.optimizedJsonReader    = optimizedJsonReader;
        this.optimizedJsonWriter    = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter out, Object object)
    throws IOException
    {
        // A non-null object of another type fails the CampaignMetadata cast with
        // ClassCastException.
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            ((CampaignMetadata)object).toJson$1674(gson,
                                                   out,
                                                   optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in)
    throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        // Starts empty; fromJson$1674 reads into it and the same reference is returned.
        CampaignMetadata campaignMetadata = new CampaignMetadata();

        campaignMetadata.fromJson$1674(gson,
                                       in,
                                       optimizedJsonReader);

        return campaignMetadata;
    }
}
