/*
 * Converts a DaggerTransportRuntimeComponent to and from a JSON object with Gson, one member per
 * Provider field. write passes each field's number to nameWriter, then writes the value with the
 * adapter that a_2.a gives for that field's type. read creates an empty component and loops over
 * the object's members. For each member it switches on the int that fieldLookup.a returns and
 * fills the matching field. Each number must be the same in write and in read, for example 2902
 * for executorProvider in both, or the written value is skipped on reading. Fields with a
 * TypeToken subclass keep Provider's type argument; c, d and e use raw Provider.class.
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

public class OptimizedDaggerTransportRuntimeComponentTypeAdapter
extends TypeAdapter
implements f {

    /**
     * Used only by write: each field's number goes to writer.a just before that field's value is
     * written.
     */
    private d nameWriter;

    /**
     * Used only by read, where the int returned for the next member name picks the switch case;
     * write never touches it.
     */
    private b fieldLookup;

    /**
     * Supplies adapters for field values in both directions, through a_2.a when writing and
     * getAdapter when reading.
     */
    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDaggerTransportRuntimeComponentTypeAdapter(Gson gson,
                                                               b fieldLookup,
                                                               d nameWriter) {
        this.gson = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter = nameWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        // A null component becomes a JSON null, not an empty object, so read's NULL check returns
        // null for it.
        if (object == null) {
            out.nullValue();
        } else {
            // The cast throws ClassCastException if this adapter is handed an object of any other
            // type.
            DaggerTransportRuntimeComponent daggerTransportRuntimeComponent = (DaggerTransportRuntimeComponent)object;
            int fieldIndex;
            Provider provider;
            Gson gson = this.gson;
            d writer = this.nameWriter;
            // Every field written below goes between this beginObject and the endObject after the
            // last field, and read expects that shape.
            out.beginObject();
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.executorProvider) {
                fieldIndex = 2902;
                // 2902 here must match case 2902 in read, which sets executorProvider; changing
                // only one of them makes read skip this value.
                writer.a(out, fieldIndex);
                // The TypeToken subclass keeps Provider's type argument, so the adapter is chosen
                // for the parameterized type rather than for raw Provider.
                a_2.a(gson, new DaggerTransportRuntimeComponentexecutorProviderTypeToken(), provider = daggerTransportRuntimeComponent.executorProvider).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.setApplicationContextProvider) {
                fieldIndex = 4237;
                writer.a(out, fieldIndex);
                a_2.a(gson, new DaggerTransportRuntimeComponentsetApplicationContextProviderTypeToken(), provider = daggerTransportRuntimeComponent.setApplicationContextProvider).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.c) {
                fieldIndex = 4202;
                writer.a(out, fieldIndex);
                // Unlike the named providers, this field and the next two use raw Provider.class,
                // so no type argument guides the choice of adapter; read does the same with
                // getAdapter(Provider.class).
                a_2.a(gson, Provider.class, provider = daggerTransportRuntimeComponent.c).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.d) {
                fieldIndex = 4207;
                writer.a(out, fieldIndex);
                a_2.a(gson, Provider.class, provider = daggerTransportRuntimeComponent.d).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.e) {
                fieldIndex = 1524;
                writer.a(out, fieldIndex);
                a_2.a(gson, Provider.class, provider = daggerTransportRuntimeComponent.e).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.sQLiteEventStoreProvider) {
                fieldIndex = 4807;
                writer.a(out, fieldIndex);
                a_2.a(gson, new DaggerTransportRuntimeComponentsQLiteEventStoreProviderTypeToken(), provider = daggerTransportRuntimeComponent.sQLiteEventStoreProvider).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.configProvider) {
                fieldIndex = 2066;
                writer.a(out, fieldIndex);
                a_2.a(gson, new DaggerTransportRuntimeComponentconfigProviderTypeToken(), provider = daggerTransportRuntimeComponent.configProvider).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.workSchedulerProvider) {
                fieldIndex = 765;
                writer.a(out, fieldIndex);
                a_2.a(gson, new DaggerTransportRuntimeComponentworkSchedulerProviderTypeToken(), provider = daggerTransportRuntimeComponent.workSchedulerProvider).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.defaultSchedulerProvider) {
                fieldIndex = 1702;
                writer.a(out, fieldIndex);
                a_2.a(gson, new DaggerTransportRuntimeComponentdefaultSchedulerProviderTypeToken(), provider = daggerTransportRuntimeComponent.defaultSchedulerProvider).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.uploaderProvider) {
                fieldIndex = 4167;
                writer.a(out, fieldIndex);
                // 4167 is also the number used for uploaderProvider in the
                // TransportRuntime_Factory adapter.
                a_2.a(gson, new DaggerTransportRuntimeComponentuploaderProviderTypeToken(), provider = daggerTransportRuntimeComponent.uploaderProvider).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.workInitializerProvider) {
                fieldIndex = 2287;
                writer.a(out, fieldIndex);
                a_2.a(gson, new DaggerTransportRuntimeComponentworkInitializerProviderTypeToken(), provider = daggerTransportRuntimeComponent.workInitializerProvider).write(out, provider);
            }
            if (daggerTransportRuntimeComponent != daggerTransportRuntimeComponent.transportRuntimeProvider) {
                fieldIndex = 2759;
                writer.a(out, fieldIndex);
                a_2.a(gson, new DaggerTransportRuntimeComponenttransportRuntimeProviderTypeToken(), provider = daggerTransportRuntimeComponent.transportRuntimeProvider).write(out, provider);
            }
            // Closes the object even when no field was written, which gives {}; read turns that
            // into a component holding only constructor defaults.
            out.endObject();
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null is consumed with skipValue so the reader moves past it, and the caller gets
        // null instead of an empty component.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Created through the no-arg constructor, so fields missing from the JSON keep whatever
        // that constructor assigns.
        DaggerTransportRuntimeComponent result = new DaggerTransportRuntimeComponent();

        Gson gson = this.gson;

        b fieldLookup = this.fieldLookup;

        in.beginObject();
        // Members may arrive in any order; if two members hit the same case, the later value is
        // the one kept.
        while (in.hasNext()) {
            TypeAdapter adapter;
            // The int returned for the current member name picks the field. The case order, with
            // 1702 and 765 placed last, has no effect on matching.
            switch (fieldLookup.a(in)) {
            case 1524:
                // A non-null value is decoded by the field's adapter, while a JSON null is
                // consumed with nextNull and stored as null, so every case leaves the reader past
                // the value.
                if (in.peek() != JsonToken.NULL) {
                    // Raw Provider.class here matches the raw lookup that write uses for the field
                    // tagged 1524.
                    adapter = gson.getAdapter(Provider.class);
                    result.e = (Provider)adapter.read(in);
                } else {
                    result.e = null;
                    in.nextNull();
                }
                break;
            case 2066:
                if (in.peek() != JsonToken.NULL) {
                    // Uses the same token class as write for configProvider, so both directions
                    // use an adapter for the same parameterized type.
                    adapter = gson.getAdapter(new DaggerTransportRuntimeComponentconfigProviderTypeToken());
                    result.configProvider = (Provider)adapter.read(in);
                } else {
                    result.configProvider = null;
                    in.nextNull();
                }
                break;
            case 2287:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new DaggerTransportRuntimeComponentworkInitializerProviderTypeToken());
                    result.workInitializerProvider = (Provider)adapter.read(in);
                } else {
                    result.workInitializerProvider = null;
                    in.nextNull();
                }
                break;
            case 2759:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new DaggerTransportRuntimeComponenttransportRuntimeProviderTypeToken());
                    result.transportRuntimeProvider = (Provider)adapter.read(in);
                } else {
                    result.transportRuntimeProvider = null;
                    in.nextNull();
                }
                break;
            case 2902:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new DaggerTransportRuntimeComponentexecutorProviderTypeToken());
                    result.executorProvider = (Provider)adapter.read(in);
                } else {
                    result.executorProvider = null;
                    in.nextNull();
                }
                break;
            case 4167:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new DaggerTransportRuntimeComponentuploaderProviderTypeToken());
                    result.uploaderProvider = (Provider)adapter.read(in);
                } else {
                    result.uploaderProvider = null;
                    in.nextNull();
                }
                break;
            case 4202:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(Provider.class);
                    result.c = (Provider)adapter.read(in);
                } else {
                    result.c = null;
                    in.nextNull();
                }
                break;
            case 4207:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(Provider.class);
                    result.d = (Provider)adapter.read(in);
                } else {
                    result.d = null;
                    in.nextNull();
                }
                break;
            case 4237:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new DaggerTransportRuntimeComponentsetApplicationContextProviderTypeToken());
                    result.setApplicationContextProvider = (Provider)adapter.read(in);
                } else {
                    result.setApplicationContextProvider = null;
                    in.nextNull();
                }
                break;
            case 4807:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new DaggerTransportRuntimeComponentsQLiteEventStoreProviderTypeToken());
                    result.sQLiteEventStoreProvider = (Provider)adapter.read(in);
                } else {
                    result.sQLiteEventStoreProvider = null;
                    in.nextNull();
                }
                break;
            case 1702:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new DaggerTransportRuntimeComponentdefaultSchedulerProviderTypeToken());
                    result.defaultSchedulerProvider = (Provider)adapter.read(in);
                } else {
                    result.defaultSchedulerProvider = null;
                    in.nextNull();
                }
                break;
            case 765:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(new DaggerTransportRuntimeComponentworkSchedulerProviderTypeToken());
                    result.workSchedulerProvider = (Provider)adapter.read(in);
                } else {
                    result.workSchedulerProvider = null;
                    in.nextNull();
                }
                break;
            default:
                // Any number without a case has its whole value skipped, nested content included,
                // so the loop stays in step with the stream.
                in.skipValue();
                break;
            }
        }
        // endObject fails unless the loop has consumed every member, so it must come after the
        // loop.
        in.endObject();

        return result;
    }
}
