/*
 * Converts ExperimentPayloadProto.ExperimentLite objects to and from JSON for Gson by handling
 * JSON null here and delegating every other value to the object's own toJson$1812 and
 * fromJson$1812 pair. The Gson instance and the two helpers taken by the constructor are kept in
 * fields and passed unchanged into each of those calls.
 */
package com.google.firebase.inappmessaging;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedExperimentPayloadProto$ExperimentLiteTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedExperimentPayloadProto$ExperimentLiteTypeAdapter(Gson gson,
                                                                     b    optimizedJsonReader,
                                                                     d    optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Null is written as JSON null without reaching toJson$1812; any other argument must be an
     * ExperimentLite, otherwise the cast throws ClassCastException.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object object)
    throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();

            return;
        } // end if

        ((ExperimentPayloadProto.ExperimentLite)object).toJson$1812(this.gson,
                                                                    jsonWriter,
                                                                    this.optimizedJsonWriter);
    }


    /**
     * peek does not consume the token, so a null is consumed explicitly with skipValue and yields
     * null; otherwise a new ExperimentLite is built with its no-argument constructor and filled in
     * place from the same reader.
     */
    @Override
    public Object read(JsonReader jsonReader)
    throws IOException
    {
        switch (jsonReader.peek())
        {
            case NULL:
                jsonReader.skipValue();
                return null;

            default:
                ExperimentPayloadProto.ExperimentLite experimentLite =
                        new ExperimentPayloadProto.ExperimentLite();
                experimentLite.fromJson$1812(this.gson,
                                             jsonReader,
                                             this.optimizedJsonReader);
                return experimentLite;
        } // end switch
    }
}
