/*
 * Converts a DocumentTransform to and from a JSON object with Gson's streaming API. write emits
 * document_ under 1590 and the fieldTransforms_ list under 2820, then calls the message's
 * toJsonBody before closing. read maps each member name to an int through fieldIndexer.a and fills
 * the field that shares that number, skipping a fixed set and handing anything else to
 * fromJsonField. On both sides the list's type comes from a
 * DocumentTransformfieldTransforms_TypeToken, so its elements are written and read with whatever
 * adapter Gson gives for that type.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDocumentTransformTypeAdapter extends TypeAdapter
implements f
{
    private Gson     gson;
    private d nameWriter;
    private b fieldIndexer;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDocumentTransformTypeAdapter(Gson gson, b fieldIndexer, d nameWriter)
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
        // A null transform becomes a JSON null, which read maps back to null.
        if (value == null)
        {
            jsonWriter.nullValue();
            return;
        }

        DocumentTransform documentTransform = (DocumentTransform)value;

        Gson    gson               = this.gson;
        d nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        if (documentTransform.document_ !=
                 (  Object)documentTransform)
        {
            // 1590 is also the case read uses to fill document_, so both must change together.
            nameWriter.a(jsonWriter, 1590);
            jsonWriter.value(    documentTransform.document_);
        }
        if (documentTransform.fieldTransforms_ !=
                 (  Object)documentTransform)
        {
            nameWriter.a(jsonWriter, 2820);
            // The type token gives the list's full generic type, which a class literal cannot
            // express; the list value is passed to a_2.a too.
            TypeAdapter fieldProtobufListTypeAdapter =
            a_2.a(gson, new DocumentTransformfieldTransforms_TypeToken(),
                  documentTransform.fieldTransforms_);
            fieldProtobufListTypeAdapter.write(
                    jsonWriter,
                    documentTransform.fieldTransforms_);
        }

        // Called inside the open object, so its output joins the members written above.
        documentTransform.toJsonBody(gson, jsonWriter, nameWriter);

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

        DocumentTransform documentTransform = new DocumentTransform();

        Gson    gson               = this.gson;
        b fieldIndexer = this.fieldIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int fieldIndex = fieldIndexer.a(jsonReader);

            switch (fieldIndex)
            {
                case 2820:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        // A new token is built on each read; the list adapter is looked up from it
                        // every time a 2820 member appears.
                        documentTransform.fieldTransforms_ =
                        gson.getAdapter(new DocumentTransformfieldTransforms_TypeToken())
                        .read(jsonReader);
                    }
                    else
                    {
                        // A JSON null clears the list rather than leaving the constructor's value
                        // in place.
                        documentTransform.fieldTransforms_ = null;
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
                        // A boolean token is kept as its text, for example true as "true"; other
                        // tokens go through nextString.
                        documentTransform.document_ =
                        jsonReader.peek() != JsonToken.BOOLEAN
                        ? jsonReader.nextString() :
                          Boolean.toString(jsonReader.nextBoolean());
                    }
                    else
                    {
                        documentTransform.document_ = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 4417:
                case 4528:
                case 2003:
                case 4263:
                {
                    // Members with these numbers are consumed and discarded without touching the
                    // message.
                    jsonReader.skipValue();

                    break;
                }

                default:
                {
                    // Unknown field value; read it generically.

                    documentTransform.fromJsonField(gson, jsonReader, fieldIndex);
                    break;
                }
            }
        }

        // Reached only when hasNext is false, so every member has been consumed by a case or by
        // fromJsonField.
        jsonReader.endObject();

        return documentTransform;
    }
}
