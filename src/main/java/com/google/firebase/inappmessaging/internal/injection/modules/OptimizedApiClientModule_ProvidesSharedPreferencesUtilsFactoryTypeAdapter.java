/*
 * Serializes ApiClientModule_ProvidesSharedPreferencesUtilsFactory objects to JSON and restores
 * them. The adapter handles JSON null directly and hands all other values to the factory's
 * toJson$2072 or fromJson$2072, passing the Gson instance and the matching d or b stored in its
 * fields. The constructor sets those fields once, and both directions use them.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedApiClientModule_ProvidesSharedPreferencesUtilsFactoryTypeAdapter extends TypeAdapter implements f {

    /**
     * Passed unchanged as the first argument of toJson$2072 and fromJson$2072.
     */
    private com.google.gson.Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedApiClientModule_ProvidesSharedPreferencesUtilsFactoryTypeAdapter(com.google.gson.Gson gson,
                                                                                     b jsonReader,
                                                                                     d jsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = jsonReader;
        this.optimizedJsonWriter = jsonWriter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws IOException {
        // Null is written as JSON null, and the method returns before the cast.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // The raw adapter accepts any Object, so a value of the wrong type causes
        // ClassCastException at this point.
        ApiClientModule_ProvidesSharedPreferencesUtilsFactory factory = (ApiClientModule_ProvidesSharedPreferencesUtilsFactory)object;
        factory.toJson$2072(gson, jsonWriter, optimizedJsonWriter);
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        // The null token is consumed so the reader advances past it, and null is returned to the
        // caller.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }else {
            // An empty factory is created and filled by fromJson$2072; the filled object is
            // returned.
            ApiClientModule_ProvidesSharedPreferencesUtilsFactory factory = new ApiClientModule_ProvidesSharedPreferencesUtilsFactory();
            factory.fromJson$2072(gson, jsonReader, optimizedJsonReader);
            return factory;
        }
    }

}
