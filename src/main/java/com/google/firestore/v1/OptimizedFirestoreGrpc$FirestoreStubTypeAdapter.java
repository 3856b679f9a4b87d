/*
 * Converts a FirestoreGrpc.FirestoreStub to and from a JSON object. write opens the object and
 * lets the stub's a method write its contents, and read creates a new stub and passes each
 * member's int from fieldIndexer.a to the stub's a method.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.grpc.stub.AbstractAsyncStub;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirestoreGrpc$FirestoreStubTypeAdapter extends TypeAdapter 
implements f
{
  private Gson gson;
  private b fieldIndexer;
  private d nameWriter;

  
  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedFirestoreGrpc$FirestoreStubTypeAdapter(Gson gson, b fieldIndexer, d nameWriter)
  {
    this.gson = gson;
    this.fieldIndexer = fieldIndexer;
    this.nameWriter = nameWriter;
  }

  
  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException
  {
    // A null stub becomes a JSON null, and read turns that null back into null.
    if (object == null)
    {
      jsonWriter.nullValue();
      return;
    }
    // The cast comes before beginObject, so an object of another type fails before output starts.
    AbstractAsyncStub firestoreStub = (FirestoreGrpc.FirestoreStub)object;
    Gson gson = this.gson;
    d jsonEntryWriter = this.nameWriter;
    jsonWriter.beginObject();
    firestoreStub.a(gson, jsonWriter, jsonEntryWriter);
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
    // Built with the no-argument constructor; the loop below is the only source of its content.
    AbstractAsyncStub firestoreStub = new FirestoreGrpc.FirestoreStub();
    Gson gson = this.gson;
    b fieldIndexer = this.fieldIndexer;
    jsonReader.beginObject();
    while (jsonReader.hasNext())
    {
      // Each pass depends on these two calls consuming one full member, or hasNext never returns
      // false.
      firestoreStub.a(gson, jsonReader, fieldIndexer.a(jsonReader));
    }
    jsonReader.endObject();
    return firestoreStub;
  }
}
