/*
 * Converts a WaitOperationRequest to and from a JSON object holding its name_ and timeout_, plus
 * whatever the message's toJsonBody$2351 and fromJsonField$2351 add or handle. write emits name_
 * and then timeout_, and hands the still-open object to toJsonBody$2351. read maps each member
 * name to an int with fieldNames.a and switches on it, and the ints match field for field with
 * those passed to tagWriter.a in write. The Gson instance and the name reader and writer are set
 * once by the constructor and only read afterwards.
 */
package com.google.longrunning;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Duration;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedWaitOperationRequestTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private d tagWriter;
    private b fieldNames;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedWaitOperationRequestTypeAdapter(Gson gson, b fieldNames, d tagWriter)
    {
        this.gson = gson;
        this.fieldNames = fieldNames;
        this.tagWriter = tagWriter;
    }

    // Implementations for TypeAdapter.


    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        WaitOperationRequest waitoperationrequest = (WaitOperationRequest)object;
        Gson      gson      = this.gson;

        d tagWriter = this.tagWriter;

        writer.beginObject();

        // Written unless the field holds the message itself.
        if ((Object)waitoperationrequest != waitoperationrequest.name_)
        {
            tagWriter.a(writer, 2707);
            writer.value(waitoperationrequest.name_);
        }

        // Written unless the field holds the message itself.
        if ((Object)waitoperationrequest != waitoperationrequest.timeout_)
        {
            tagWriter.a(writer, 4271);
            // timeout_ is written through the adapter a_2.a returns for Duration and the current
            // value, while read uses gson.getAdapter(Duration.class) directly.
            TypeAdapter delegate = a_2.a(gson, Duration.class, waitoperationrequest.timeout_);
            delegate.write(writer, waitoperationrequest.timeout_);
        }

        // Runs before endObject, so its output stays inside this object.
        waitoperationrequest.toJsonBody$2351(gson, writer, tagWriter);
        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // If the next value is "null", we ignore it completely.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        // Members missing from the input leave the new request's fields as its constructor set
        // them.
        WaitOperationRequest waitoperationrequest = new WaitOperationRequest();
        Gson gson = this.gson;

        b fieldNames = this.fieldNames;

        reader.beginObject();

        while (reader.hasNext())
        {
            // The returned int selects the case, and each case must consume exactly one value so
            // the loop resumes at the next member name.
            int oldTag = fieldNames.a(reader);

            boolean isNull = reader.peek() == JsonToken.NULL;

            switch (oldTag)
            {
                case 2707:
                {
                    if (isNull)
                    {
                        // An explicit null clears name_ instead of leaving it as constructed.
                        waitoperationrequest.name_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        // Booleans and numbers are kept as text: false becomes "false", and 30
                        // becomes "30" through nextString.
                        waitoperationrequest.name_ =
                            reader.peek() == JsonToken.BOOLEAN
                                ? Boolean.toString(reader.nextBoolean())
                                : reader.nextString();
                    }

                    break;
                }
                case 3796:
                case 3897:
                case 4263:
                case 4417:
                {
                    // These ints are accepted, but their values are skipped, so such members never
                    // change the request.
                    reader.skipValue();
                    break;
                }
                case 4271:
                {
                    if (isNull)
                    {
                        waitoperationrequest.timeout_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        TypeAdapter delegate = gson.getAdapter(Duration.class);
                        // Nulls are handled above, so the Duration adapter only sees a non-null
                        // value here.
                        waitoperationrequest.timeout_ = (Duration)delegate.read(reader);
                    }

                    break;
                }
                default:
                {
                    // Any other int goes to the message's fromJsonField$2351, with the reader
                    // positioned at the value.
                    waitoperationrequest.fromJsonField$2351(gson, reader, oldTag);
                    break;
                }
            }
        }
        reader.endObject();
        return waitoperationrequest;
    }
}
