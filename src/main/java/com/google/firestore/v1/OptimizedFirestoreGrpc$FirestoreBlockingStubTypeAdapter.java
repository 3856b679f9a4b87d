/*
 * Converts a FirestoreGrpc.FirestoreBlockingStub to and from a JSON object. The adapter names no
 * members itself: write opens an object and hands Gson, the writer and nameWriter to the stub's a
 * method, and read creates a new stub and, for each member, passes the reader and the int from
 * fieldIndexer.a to the stub's a method.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirestoreGrpc$FirestoreBlockingStubTypeAdapter extends TypeAdapter 
implements f {

    private Gson gson;
    private b fieldIndexer;
    private d nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedFirestoreGrpc$FirestoreBlockingStubTypeAdapter(Gson gson,
                                                                   b fieldIndexer,
                                                                   d nameWriter) {
        this.gson = gson;
        this.fieldIndexer = fieldIndexer;
        this.nameWriter = nameWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // A null stub becomes a JSON null, and read maps that null back to null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // The cast runs before beginObject, so a value of any other type throws ClassCastException
        // before anything is written.
        io.grpc.stub.AbstractBlockingStub firestoreBlockingStub = (FirestoreGrpc.FirestoreBlockingStub)object;
        Gson gson = this.gson;
        d jsonEntryWriter = this.nameWriter;
        jsonWriter.beginObject();
        firestoreBlockingStub.a(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Built with the no-argument constructor; its content comes only from the calls in the
        // loop.
        io.grpc.stub.AbstractBlockingStub firestoreBlockingStub = new FirestoreGrpc.FirestoreBlockingStub();
        Gson gson = this.gson;
        b fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The loop advances only through these two calls, so between them they must move the
            // reader past one whole member each pass for hasNext to reach false.
            firestoreBlockingStub.a(gson, jsonReader, fieldIndexer.a(jsonReader));
        }
        jsonReader.endObject();
        return firestoreBlockingStub;
    }
}
