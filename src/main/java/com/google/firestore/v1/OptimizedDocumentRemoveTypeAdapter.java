/*
 * Converts a DocumentRemove to and from a JSON object with Gson's streaming API. write opens an
 * object and emits document_, removedTargetIds_, the memoized size and readTime_, each after a
 * call to nameWriter.a with a fixed number, then lets the message add its own body before closing.
 * read turns each member name into an int with fieldIndexer.a and switches on it, and each field
 * uses the same number on both sides. Changing a number on only one side breaks the round trip for
 * that field. The Gson instance, indexer and writer are set once in the constructor and shared by
 * every call.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;
import com.google.protobuf.Timestamp;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDocumentRemoveTypeAdapter extends TypeAdapter
implements f
{
    private Gson     gson;
    private d nameWriter;
    private b fieldIndexer;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDocumentRemoveTypeAdapter(Gson gson, b fieldIndexer, d nameWriter)
    {
        this.gson         = gson;
        this.fieldIndexer = fieldIndexer;
        this.nameWriter   = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter     jsonWriter,
                      Object value) throws IOException
    {
        // A null message becomes a JSON null rather than an empty object, and read turns that null
        // back into null.
        if (value == null)
        {
            jsonWriter.nullValue();
            return;
        }

        DocumentRemove documentRemove = (DocumentRemove)value;

        Gson    gson               = this.gson;
        d nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        if (documentRemove.document_ !=
                 (  Object)documentRemove)
        {
            // 1590 is also the case read uses to fill document_, so the two numbers must change
            // together.
            nameWriter.a(jsonWriter, 1590);
            jsonWriter.value(    documentRemove.document_);
        }
        if (documentRemove.removedTargetIds_ !=
                 (  Object)documentRemove)
        {
            nameWriter.a(jsonWriter, 39);
            // The adapter comes from a_2.a, given the Gson instance, the IntList class and the
            // list itself, and writes the list in place as this member's value.
            TypeAdapter fieldIntListTypeAdapter =
            a_2.a(gson, Internal.IntList.class,
                  documentRemove.removedTargetIds_);
            fieldIntListTypeAdapter.write(
                    jsonWriter,
                    documentRemove.removedTargetIds_);
        }
        // Written with no condition, so every output carries this count even when the id list is
        // absent; read takes it back under 4724.
        nameWriter.a(jsonWriter, 4724);
        jsonWriter.value(Integer.valueOf(documentRemove.removedTargetIdsMemoizedSerializedSize));
        if (documentRemove.readTime_ !=
                 (  Object)documentRemove)
        {
            nameWriter.a(jsonWriter, 3481);
            TypeAdapter fieldTimestampTypeAdapter =
            a_2.a(gson, Timestamp.class,
                  documentRemove.readTime_);
            fieldTimestampTypeAdapter.write(
                    jsonWriter,
                    documentRemove.readTime_);
        }

        // Runs while the object is still open, so anything toJsonBody writes lands inside the same
        // JSON object, after the members above.
        documentRemove.toJsonBody(gson, jsonWriter, nameWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null is consumed and yields null, so the caller's reader moves past it as it
        // would past a whole object.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Starts from a freshly constructed message: any member missing from the input leaves that
        // field at its constructor value.
        DocumentRemove documentRemove = new DocumentRemove();

        Gson    gson               = this.gson;
        b fieldIndexer = this.fieldIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            // fieldIndexer.a is called once per member, and its int picks the case below; each
            // listed case consumes that member's value before hasNext is checked again.
            int fieldIndex = fieldIndexer.a(jsonReader);

            switch (fieldIndex)
            {
                case 4724:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        try
                        {
                            // nextInt accepts a number or a numeric string such as "7"; a value
                            // like 1.5 throws NumberFormatException, which is rethrown as
                            // JsonSyntaxException so callers see Gson's usual parse error.
                            documentRemove.removedTargetIdsMemoizedSerializedSize =
                             jsonReader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A JSON null only consumes the token, so the int keeps its prior value,
                        // whereas the object fields below are set to null.
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 3481:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        // Read through the Timestamp adapter registered with Gson, the same
                        // declared type write passes to a_2.a.
                        documentRemove.readTime_ =
                        gson.getAdapter(Timestamp.class)
                        .read(jsonReader);
                    }
                    else
                    {
                        documentRemove.readTime_ = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 39:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        documentRemove.removedTargetIds_ =
                        gson.getAdapter(Internal.IntList.class)
                        .read(jsonReader);

                    }
                    else
                    {
                        documentRemove.removedTargetIds_ = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 1590:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        // A boolean token is stored as its text, so true becomes "true"; any other
                        // token goes through nextString, which also returns numbers as text.
                        documentRemove.document_ =
                        jsonReader.peek() != JsonToken.BOOLEAN
                        ? jsonReader.nextString() :
                          Boolean.toString(jsonReader.nextBoolean());
                    }
                    else
                    {
                        documentRemove.document_ = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 4263:
                case 4417:
                case 4078:
                case 3040:
                case 2003:
                {
                    // Members with these numbers are read and discarded, so they never set a field
                    // or reach fromJsonField.
                    jsonReader.skipValue();

                    break;
                }

                default:
                {
                    // Unknown field value; read it generically.

                    documentRemove.fromJsonField(gson, jsonReader, fieldIndex);
                    break;
                }
            }
        }

        // Reached only once hasNext is false, so the whole object, including every skipped member,
        // has been consumed.
        jsonReader.endObject();

        return documentRemove;
    }
}
