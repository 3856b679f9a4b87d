/*
 * Converts a SourceInfo to and from a JSON object through Gson's streaming API, handling its one
 * list field, sourceFiles_, directly. write calls fieldWriter.a with 2649 before the list and then
 * lets toJsonBody$2351 add to the same object. read creates a SourceInfo and dispatches each
 * member on the int from fieldIndexer.a: 2649 fills sourceFiles_, three numbers are discarded, and
 * the rest go to fromJsonField$2351.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/*
 * Gson TypeAdapter for com.google.api.SourceInfo
 */
public class OptimizedSourceInfoTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    fieldIndexer;
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedSourceInfoTypeAdapter(Gson gson, b fieldIndexer, d fieldWriter)
    {
        this.gson         = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldWriter  = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null SourceInfo is written as a JSON null, which read turns back into null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        SourceInfo sourceInfo = (SourceInfo)object;
        Gson gson        = this.gson;
        d    fieldWriter = this.fieldWriter;

        jsonWriter.beginObject();
        {
            if ((Object)sourceInfo != sourceInfo.sourceFiles_)
            {
                fieldWriter.a(jsonWriter, 2649);
                // The list goes through the adapter that a_2.a gives for the
                // SourceInfosourceFiles_TypeToken, the same token class read uses.
                a_2.a(gson,
                      new SourceInfosourceFiles_TypeToken(),
                      sourceInfo.sourceFiles_)
                    .write(jsonWriter, sourceInfo.sourceFiles_);
            }

            sourceInfo.toJsonBody$2351(gson, jsonWriter, fieldWriter);
        }
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // skipValue consumes the null token so the caller's reader moves past it.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        SourceInfo sourceInfo = new SourceInfo();

        Gson gson         = this.gson;
        b    fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int fieldIndex = fieldIndexer.a(jsonReader);

        // Each case ends with break fields, so this loop body runs exactly once per member.
        fields:
            while (true)
            {
                // Check "next" type, not to attempt reading a null value.
                boolean present = jsonReader.peek() != JsonToken.NULL;

                switch (fieldIndex)
                {
                    // 4263 and 4417 are also discarded by the other adapters in this package;
                    // skipValue steps over nested objects and arrays whole.
                    case 2455:
                    case 4263:
                    case 4417:
                        // Skips the value of this field.
                        jsonReader.skipValue();
                        break fields;

                    case 2649:
                        if (present)
                        {
                            // The cast throws ClassCastException if the token's adapter returns
                            // anything other than an Internal.ProtobufList.
                            sourceInfo.sourceFiles_ = (Internal.ProtobufList)gson.getAdapter(new SourceInfosourceFiles_TypeToken()).read(jsonReader);
                        }
                        else
                        {
                            sourceInfo.sourceFiles_ = null;
                            // nextNull consumes the null token so the next loop turn starts at the
                            // following key.
                            jsonReader.nextNull();
                        }
                        break fields;

                    default:
                        // Numbers with no case here go to the SourceInfo with the reader, which
                        // must consume the value before the loop calls hasNext again.
                        sourceInfo.fromJsonField$2351(gson, jsonReader, fieldIndex);
                        break fields;
                }
            }
        }

        jsonReader.endObject();
        return sourceInfo;
    }
}
