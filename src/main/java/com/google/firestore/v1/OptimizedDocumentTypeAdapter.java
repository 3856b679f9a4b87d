/*
 * Converts a Document to and from a JSON object with Gson's streaming API. write emits name_ under
 * 2707, the fields_ map under 3207 and the two timestamps, createTime_ under 2910 and updateTime_
 * under 2352, then calls the message's toJsonBody before closing. read turns each member name into
 * an int with fieldIndexer.a and fills the field sharing that number, so the switch follows the
 * input's member order, not the order write uses. Both timestamps use the same Timestamp adapter
 * and differ only by number, so swapping 2910 and 2352 on one side would silently swap the two
 * times.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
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

public class OptimizedDocumentTypeAdapter extends TypeAdapter
implements f
{
    private Gson     gson;
    private d nameWriter;
    private b fieldIndexer;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDocumentTypeAdapter(Gson gson, b fieldIndexer, d nameWriter)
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
        // A null document becomes a JSON null, which read turns back into null.
        if (value == null)
        {
            jsonWriter.nullValue();
            return;
        }

        Document document = (Document)value;

        Gson    gson               = this.gson;
        d nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        if (document.name_ !=
                 (  Object)document)
        {
            // 2707 is also the case read uses to fill name_, so the two must change together.
            nameWriter.a(jsonWriter, 2707);
            jsonWriter.value(    document.name_);
        }
        if (document.fields_ !=
                 (  Object)document)
        {
            nameWriter.a(jsonWriter, 3207);
            // The map's full generic type comes from a Documentfields_TypeToken, the same token
            // read uses; the map value is passed to a_2.a as well.
            TypeAdapter fieldMapValueStringTypeAdapter =
            a_2.a(gson, new Documentfields_TypeToken(),
                  document.fields_);
            fieldMapValueStringTypeAdapter.write(
                    jsonWriter,
                    document.fields_);
        }
        if (document.createTime_ !=
                 (  Object)document)
        {
            nameWriter.a(jsonWriter, 2910);
            // createTime_ goes out under 2910, matching the read case that fills createTime_.
            TypeAdapter fieldTimestampTypeAdapter =
            a_2.a(gson, Timestamp.class,
                  document.createTime_);
            fieldTimestampTypeAdapter.write(
                    jsonWriter,
                    document.createTime_);
        }
        if (document.updateTime_ !=
                 (  Object)document)
        {
            nameWriter.a(jsonWriter, 2352);
            // A second Timestamp adapter lookup for updateTime_, written under 2352.
            TypeAdapter fieldTimestampTypeAdapter2 =
            a_2.a(gson, Timestamp.class,
                  document.updateTime_);
            fieldTimestampTypeAdapter2.write(
                    jsonWriter,
                    document.updateTime_);
        }

        // Runs while the object is still open, so its output lands after the four members above,
        // inside the same object.
        document.toJsonBody(gson, jsonWriter, nameWriter);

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

        // Starts from a fresh Document; members missing from the input leave fields at their
        // constructor values.
        Document document = new Document();

        Gson    gson               = this.gson;
        b fieldIndexer = this.fieldIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            // fieldIndexer.a is called once per member; its int selects a case, and each listed
            // case consumes that member's value.
            int fieldIndex = fieldIndexer.a(jsonReader);

            switch (fieldIndex)
            {
                case 3207:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        // A new token per read; the map adapter is looked up from it whenever a
                        // 3207 member appears.
                        document.fields_ =
                        gson.getAdapter(new Documentfields_TypeToken())
                        .read(jsonReader);
                    }
                    else
                    {
                        // A JSON null clears the map instead of keeping the constructor's value.
                        document.fields_ = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 2352:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        // Members may arrive in any order; updateTime_ is set whenever 2352
                        // appears, and a repeated member overwrites the earlier value.
                        document.updateTime_ =
                        gson.getAdapter(Timestamp.class)
                        .read(jsonReader);

                    }
                    else
                    {
                        document.updateTime_ = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 2910:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        document.createTime_ =
                        gson.getAdapter(Timestamp.class)
                        .read(jsonReader);
                    }
                    else
                    {
                        document.createTime_ = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 1941:
                case 3582:
                case 3897:
                case 3269:
                case 4417:
                case 4263:
                {
                    // These numbers are consumed and discarded, so they set no field and never
                    // reach fromJsonField.
                    jsonReader.skipValue();

                    break;
                }

                case 2707:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        // A boolean token is kept as its text, so true becomes "true"; numbers and
                        // strings come back as text through nextString.
                        document.name_ =
                        jsonReader.peek() != JsonToken.BOOLEAN
                        ? jsonReader.nextString() :
                          Boolean.toString(jsonReader.nextBoolean());
                    }
                    else
                    {
                        document.name_ = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                default:
                {
                    // Unknown field value; read it generically.

                    document.fromJsonField(gson, jsonReader, fieldIndex);
                    break;
                }
            }
        }

        // Reached only once hasNext is false, leaving the reader just past this object.
        jsonReader.endObject();

        return document;
    }
}
