/*
 * Converts a DocumentTransform.FieldTransform to and from a JSON object with Gson's streaming API.
 * The message holds a one-of: transformTypeCase_ says which kind transformType_ holds, so write
 * emits the case under 450 before the value under 4382, and read picks the value's adapter from
 * the case it has already read. fieldPath_ travels as a plain string under 4618, and the message's
 * own toJsonBody and fromJsonField take part at the end of write and for unlisted numbers in read.
 * Input that puts the value ahead of the case is decoded against whatever the fresh object's case
 * holds at that point.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDocumentTransform$FieldTransformTypeAdapter extends TypeAdapter
implements f
{
    private Gson     gson;
    private d nameWriter;
    private b fieldIndexer;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDocumentTransform$FieldTransformTypeAdapter(Gson gson,
                                                                b fieldIndexer,
                                                                d nameWriter)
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
        if (value == null)
        {
            jsonWriter.nullValue();
            return;
        }

        DocumentTransform.FieldTransform fieldTransform = (DocumentTransform.FieldTransform)value;

        Gson    gson               = this.gson;
        d nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        // Always written, and written first, so this adapter's own output gives read the case
        // before it reaches the value.
        nameWriter.a(jsonWriter, 450);
        jsonWriter.value(Integer.valueOf(fieldTransform.transformTypeCase_));

        if (fieldTransform.transformType_ !=
                 (  Object)fieldTransform)
        {
            nameWriter.a(jsonWriter, 4382);
            // The declared type is Object.class because transformType_ can hold any of the
            // one-of's kinds; the value itself is passed to a_2.a along with it.
            TypeAdapter fieldObjectTypeAdapter =
            a_2.a(gson, Object.class,
                  fieldTransform.transformType_);
            fieldObjectTypeAdapter.write(
                    jsonWriter,
                    fieldTransform.transformType_);
        }

        if (fieldTransform.fieldPath_ !=
                 (  Object)fieldTransform)
        {
            nameWriter.a(jsonWriter, 4618);
            jsonWriter.value(    fieldTransform.fieldPath_);
        }

        fieldTransform.toJsonBody(gson, jsonWriter, nameWriter);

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

        DocumentTransform.FieldTransform fieldTransform = new DocumentTransform.FieldTransform();

        Gson    gson               = this.gson;
        b fieldIndexer = this.fieldIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int fieldIndex = fieldIndexer.a(jsonReader);

            switch (fieldIndex)
            {
                case 450:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        try
                        {
                            // Non-integer input such as 2.5 makes nextInt throw
                            // NumberFormatException, rethrown as JsonSyntaxException.
                            fieldTransform.transformTypeCase_ =
                             jsonReader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A null case leaves transformTypeCase_ as it was, so a later 4382 value
                        // is decoded against that unchanged case.
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 4382:
                {
                    // With case 4 already read, the value goes through the Value adapter; with
                    // case 7, ArrayValue; with a case outside 2 to 7, through Object.class.
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        // The case, written first, picks the type: 2 the server value's number,
                        // 3 to 5 a Value (increment, maximum, minimum), 6 and 7 an ArrayValue.
                        fieldTransform.transformType_ =
                        gson.getAdapter((Class<?>) (fieldTransform.transformTypeCase_ == 2 ? Integer.class
                        : fieldTransform.transformTypeCase_ >= 3 && fieldTransform.transformTypeCase_ <= 5 ? Value.class
                        : fieldTransform.transformTypeCase_ == 6 || fieldTransform.transformTypeCase_ == 7 ? ArrayValue.class : Object.class))
                        .read(jsonReader);
                    }
                    else
                    {
                        // Only the value is cleared; transformTypeCase_ keeps whatever was read
                        // under 450.
                        fieldTransform.transformType_ = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 4618:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        // A boolean token becomes its text, so false is stored as "false"; numbers
                        // and strings come back through nextString as text.
                        fieldTransform.fieldPath_ =
                        jsonReader.peek() != JsonToken.BOOLEAN
                        ? jsonReader.nextString() :
                          Boolean.toString(jsonReader.nextBoolean());
                    }
                    else
                    {
                        fieldTransform.fieldPath_ = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 1651:
                case 2171:
                case 2167:
                case 667:
                case 4263:
                case 1308:
                case 4417:
                case 4497:
                case 241:
                {
                    // These numbers are consumed and discarded, so they set nothing and never
                    // reach fromJsonField.
                    jsonReader.skipValue();

                    break;
                }

                default:
                {
                    // Unknown field value; read it generically.

                    fieldTransform.fromJsonField(gson, jsonReader, fieldIndex);
                    break;
                }
            }
        }

        // Reached only after hasNext is false, leaving the reader just past this object.
        jsonReader.endObject();

        return fieldTransform;
    }
}
