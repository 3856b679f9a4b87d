/*
 * Serializes and deserializes ExperimentPayloadProto.ExperimentPayload for Gson, treating JSON
 * null itself and leaving the field-level work to the payload's toJson$1903 and fromJson$1903
 * methods. Each call receives the Gson instance stored by the constructor; write also gets only
 * optimizedJsonWriter and read only optimizedJsonReader.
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

public class OptimizedExperimentPayloadProto$ExperimentPayloadTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedExperimentPayloadProto$ExperimentPayloadTypeAdapter(Gson gson,
                                                                        b    optimizedJsonReader,
                                                                        d    optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * A null argument produces JSON null and stops; any non-null argument is cast to
     * ExperimentPayload, so an object of another type fails with ClassCastException.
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

        ((ExperimentPayloadProto.ExperimentPayload)object).toJson$1903(this.gson,
                                                                       jsonWriter,
                                                                       this.optimizedJsonWriter);
    }


    /**
     * The first token decides the path: NULL is skipped and null returned, and every other token
     * starts a fresh ExperimentPayload that fromJson$1903 fills from the reader before it is
     * returned.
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
                ExperimentPayloadProto.ExperimentPayload experimentPayload =
                        new ExperimentPayloadProto.ExperimentPayload();
                experimentPayload.fromJson$1903(this.gson,
                                                jsonReader,
                                                this.optimizedJsonReader);
                return experimentPayload;
        } // end switch
    }
}
