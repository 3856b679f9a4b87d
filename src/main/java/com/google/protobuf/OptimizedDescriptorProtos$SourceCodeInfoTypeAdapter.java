/*
 * Converts a SourceCodeInfo to and from a JSON object keyed by numeric ids. The only field handled
 * here is the list of locations under id 2537, whose element type is described by a
 * DescriptorProtos$SourceCodeInfolocation_TypeToken. Each location is written and read by
 * whichever adapter Gson resolves for that list type. Other output comes from toJsonBody$2351, and
 * ids without a case are passed to fromJsonField$2351.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.DescriptorProtos.SourceCodeInfo;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter for SourceCodeInfo that addresses the JSON
 * field names by numeric ids.
 */
public class OptimizedDescriptorProtos$SourceCodeInfoTypeAdapter
extends    TypeAdapter
implements f {

    /**
     * Set by the constructor.
     */
    private Gson gson;
    /**
     * Used only by read to obtain each property's int id.
     */
    private b    fieldIdReader;
    /**
     * Used only by write, for the 2537 id and inside toJsonBody$2351.
     */
    private d    fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$SourceCodeInfoTypeAdapter(Gson gson,
                                                               b fieldIdReader,
                                                               d fieldNameWriter) {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    /**
     * Unlike the descriptor adapters, write emits no bitField0_ or memoizedIsInitialized itself;
     * only location_ and whatever toJsonBody$2351 adds appear.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        SourceCodeInfo sourceCodeInfo = (SourceCodeInfo) obj;
        Gson gson = this.gson;
        d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // Skipped only when location_ is the same reference as the SourceCodeInfo object.
        if ((Object) sourceCodeInfo != sourceCodeInfo.location_) {
            fieldNameWriter.a(jsonWriter, 2537);
            DescriptorProtos$SourceCodeInfolocation_TypeToken token = new DescriptorProtos$SourceCodeInfolocation_TypeToken();
            Internal.ProtobufList<SourceCodeInfo.Location> locationList = sourceCodeInfo.location_;
            // a_2.a receives both the token and the list, and the adapter it returns writes the
            // entire array of locations.
            TypeAdapter typeAdapter = a_2.a(gson, token, locationList);
            typeAdapter.write(jsonWriter, locationList);
        }
        // Must run before endObject so that its properties stay inside this object.
        sourceCodeInfo.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);
        jsonWriter.endObject();
    }


    /**
     * Builds a new SourceCodeInfo from properties in any order; a repeated 2537 replaces the list
     * read earlier.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        SourceCodeInfo sourceCodeInfo =
            new SourceCodeInfo();
        Gson gson = this.gson;
        b fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldIdReader.a(jsonReader);
            boolean valueAvailable =
                jsonReader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldId) {
            case 2537:
                if (valueAvailable) {
                    // A fresh token asks Gson for the list adapter, which reads every location in
                    // the array in one call.
                    Internal.ProtobufList<SourceCodeInfo.Location> locations =
                        (Internal.ProtobufList<SourceCodeInfo.Location>)
                        gson.getAdapter(
                            new DescriptorProtos$SourceCodeInfolocation_TypeToken()
                        ).read(jsonReader);
                    sourceCodeInfo.location_ = locations;
                } else {
                    // A JSON null sets location_ to null rather than an empty list and consumes
                    // the null token.
                    sourceCodeInfo.location_ = null;
                    jsonReader.skipValue();
                }
                break;
            // These ids are discarded whole by skipValue, nested values included.
            case 4417:
            case 4263:
            case 5012:
                // Fields that are not read from JSON.
                jsonReader.skipValue();
                break;
            default:
                // Any other id goes to the message with the reader; since the default case is
                // last, its missing break causes no fall-through.
                sourceCodeInfo.fromJsonField$2351(
                    gson,
                    jsonReader,
                    fieldId
                );
            }
        }
        jsonReader.endObject();
        return sourceCodeInfo;
    }
}
