/*
 * Maps AutoValue_CrashlyticsReport_FilesPayload_File values to Gson JSON and back. The adapter
 * itself decides only the null case and forwards everything else, with the Gson instance and a
 * stored helper, to the file class's toJson or fromJson.
 */
package com.google.firebase.crashlytics.internal.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAutoValue_CrashlyticsReport_FilesPayload_FileTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAutoValue_CrashlyticsReport_FilesPayload_FileTypeAdapter(Gson gson,
                                                                             b    optimizedJsonReader,
                                                                             d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter       jsonWriter,
                      Object           object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            // A value of any other class, even another report model type, is rejected here with
            // ClassCastException, since write takes a plain Object.
            AutoValue_CrashlyticsReport_FilesPayload_File callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_FilesPayload_File)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // skipValue consumes the null token so the stream advances; for input null the method
            // returns null and the reader is positioned after it.
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_CrashlyticsReport_FilesPayload_File callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_FilesPayload_File();

            // fromJson receives the reader helper, never the writer helper, and the return below
            // hands back the same object it was given.
            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            return callbackAsDescendantClass;
        }
    }
}
