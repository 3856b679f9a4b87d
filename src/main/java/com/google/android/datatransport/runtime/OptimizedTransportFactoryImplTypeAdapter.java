/*
 * Converts a TransportFactoryImpl to and from a JSON object with Gson, covering
 * supportedPayloadEncodings and the fields b and c. write passes each field's number to nameWriter
 * and writes the value with the adapter that a_2.a gives for its type. read fills a new instance
 * by switching on the int that fieldLookup.a returns for each member name. The numbers pair up per
 * field: 4669, 312 and 242 in write are the cases that set the same fields in read.
 */
package com.google.android.datatransport.runtime;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Set;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTransportFactoryImplTypeAdapter
extends TypeAdapter
implements f {

    private d nameWriter;

    private b fieldLookup;

    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTransportFactoryImplTypeAdapter(Gson gson, b fieldLookup, d nameWriter) {
        this.gson = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter = nameWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        // Null becomes a JSON null, which read maps back to null.
        if (object == null) {
            out.nullValue();
        } else {
            TransportFactoryImpl transportFactoryImpl = (TransportFactoryImpl)object;
            int fieldIndex;
            Object value;
            Gson gson = this.gson;
            d writer = this.nameWriter;
            out.beginObject();
            if (transportFactoryImpl != transportFactoryImpl.supportedPayloadEncodings) {
                fieldIndex = 4669;
                writer.a(out, fieldIndex);
                // The token keeps Set's Encoding argument, so the adapter is for Set<Encoding>;
                // read uses the same token and casts the result to raw Set.
                a_2.a(gson, new TransportFactoryImplsupportedPayloadEncodingsTypeToken(), value = transportFactoryImpl.supportedPayloadEncodings).write(out, value);
            }
            if ((Object) transportFactoryImpl != transportFactoryImpl.b) {
                fieldIndex = 312;
                writer.a(out, fieldIndex);
                // b and c are written with adapters for TransportContext and TransportInternal,
                // the same classes read passes to getAdapter.
                a_2.a(gson, TransportContext.class, value = transportFactoryImpl.b).write(out, value);
            }
            if ((Object) transportFactoryImpl != transportFactoryImpl.c) {
                fieldIndex = 242;
                writer.a(out, fieldIndex);
                a_2.a(gson, TransportInternal.class, value = transportFactoryImpl.c).write(out, value);
            }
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
        TransportFactoryImpl result = new TransportFactoryImpl();

        Gson gson = this.gson;

        b fieldLookup = this.fieldLookup;

        in.beginObject();
        while (in.hasNext()) {
            TypeAdapter adapter;
            // Matching goes by number, not by the order write used, so members can appear in any
            // order in the input.
            switch (fieldLookup.a(in)) {
            case 242:
                // A JSON null is consumed with nextNull and stored, so a null written for c reads
                // back as null rather than a constructor default.
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(TransportInternal.class);
                    result.c = (TransportInternal)adapter.read(in);
                } else {
                    result.c = null;
                    in.nextNull();
                }
                break;
            case 312:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(TransportContext.class);
                    result.b = (TransportContext)adapter.read(in);
                } else {
                    result.b = null;
                    in.nextNull();
                }
                break;
            case 4669:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new TransportFactoryImplsupportedPayloadEncodingsTypeToken());
                    result.supportedPayloadEncodings = (Set)adapter.read(in);
                } else {
                    result.supportedPayloadEncodings = null;
                    in.nextNull();
                }
                break;
            default:
                // Any unknown number has its value skipped whole, nested objects included, so the
                // next hasNext sees the following member.
                in.skipValue();
                break;
            }
        }
        in.endObject();

        return result;
    }
}
