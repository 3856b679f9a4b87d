/*
 * Reads and writes CommonTypesProto.CampaignTime as JSON under Gson. A non-null value writes
 * itself through toJson$1854, and an incoming JSON value is loaded into a newly constructed
 * CampaignTime by fromJson$1854. Writing receives the stored Gson together with the d object;
 * reading receives the Gson with the b object.
 */
package com.google.firebase.inappmessaging;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCommonTypesProto$CampaignTimeTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedCommonTypesProto$CampaignTimeTypeAdapter(Gson gson,
                                                             b    optimizedJsonReader,
                                                             d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object object)
    throws IOException {
        // Null is written as a JSON null here, so toJson$1854 is only invoked on a real object.
        if (object == null) {
            out.nullValue();
        }
        else {
            CommonTypesProto.CampaignTime src =
                (CommonTypesProto.CampaignTime)object;

            src.toJson$1854(gson,
                            out,
                            optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in)
    throws IOException {
        // On a JSON null token, the reader is advanced past it and null is returned, so
        // fromJson$1854 only ever sees non-null input.
        if(in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        else {
            CommonTypesProto.CampaignTime dst =
                new CommonTypesProto.CampaignTime();

            dst.fromJson$1854(gson,
                              in,
                              optimizedJsonReader);
            return dst;
        }
    }
}
