/*
 * Converts zzo objects to and from JSON for Gson by delegating to the object's own toJson$205 and
 * fromJson$205. The Gson instance and the two helpers stored by the constructor are passed
 * unchanged into every call, and JSON null maps to Java null in both directions.
 */
package com.google.android.gms.measurement.internal;

/**
 * Optimized TypeAdapter for reading and writing Json fields of {@link zzo}.
 */
public class OptimizedzzoTypeAdapter extends com.google.gson.TypeAdapter
implements proguard.optimize.gson.f {

   private com.google.gson.Gson gson;
   private proguard.optimize.gson.b optimizedJsonReader;
   private proguard.optimize.gson.d optimizedJsonWriter;


   /**
    * Create an optimized TypeAdapter with the given Gson object, optimized
    * JsonReader and JsonWriter.
    */
    public OptimizedzzoTypeAdapter(com.google.gson.Gson gson, proguard.optimize.gson.b optimizedJsonReader, proguard.optimize.gson.d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws java.io.IOException {
        // Any non-null value is cast to zzo, so an object of another type throws
        // ClassCastException.
        if (object == null) {
            jsonWriter.nullValue();
        }
        else {
            ((zzo)object).toJson$205(
                this.gson,
                jsonWriter,
                this.optimizedJsonWriter
            );
        }
    }


    @Override
    public Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
        // skipValue consumes the null token, leaving the reader just past it for the caller.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        // A new instance from the no-argument constructor is filled in place by fromJson$205.
        zzo object = new zzo();
        object.fromJson$205(
            this.gson,
            jsonReader,
            this.optimizedJsonReader
        );
        return object;
    }
}
