/*
 * Converts a SourceCodeInfo.Location to and from a JSON object keyed by numeric ids. It carries
 * two int lists, path_ and span_, each followed in the output by its memoized size field, plus
 * leading and trailing comment strings and a list of detached comments. write sends the int lists
 * through a_2.a with Internal.IntList.class and the comment list through a
 * DescriptorProtos$SourceCodeInfo$LocationleadingDetachedComments_TypeToken. read uses
 * gson.getAdapter with the same class and token type. Unknown ids go to fromJsonField$2351, and
 * toJsonBody$2351 adds to the object before it closes.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter for SourceCodeInfo.Location that addresses the JSON
 * field names by numeric ids.
 */
public class OptimizedDescriptorProtos$SourceCodeInfo$LocationTypeAdapter
extends    TypeAdapter
implements f {

    /**
     * Set by the constructor.
     */
    private Gson gson;
    /**
     * Used only by read, where its a method yields the id that the switch tests.
     */
    private b    fieldIdReader;
    /**
     * Used only by write, before every value and inside toJsonBody$2351.
     */
    private d    fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$SourceCodeInfo$LocationTypeAdapter(Gson gson,
                                                                        b fieldIdReader,
                                                                        d fieldNameWriter) {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    /**
     * Writes bitField0_, pathMemoizedSerializedSize and spanMemoizedSerializedSize
     * unconditionally. The other five fields are written only when they are not the same reference
     * as the location itself.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        DescriptorProtos.SourceCodeInfo.Location location =
            (DescriptorProtos.SourceCodeInfo.Location) obj;
        Gson gson = this.gson;
        d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        fieldNameWriter.a(jsonWriter, 687);
        jsonWriter.value(
            Integer.valueOf(
                location.bitField0_
            )
        );
        // path_ is written under id 987 through the adapter that a_2.a returns for
        // Internal.IntList.class and this list.
        if ((Object) location != location.path_) {
            fieldNameWriter.a(jsonWriter, 987);
            {
                Class<Internal.IntList> typeClass =
                    Internal.IntList.class;
                Internal.IntList intList = location.path_;
                TypeAdapter typeAdapter =
                    a_2.a(
                        gson,
                        typeClass,
                        intList
                    );
                typeAdapter.write(jsonWriter, intList);
            }
        }
        // The size fields are plain ints, written and read back without narrowing, unlike
        // memoizedIsInitialized in the sibling adapters.
        fieldNameWriter.a(jsonWriter, 1765);
        jsonWriter.value(
            Integer.valueOf(
                location.pathMemoizedSerializedSize
            )
        );
        // span_ follows the same route as path_ but under id 3270, and its size goes under 2002.
        if ((Object) location != location.span_) {
            fieldNameWriter.a(jsonWriter, 3270);
            {
                Class<Internal.IntList> typeClass =
                    Internal.IntList.class;
                Internal.IntList intList = location.span_;
                TypeAdapter typeAdapter =
                    a_2.a(
                        gson,
                        typeClass,
                        intList
                    );
                typeAdapter.write(jsonWriter, intList);
            }
        }
        fieldNameWriter.a(jsonWriter, 2002);
        jsonWriter.value(
            Integer.valueOf(
                location.spanMemoizedSerializedSize
            )
        );
        // Comment strings are written as JSON strings; read also turns a boolean token into "true"
        // or "false".
        if ((Object) location != location.leadingComments_) {
            fieldNameWriter.a(jsonWriter, 4366);
            jsonWriter.value(
                location.leadingComments_
            );
        }
        if ((Object) location != location.trailingComments_) {
            fieldNameWriter.a(jsonWriter, 4037);
            jsonWriter.value(
                location.trailingComments_
            );
        }
        if ((Object) location != location.leadingDetachedComments_) {
            fieldNameWriter.a(jsonWriter, 1079);
            {
                // The token's type, together with the list, selects the adapter; read rebuilds the
                // list with a fresh instance of the same token class under id 1079.
                DescriptorProtos$SourceCodeInfo$LocationleadingDetachedComments_TypeToken token =
                    new DescriptorProtos$SourceCodeInfo$LocationleadingDetachedComments_TypeToken();
                Internal.ProtobufList leadingDetachedComments =
                    location.leadingDetachedComments_;
                TypeAdapter typeAdapter =
                    a_2.a(
                        gson,
                        token,
                        leadingDetachedComments
                    );
                typeAdapter.write(jsonWriter, leadingDetachedComments);
            }
        }
        // Runs while the object is open so its output stays inside it; it must come before
        // endObject.
        location.toJsonBody$2351(
            gson,
            jsonWriter,
            fieldNameWriter
        );
        jsonWriter.endObject();
    }


    /**
     * Builds a new Location from properties in any order; a repeated id overwrites the earlier
     * value.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        DescriptorProtos.SourceCodeInfo.Location location =
            new DescriptorProtos.SourceCodeInfo.Location();
        Gson gson = this.gson;
        b fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldIdReader.a(jsonReader);
            // When false, each case only consumes the null: int fields keep the constructor's
            // values, while lists and strings are set to null.
            boolean valueAvailable =
                jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {

                // Each branch breaks on its own; if a break were lost, control would fall into the
                // next case and read the following property's value into the wrong field.
                case  687:
                    if (valueAvailable) {
                        try {
                            location.bitField0_ =
                                jsonReader.nextInt();
                            break;
                        }
                        catch (NumberFormatException _ex) {
                            throw new JsonSyntaxException(_ex);
                        }
                    } else {
                        jsonReader.skipValue();
                        break;
                    }
                case  987:
                    if (valueAvailable) {
                        // The whole JSON array is read by the adapter Gson supplies for
                        // Internal.IntList.class, the same class that write passes to a_2.a.
                        location.path_ =
                            (Internal.IntList) gson.getAdapter(
                                Internal.IntList.class
                            ).read(jsonReader);
                        break;
                    } else {
                        location.path_ = null;
                        jsonReader.skipValue();
                        break;
                    }
                case 4366:
                    if (valueAvailable) {
                        // A boolean token becomes "true" or "false"; any other token is read with
                        // nextString, so a number such as 3 becomes "3".
                        location.leadingComments_ =
                            (jsonReader.peek() == JsonToken.BOOLEAN) ?
                                Boolean.toString(jsonReader.nextBoolean()) :
                                jsonReader.nextString();
                        break;
                    } else {
                        location.leadingComments_ = null;
                        jsonReader.skipValue();
                        break;
                    }
                case 1765:
                    if(valueAvailable) {
                        try {
                            int i = jsonReader.nextInt();
                            // Stored as a full int with no narrowing, so 300 stays 300.
                            location.pathMemoizedSerializedSize = i;
                            break;
                        } catch(NumberFormatException _ex) {
                            throw new JsonSyntaxException(_ex);
                        }
                    } else {
                        jsonReader.skipValue();
                        break;
                    }

                case 1079:
                    if (valueAvailable) {
                        // A fresh token instance gives Gson the declared list type; a JSON null
                        // leaves leadingDetachedComments_ null rather than empty.
                        location.leadingDetachedComments_ =
                            (Internal.ProtobufList)
                            gson.getAdapter(
                                new DescriptorProtos$SourceCodeInfo$LocationleadingDetachedComments_TypeToken()
                            ).read(jsonReader);
                        break;
                    } else {
                        location.leadingDetachedComments_ = null;
                        jsonReader.skipValue();
                        break;
                    }
                case 2002:
                    if(valueAvailable) {
                        try  {
                            int i = jsonReader.nextInt();
                            location.spanMemoizedSerializedSize = i;
                            break;
                        }
                        catch(NumberFormatException numberformatexception) {
                            throw new JsonSyntaxException(numberformatexception);
                        }
                    } else {
                        jsonReader.skipValue();
                        break;
                    }
                case 3270:
                    if (valueAvailable) {
                        location.span_ =
                            (Internal.IntList) gson.getAdapter(
                                Internal.IntList.class
                            ).read(jsonReader);
                        break;
                    } else {
                        location.span_ = null;
                        jsonReader.skipValue();
                        break;
                    }

                // Values under these seven ids are discarded whole by skipValue and never reach
                // fromJsonField$2351.
                case  454:
                case  818:
                case 1693:
                case 2133:
                case 4263:
                case 4417:
                case 4856:
                    // Fields that are not read from JSON.
                    jsonReader.skipValue();
                    break;

                case 4037:
                    if (valueAvailable) {
                        // Same conversion as for leadingComments_, under id 4037.
                        location.trailingComments_ =
                            (jsonReader.peek() == JsonToken.BOOLEAN) ?
                                Boolean.toString(jsonReader.nextBoolean()) :
                                jsonReader.nextString();
                        break;
                    } else {
                        location.trailingComments_ = null;
                        jsonReader.skipValue();
                        break;
                    }
                default:
                    // Any id without a case goes to the location's fromJsonField$2351, which has
                    // to consume the value before the loop moves on.
                    location.fromJsonField$2351(gson, jsonReader, fieldId);
                    break;
            }
        }
        jsonReader.endObject();
        return (Object) location;
    }
}
