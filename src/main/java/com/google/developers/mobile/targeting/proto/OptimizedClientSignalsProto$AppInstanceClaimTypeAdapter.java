/*
 * Converts ClientSignalsProto.AppInstanceClaim to and from a JSON object for Gson. write opens the
 * object, writes appInstanceId_, appInstanceToken_ and gmpAppId_ itself, then lets the claim add
 * its other members through toJsonBody$2351 before the object is closed. read builds an empty
 * claim and switches on the int that optimizedReader.a returns for each member. Three keys fill
 * the string fields, several keys are dropped, and any other key goes to the claim's
 * fromJsonField$2351. The int keys that write uses are the same ones that read handles.
 */
package com.google.developers.mobile.targeting.proto;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedClientSignalsProto$AppInstanceClaimTypeAdapter extends TypeAdapter implements f {

    /**
     * Shared by write and read, and passed on to the claim's own toJsonBody$2351 and
     * fromJsonField$2351.
     */
    private Gson               gson;
    private b                  optimizedJsonReader;
    private d                  optimizedJsonWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedClientSignalsProto$AppInstanceClaimTypeAdapter(Gson gson,
                                                                   b optimizedJsonReader,
                                                                   d optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {

        // A null claim becomes a JSON null, and read turns a JSON null back into null, so null
        // survives a round trip.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }

        ClientSignalsProto.AppInstanceClaim claim = (ClientSignalsProto.AppInstanceClaim) obj;

        Gson gson                 = this.gson;
        d optimizedWriter         = this.optimizedJsonWriter;

        jsonWriter.beginObject();

        // A null appInstanceId_ still reaches jsonWriter.value, which writes a null String as a
        // JSON null.
        if ((Object) claim != claim.appInstanceId_) {
            optimizedWriter.a(jsonWriter, 3576);
            jsonWriter.value(claim.appInstanceId_);
        }

        if ((Object) claim != claim.appInstanceToken_) {
            optimizedWriter.a(jsonWriter, 4403);
            jsonWriter.value(claim.appInstanceToken_);
        }

        if ((Object) claim != claim.gmpAppId_) {
            optimizedWriter.a(jsonWriter, 4659);
            jsonWriter.value(claim.gmpAppId_);
        }

        // Runs after the three strings and before endObject, so the claim's other members land in
        // the same JSON object.
        claim.toJsonBody$2351(gson, jsonWriter, optimizedWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException {

        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        ClientSignalsProto.AppInstanceClaim claim = new ClientSignalsProto.AppInstanceClaim();

        Gson gson               = this.gson;
        b optimizedReader = optimizedJsonReader;

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {

            // The value for this member has not been read yet, so each case must consume exactly
            // one value; otherwise the next hasNext or name read would be out of step.
            int entryHash = optimizedReader.a(jsonReader);

            // The body runs once: the break after the switch leaves this loop, while the breaks
            // inside only leave the switch.
            while (true) {

                boolean notNull = jsonReader.peek() != JsonToken.NULL;

                switch(entryHash) {

                    // These entries skip their value without storing it.
                    case 3440:
                    case 642:
                    case 203:
                        jsonReader.skipValue();
                        break;

                    case 3576: {
                        if (notNull)
                        {
                            // A BOOLEAN token is stored as its text, so true gives "true". Any
                            // other token goes through nextString, which turns a number such as 42
                            // into "42" and throws for an object or array.
                            claim.appInstanceId_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString (jsonReader.nextBoolean());
                        }
                        else
                        {
                            claim.appInstanceId_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    case 4417:
                    case 4263:
                        jsonReader.skipValue();
                        break;

                    case 4403: {
                        if (notNull)
                        {
                            claim.appInstanceToken_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString (jsonReader.nextBoolean());
                        }
                        else
                        {
                            claim.appInstanceToken_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    case 4659: {
                        if (notNull)
                        {
                            claim.gmpAppId_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString (jsonReader.nextBoolean());
                        }
                        else
                        {
                            claim.gmpAppId_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    default:

                        // Any key not matched above is handed to the claim, with the reader still
                        // positioned at that member's value.
                        claim.fromJsonField$2351(gson, jsonReader, entryHash);
                        break;
                }

                break;
            }
        }

        jsonReader.endObject();

        return claim;
    }


}
