/*
 * Converts Method messages to and from JSON objects through Gson's streaming reader and writer.
 * write emits each field as a name/value pair, calling nameWriter.a with an int id before each
 * value. It then calls the message's toJsonBody$2351 before closing the object. read creates an
 * empty Method and loops over the object's entries in whatever order they arrive, switching on the
 * int that fieldLookup.a returns for each one. Matching ids set a field, listed ids are skipped,
 * and any other id goes to fromJsonField$2351 on the new message. The Gson instance supplies the
 * adapters for the Boolean and list values in both directions.
 */
package com.google.protobuf;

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

/**
 * The raw TypeAdapter supertype lets write accept any Object, so a non-null argument that is not a
 * Method fails the cast with ClassCastException.
 */
public class OptimizedMethodTypeAdapter extends TypeAdapter implements f
{
    // Set by the constructor.
    private Gson gson;
    /**
     * Used only by read, which switches on the int it returns for each entry.
     */
    private b    fieldLookup;
    /**
     * Used only by write, which calls it with an id before each value.
     */
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMethodTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
    {
        this.gson        = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter  = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // A null Method becomes a JSON null literal rather than an empty object, which is the same
        // token read turns back into null.
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        Method method = (Method)object;

        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        writer.beginObject();
        if ((Object)method != method.name_)
        {
            nameWriter.a(writer, 2707);
            writer.value(method.name_);
        }
        if ((Object)method != method.requestTypeUrl_)
        {
            nameWriter.a(writer, 699);
            writer.value(method.requestTypeUrl_);
        }
        // The two streaming flags and syntax_ are written with no guard, so they appear in every
        // non-null output.
        nameWriter.a(writer, 3774);
        writer.value(method.requestStreaming_);
        if ((Object)method != method.responseTypeUrl_)
        {
            nameWriter.a(writer, 3901);
            writer.value(method.responseTypeUrl_);
        }
        nameWriter.a(writer, 1507);
        writer.value(method.responseStreaming_);
        if ((Object)method != method.options_)
        {
            nameWriter.a(writer, 3566);
            Methodoptions_TypeToken typeToken = new Methodoptions_TypeToken();
            Internal.ProtobufList<Option> fieldValue = method.options_;
            // The Option elements are encoded by whatever adapter a_2.a returns for this token and
            // value, not by code in this class.
            a_2.a(gson, typeToken, fieldValue).write(writer, fieldValue);
        }
        nameWriter.a(writer, 1347);
        // syntax_ is boxed and written as a JSON number, so a value of 1 appears as 1.
        writer.value(Integer.valueOf(method.syntax_));
        // Called after the listed fields and before endObject, so anything it writes lands inside
        // the same JSON object.
        method.toJsonBody$2351(gson, writer, nameWriter);

        writer.endObject();
    }


    /**
     * Reads one JSON object or null; entries may come in any order, and a later duplicate id
     * overwrites the value an earlier one set.
     */
    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null is consumed with nextNull so the reader moves past it, and the result is
        // null rather than an empty Method.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        Method method = new Method();

        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;

        reader.beginObject();

        while (reader.hasNext())
        {
            int fieldId = fieldLookup.a(reader);
            // The peek comes after fieldLookup.a, so a JSON null at this point gives false; each
            // case then either clears its field or leaves it as it is.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 2707:
                    // A boolean token is stored as its text, so true becomes "true". A number
                    // comes back from nextString as its text, and an object or array makes
                    // nextString throw IllegalStateException.
                    if (hasValue) { method.name_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()); }
                    else          { method.name_ = null; reader.skipValue(); }
                    break;

                case 699:
                    if (hasValue) { method.requestTypeUrl_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()); }
                    else          { method.requestTypeUrl_ = null; reader.skipValue(); }
                    break;

                case 3774:
                    // A null value is only skipped, so requestStreaming_ keeps whatever new
                    // Method() gave it, unlike the string and list fields, which are set to null.
                    if (hasValue) { Boolean fieldValue = (Boolean)gson.getAdapter(Boolean.class).read(reader); method.requestStreaming_ = fieldValue; }
                    else          { reader.skipValue(); }
                    break;

                case 3901:
                    if (hasValue) { method.responseTypeUrl_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()); }
                    else          { method.responseTypeUrl_ = null; reader.skipValue(); }
                    break;

                case 1507:
                    if (hasValue) { Boolean fieldValue = (Boolean)gson.getAdapter(Boolean.class).read(reader); method.responseStreaming_ = fieldValue; }
                    else          { reader.skipValue(); }
                    break;

                case 3566:
                    // The list is built by Gson's adapter for the type token, so element parsing
                    // happens outside this class.
                    if (hasValue) { Methodoptions_TypeToken typeToken = new Methodoptions_TypeToken(); Internal.ProtobufList fieldValue = (Internal.ProtobufList)gson.getAdapter(typeToken).read(reader); method.options_ = fieldValue; }
                    else          { method.options_ = null; reader.skipValue(); }
                    break;

                case 1347:
                    if (hasValue) {
                      // nextInt accepts a number or a numeric string that fits an int, so 3 and
                      // "3" both give 3. A value of 2.5 or 3000000000 raises
                      // NumberFormatException, which is rethrown as JsonSyntaxException so callers
                      // see a Gson parse error.
                      try { int fieldValue = reader.nextInt(); method.syntax_ = fieldValue; }
                      catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else          { reader.skipValue(); }
                    break;

                default:
                    // Ids that have no case of their own go to the message with the same reader.
                    // The position of the default label above the later cases does not change
                    // which ids match.
                    method.fromJsonField$2351(gson, reader, fieldId);
                    break;

                case 1156:
                case 2190:
                case 2248:
                case 3273:
                case 3567:
                case 3880:
                case 3897:
                case 4263:
                case 4417:
                  // Known names that this type doesn't read: skip the value.
                  reader.skipValue();
                  break;
            }
        }

        // Runs once hasNext reports no more entries, consuming the closing brace before the filled
        // Method is returned.
        reader.endObject();

        return method;
    }
}
