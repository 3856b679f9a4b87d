/*
 * Converts a TransportRuntime_Factory to and from a JSON object with Gson, covering its five
 * Provider fields. write passes each field's number directly to nameWriter and writes the value
 * with the adapter that a_2.a gives for that field's TypeToken subclass. read builds a new
 * factory, switches on the int that fieldLookup.a returns for each member, and fills the matching
 * field with an adapter from the same token. The pairs are 4425 eventClockProvider, 1028
 * uptimeClockProvider, 4171 schedulerProvider, 4167 uploaderProvider and 3608 initializerProvider.
 * Every field uses a token, so Gson sees the Provider's type argument in both directions.
 */
package com.google.android.datatransport.runtime;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.inject.Provider;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTransportRuntime_FactoryTypeAdapter
extends TypeAdapter
implements f {

    private d nameWriter;

    private b fieldLookup;

    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTransportRuntime_FactoryTypeAdapter(Gson gson, b fieldLookup, d nameWriter) {
        this.gson = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter = nameWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        // Null becomes a JSON null, which read turns back into null rather than an empty factory.
        if (object == null) {
            out.nullValue();
        } else {
            TransportRuntime_Factory transportRuntime_Factory = (TransportRuntime_Factory)object;
            Gson gson = this.gson;
            d writer = this.nameWriter;
            out.beginObject();
            if ((Object) transportRuntime_Factory != transportRuntime_Factory.eventClockProvider) {
                // The number is passed inline rather than through a local, and 4425 must stay
                // equal to the case in read that sets eventClockProvider.
                writer.a(out, 4425);
                Provider provider;
                // The token fixes the type as Provider<Clock>; uptimeClockProvider uses a
                // different token class with the same type argument.
                a_2.a(gson, new TransportRuntime_FactoryeventClockProviderTypeToken(), provider = transportRuntime_Factory.eventClockProvider).write(out, provider);
            }
            if ((Object) transportRuntime_Factory != transportRuntime_Factory.uptimeClockProvider) {
                writer.a(out, 1028);
                Provider provider;
                a_2.a(gson, new TransportRuntime_FactoryuptimeClockProviderTypeToken(), provider = transportRuntime_Factory.uptimeClockProvider).write(out, provider);
            }
            if ((Object) transportRuntime_Factory != transportRuntime_Factory.schedulerProvider) {
                writer.a(out, 4171);
                Provider provider;
                a_2.a(gson, new TransportRuntime_FactoryschedulerProviderTypeToken(), provider = transportRuntime_Factory.schedulerProvider).write(out, provider);
            }
            if ((Object) transportRuntime_Factory != transportRuntime_Factory.uploaderProvider) {
                // 4167 is also the number for uploaderProvider in the
                // DaggerTransportRuntimeComponent adapter.
                writer.a(out, 4167);
                Provider provider;
                a_2.a(gson, new TransportRuntime_FactoryuploaderProviderTypeToken(), provider = transportRuntime_Factory.uploaderProvider).write(out, provider);
            }
            if ((Object) transportRuntime_Factory != transportRuntime_Factory.initializerProvider) {
                writer.a(out, 3608);
                Provider provider;
                a_2.a(gson, new TransportRuntime_FactoryinitializerProviderTypeToken(), provider = transportRuntime_Factory.initializerProvider).write(out, provider);
            }
            // The object is closed even when no field was written, which gives {}.
            out.endObject();
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Fields missing from the JSON keep the values the no-arg constructor gives them.
        TransportRuntime_Factory result = new TransportRuntime_Factory();

        Gson gson = this.gson;

        b fieldLookup = this.fieldLookup;

        in.beginObject();
        // Members can come in any order; if the same case is hit twice, the later value overwrites
        // the field.
        while (in.hasNext()) {
            TypeAdapter adapter;
            switch (fieldLookup.a(in)) {
            case 1028:
                // A non-null value is decoded with the token's adapter, while a null is consumed
                // with nextNull and stored, so the reader always ends past the value.
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new TransportRuntime_FactoryuptimeClockProviderTypeToken());
                    result.uptimeClockProvider = (Provider)adapter.read(in);
                } else {
                    result.uptimeClockProvider = null;
                    in.nextNull();
                }
                break;
            case 3608:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new TransportRuntime_FactoryinitializerProviderTypeToken());
                    result.initializerProvider = (Provider)adapter.read(in);
                } else {
                    result.initializerProvider = null;
                    in.nextNull();
                }
                break;
            case 4167:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new TransportRuntime_FactoryuploaderProviderTypeToken());
                    result.uploaderProvider = (Provider)adapter.read(in);
                } else {
                    result.uploaderProvider = null;
                    in.nextNull();
                }
                break;
            case 4171:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new TransportRuntime_FactoryschedulerProviderTypeToken());
                    result.schedulerProvider = (Provider)adapter.read(in);
                } else {
                    result.schedulerProvider = null;
                    in.nextNull();
                }
                break;
            case 4425:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new TransportRuntime_FactoryeventClockProviderTypeToken());
                    result.eventClockProvider = (Provider)adapter.read(in);
                } else {
                    result.eventClockProvider = null;
                    in.nextNull();
                }
                break;
            default:
                // Numbers with no case have their whole value skipped, which keeps the loop in
                // step with the stream.
                in.skipValue();
                break;
            }
        }
        // endObject requires that the loop has consumed every member.
        in.endObject();

        return result;
    }
}
