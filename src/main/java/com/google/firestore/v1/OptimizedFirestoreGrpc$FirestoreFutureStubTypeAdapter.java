/*
 * Converts a FirestoreGrpc.FirestoreFutureStub to and from a JSON object. write opens an object
 * and lets the stub's a method fill it with Gson and nameWriter, and read builds a new stub and
 * feeds it each member's int from fieldIndexer.a, so every member's handling lives in the stub.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.grpc.stub.AbstractFutureStub;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirestoreGrpc$FirestoreFutureStubTypeAdapter extends TypeAdapter 
implements f
{
  private Gson gson;
  private b fieldIndexer;
  private d nameWriter;

  
  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedFirestoreGrpc$FirestoreFutureStubTypeAdapter(Gson gson,
                                                               b fieldIndexer,
                                                               d nameWriter)
  {
    this.gson = gson;
    this.fieldIndexer = fieldIndexer;
    this.nameWriter = nameWriter;
  }

  
  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException
  {
    // A null stub becomes a JSON null, which read maps back to null.
    if (object == null)
    {
      jsonWriter.nullValue();
      return;
    }
    // The cast comes before beginObject, so a wrong type fails before any output is written.
    AbstractFutureStub firestoreFutureStub = (FirestoreGrpc.FirestoreFutureStub)object;
    Gson gson = this.gson;
    d jsonEntryWriter = this.nameWriter;
    jsonWriter.beginObject();
    firestoreFutureStub.a(gson, jsonWriter, jsonEntryWriter);
    jsonWriter.endObject();
  }
  
  
  @Override
  public Object read(JsonReader jsonReader) throws IOException
  {
    if (jsonReader.peek() == JsonToken.NULL)
    {
      jsonReader.skipValue();
      return null;
    }
    // A fresh stub from the no-argument constructor; only the loop's calls change it.
    AbstractFutureStub firestoreFutureStub = new FirestoreGrpc.FirestoreFutureStub();
    Gson gson = this.gson;
    b fieldIndexer = this.fieldIndexer;
    jsonReader.beginObject();
    while (jsonReader.hasNext())
    {
      // The reader advances only here, so each pass must consume one whole member or hasNext never
      // returns false.
      firestoreFutureStub.a(gson, jsonReader, fieldIndexer.a(jsonReader));
    }
    jsonReader.endObject();
    return firestoreFutureStub;
  }
}
