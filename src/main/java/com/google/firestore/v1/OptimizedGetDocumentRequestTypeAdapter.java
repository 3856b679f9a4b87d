/*
 * Converts a GetDocumentRequest to and from a JSON object with Gson's streaming API. The request
 * holds a one-of: consistencySelectorCase_ under 2426 says what consistencySelector_ under 3693
 * holds, so write emits the case first and read picks the value's adapter from the case already
 * read. name_ travels as a string under 2707 and the DocumentMask under 2688; the message's
 * toJsonBody and fromJsonField take part at the end of write and for unlisted numbers in read.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Timestamp;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedGetDocumentRequestTypeAdapter extends TypeAdapter 
implements f
{
  private Gson gson;
  private b fieldIndexer;
  private d nameWriter;

  
  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedGetDocumentRequestTypeAdapter(Gson gson, b fieldIndexer, d nameWriter)
  {
    this.gson = gson;
    this.fieldIndexer = fieldIndexer;
    this.nameWriter = nameWriter;
  }

  
  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException
  {
    // A null request becomes a JSON null, which read maps back to null.
    if (object == null)
    {
      jsonWriter.nullValue();
      return;
    }
    GetDocumentRequest getDocumentRequest = (GetDocumentRequest)object;
    Gson gson = this.gson;
    d jsonEntryWriter = this.nameWriter;
    jsonWriter.beginObject();
    // Always written, and before the value, so this adapter's own output gives read the case
    // first.
    jsonEntryWriter.a(jsonWriter, 2426);
    jsonWriter.value(Integer.valueOf(getDocumentRequest.consistencySelectorCase_));
    if (getDocumentRequest.consistencySelector_ != (Object)getDocumentRequest)
    {
      jsonEntryWriter.a(jsonWriter, 3693);
      // The declared type is Object.class because the selector can hold either kind; the value
      // itself is passed to a_2.a with it.
      TypeAdapter consistencySelectorTypeAdapter = a_2.a(gson, Object.class, getDocumentRequest.consistencySelector_);
      consistencySelectorTypeAdapter.write(jsonWriter, getDocumentRequest.consistencySelector_);
    }
    if (getDocumentRequest.name_ != (Object)getDocumentRequest)
    {
      jsonEntryWriter.a(jsonWriter, 2707);
      jsonWriter.value(getDocumentRequest.name_);
    }
    if (getDocumentRequest.mask_ != (Object)getDocumentRequest)
    {
      jsonEntryWriter.a(jsonWriter, 2688);
      // The mask is written under 2688, the number read uses to fill mask_.
      TypeAdapter maskTypeAdapter = a_2.a(gson, DocumentMask.class, getDocumentRequest.mask_);
      maskTypeAdapter.write(jsonWriter, getDocumentRequest.mask_);
    }
    // Runs inside the open object, so its output joins the members above.
    getDocumentRequest.toJsonBody(gson, jsonWriter, jsonEntryWriter);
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
    GetDocumentRequest getDocumentRequest = new GetDocumentRequest();
    Gson gson = this.gson;
    b fieldIndexer = this.fieldIndexer;
    jsonReader.beginObject();
    while (jsonReader.hasNext())
    {
      int fieldIndex = fieldIndexer.a(jsonReader);
      // Each case ends with continue, which jumps to the next while pass; nothing follows the
      // switch, so it acts like break.
      switch (fieldIndex)
      {
        default: 
        {
          /* Unknown field value; read it generically. */
          getDocumentRequest.fromJsonField(gson, jsonReader, fieldIndex);
          continue;
        }
        case 1931: 
        case 3040: 
        case 3897: 
        case 4263: 
        case 4417: 
        case 4534: 
        {
          // These numbers are consumed and discarded, so they set no field and never reach
          // fromJsonField.
          jsonReader.skipValue();
          continue;
        }
        case 2426: 
        {
          boolean nextFieldValue = jsonReader.peek() != JsonToken.NULL;
          if (nextFieldValue)
          {
            try
            {
              // nextInt takes numbers or numeric strings; non-integer input throws
              // NumberFormatException, rethrown as JsonSyntaxException.
              getDocumentRequest.consistencySelectorCase_ = jsonReader.nextInt();
            }
            catch (NumberFormatException e)
            {
              throw new JsonSyntaxException(e);
            }
          }
          else
          {
            // A null case leaves consistencySelectorCase_ unchanged, so a later 3693 value is
            // decoded against that unchanged case.
            jsonReader.nextNull();
          }
          continue;
        }
        case 2707: 
        {
          boolean nextFieldValue = jsonReader.peek() != JsonToken.NULL;
          if (nextFieldValue)
          {
            // A boolean token is stored as its text, so true becomes "true"; other tokens come
            // back through nextString.
            getDocumentRequest.name_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
          }
          else
          {
            getDocumentRequest.name_ = null;
            jsonReader.nextNull();
          }
          continue;
        }
        case 3693: 
        {
          // With case 5 read first, the value goes through the Timestamp adapter; if 3693 arrives
          // before 2426, the case still holds the fresh request's value and Object.class is used
          // unless that value is 5.
          boolean nextFieldValue = jsonReader.peek() != JsonToken.NULL;
          if (nextFieldValue)
          {
            // The case, written before it, picks the type: 5 is a read time (a Timestamp); the
            // transaction's bytes (3) come back in Gson's generic form.
            getDocumentRequest.consistencySelector_ = gson.getAdapter((Class<?>) (getDocumentRequest.consistencySelectorCase_ == 5 ? Timestamp.class : Object.class)).read(jsonReader);
          }
          else
          {
            // Only the value is cleared; the case keeps whatever was read under 2426.
            getDocumentRequest.consistencySelector_ = null;
            jsonReader.nextNull();
          }
          continue;
        }
        case 2688: 
        {
          boolean nextFieldValue = jsonReader.peek() != JsonToken.NULL;
          if (nextFieldValue)
          {
            // A JSON null below clears mask_ instead of keeping the constructor's value.
            getDocumentRequest.mask_ = (DocumentMask)gson.getAdapter(DocumentMask.class).read(jsonReader);
          }
          else
          {
            getDocumentRequest.mask_ = null;
            jsonReader.nextNull();
          }
          continue;
        }
      }
    }
    // Reached only when hasNext is false, leaving the reader just past this object.
    jsonReader.endObject();
    return getDocumentRequest;
  }
}
