/*
 * Converts ClientSignalsProto.ClientSignals to and from a JSON object for Gson. write emits
 * appVersion_, platformVersion_, languageCode_ and timeZone_ as strings, then calls the signals'
 * toJsonBody$2351 inside the same object. read starts from an empty ClientSignals and switches on
 * the int that optimizedReader.a returns for each member. Four keys fill the string fields, six
 * keys are discarded, and every remaining key goes to fromJsonField$2351. Write and read use the
 * same keys for the four strings: 4624, 2558, 944 and 985.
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

public class OptimizedClientSignalsProto$ClientSignalsTypeAdapter extends TypeAdapter implements f {

    /**
     * Kept for both directions; the Gson instance is passed to the signals' own toJsonBody$2351
     * and fromJsonField$2351.
     */
    private Gson               gson;
    private b                  optimizedJsonReader;
    private d                  optimizedJsonWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedClientSignalsProto$ClientSignalsTypeAdapter(Gson gson,
                                                                b optimizedJsonReader,
                                                                d optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {

        // Null is written as a JSON null, which read maps back to null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }

        ClientSignalsProto.ClientSignals signals = (ClientSignalsProto.ClientSignals) obj;

        Gson gson                 = this.gson;
        d optimizedWriter         = this.optimizedJsonWriter;

        jsonWriter.beginObject();

        // A null appVersion_ is still passed to jsonWriter.value, which writes a null String as a
        // JSON null; the same holds for the next three fields.
        if ((Object) signals != signals.appVersion_) {
            optimizedWriter.a(jsonWriter, 4624);
            jsonWriter.value(signals.appVersion_);
        }

        if ((Object) signals != signals.platformVersion_) {
            optimizedWriter.a(jsonWriter, 2558);
            jsonWriter.value(signals.platformVersion_);
        }

        if ((Object) signals != signals.languageCode_) {
            optimizedWriter.a(jsonWriter, 944);
            jsonWriter.value(signals.languageCode_);
        }

        if ((Object) signals != signals.timeZone_) {
            optimizedWriter.a(jsonWriter, 985);
            jsonWriter.value(signals.timeZone_);
        }

        // Must come after the four strings and before endObject so the extra members stay inside
        // this object.
        signals.toJsonBody$2351(gson, jsonWriter, optimizedWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException {

        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        ClientSignalsProto.ClientSignals signals = new ClientSignalsProto.ClientSignals();

        Gson gson               = this.gson;
        b optimizedReader = optimizedJsonReader;

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {

            // Only the member name has been consumed here, so whichever case runs must consume the
            // value too, or the loop would misread the next name.
            int entryHash = optimizedReader.a(jsonReader);

            // Executes a single time because of the break after the switch; the breaks inside the
            // cases only exit the switch.
            while (true) {

                // Computed once before the switch; the string cases peek again to tell BOOLEAN
                // from other tokens.
                boolean notNull = jsonReader.peek() != JsonToken.NULL;

                switch(entryHash) {

                    case 944: {
                        if (notNull)
                        {
                            // true or false is stored as "true" or "false", and numbers come back
                            // from nextString as text, e.g. 7 becomes "7". An object or array
                            // value makes nextString throw.
                            signals.languageCode_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString (jsonReader.nextBoolean());
                        }
                        else
                        {
                            signals.languageCode_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    // These entries skip their value.
                    case 1252:
                    case 2604:
                        jsonReader.skipValue();
                        break;

                    case 2558: {
                        if (notNull)
                        {
                            signals.platformVersion_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString (jsonReader.nextBoolean());
                        }
                        else
                        {
                            signals.platformVersion_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    // Because they are matched before default, these keys, like 1252, 2604, 4417
                    // and 4263, never reach the signals' fromJsonField$2351.
                    case 2230:
                    case 2689:
                        jsonReader.skipValue();
                        break;

                    case 985: {
                        if (notNull)
                        {
                            signals.timeZone_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString (jsonReader.nextBoolean());
                        }
                        else
                        {
                            signals.timeZone_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    case 4624: {
                        if (notNull)
                        {
                            signals.appVersion_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString (jsonReader.nextBoolean());
                        }
                        else
                        {
                            signals.appVersion_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    case 4417:
                    case 4263:
                        jsonReader.skipValue();
                        break;

                    default:

                        // Every unmatched key is passed to the signals object together with the
                        // reader, which is still positioned at the value.
                        signals.fromJsonField$2351(gson, jsonReader, entryHash);
                        break;
                }

                break;
            }
        }

        jsonReader.endObject();

        return signals;
    }


}
