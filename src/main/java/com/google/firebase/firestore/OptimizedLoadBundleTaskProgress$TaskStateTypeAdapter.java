/*
 * Converts LoadBundleTaskProgress.TaskState values to and from JSON by pairing each of the three
 * constants SUCCESS, RUNNING and ERROR with a fixed number. The number is handed to
 * optimizedJsonWriter on write and compared against what optimizedJsonReader returns on read, so
 * both sides must keep the same three pairs.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedLoadBundleTaskProgress$TaskStateTypeAdapter  extends TypeAdapter
    implements f {

    private com.google.gson.Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedLoadBundleTaskProgress$TaskStateTypeAdapter(
            Gson gson,
            b optimizedJsonReader,
            d optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // 2608, 1007 and 4120 are the value indices of SUCCESS, RUNNING and ERROR in the optimized JSON mapping.
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {

        if (object == null) {
            jsonWriter.nullValue();
            return;
        }

        // Identity comparison works because each enum constant is a single instance; for example
        // RUNNING is passed on as 1007, and a value matching none of the three as -1.
        optimizedJsonWriter.b(jsonWriter,
            ((object == LoadBundleTaskProgress.TaskState.SUCCESS) ? 2608 :
             ((object == LoadBundleTaskProgress.TaskState.RUNNING) ? 1007 :
              ((object == LoadBundleTaskProgress.TaskState.ERROR  ) ? 4120 :
               -1))));
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // nextNull consumes the JSON null so the reader moves past it before null is returned.
            jsonReader.nextNull();
            return null;
        }

        // The number obtained here is matched against the same three values used in write, so
        // SUCCESS written as 2608 reads back as SUCCESS.
        int anInt = optimizedJsonReader.b(jsonReader);
        switch (anInt) {
          case 2608: return LoadBundleTaskProgress.TaskState.SUCCESS;
          case 1007: return LoadBundleTaskProgress.TaskState.RUNNING;
          case 4120: return LoadBundleTaskProgress.TaskState.ERROR  ;
        }

        // A number matching none of the three cases, for example 5, yields null rather than an
        // exception.
        return null;
    }


}
