/*
 * Converts Type messages to and from JSON objects with Gson's streaming API. write emits name_,
 * the fields_, oneofs_ and options_ lists, sourceContext_ and syntax_, each after calling
 * nameWriter.a with its id. It then calls toJsonBody$2351 before closing the object. read creates
 * an empty Type and walks the entries in any order, switching on the int from fieldLookup.a.
 * Strings are read as text, lists and sourceContext_ through Gson adapters, and syntax_ with
 * nextInt. A fixed set of ids is skipped, and any other id goes to fromJsonField$2351.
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
 * Because the supertype is raw, write casts its argument, and a non-null value that is not a Type
 * throws ClassCastException.
 */
public class OptimizedTypeTypeAdapter extends TypeAdapter implements f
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
    public OptimizedTypeTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
    {
        this.gson        = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter  = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // Null is written as a JSON null literal, the same token read turns back into null.
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        Type type = (Type)object;

        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        writer.beginObject();
        if ((Object)type != type.name_)
        {
            nameWriter.a(writer, 2707);
            writer.value(type.name_);
        }
        if ((Object)type != type.fields_)
        {
            nameWriter.a(writer, 3207);
            Typefields_TypeToken typeToken = new Typefields_TypeToken();
            Internal.ProtobufList<Field> fieldValue = type.fields_;
            // Field elements are encoded by the adapter that a_2.a returns for
            // Typefields_TypeToken and this list.
            a_2.a(gson, typeToken, fieldValue).write(writer, fieldValue);
        }
        if ((Object)type != type.oneofs_)
        {
            nameWriter.a(writer, 4475);
            Typeoneofs_TypeToken typeToken = new Typeoneofs_TypeToken();
            Internal.ProtobufList<String> fieldValue = type.oneofs_;
            // The oneofs_ strings go through the adapter a_2.a returns for Typeoneofs_TypeToken,
            // so they are not written directly here.
            a_2.a(gson, typeToken, fieldValue).write(writer, fieldValue);
        }
        if ((Object)type != type.options_)
        {
            nameWriter.a(writer, 3566);
            Typeoptions_TypeToken typeToken = new Typeoptions_TypeToken();
            Internal.ProtobufList<Option> fieldValue = type.options_;
            // Option elements are encoded by the adapter a_2.a returns for Typeoptions_TypeToken.
            a_2.a(gson, typeToken, fieldValue).write(writer, fieldValue);
        }
        if ((Object)type != type.sourceContext_)
        {
            nameWriter.a(writer, 2094);
            Class<SourceContext> fieldType = SourceContext.class;
            SourceContext fieldValue = type.sourceContext_;
            // The nested SourceContext is written by the adapter that a_2.a returns for
            // SourceContext.class and this value.
            a_2.a(gson, fieldType, fieldValue).write(writer, fieldValue);
        }
        nameWriter.a(writer, 1347);
        // syntax_ is written with no guard, so it appears in every non-null output; a value of 0
        // is written as 0.
        writer.value(Integer.valueOf(type.syntax_));
        // Called before endObject, so its output lands inside the same object as the listed
        // fields.
        type.toJsonBody$2351(gson, writer, nameWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // Consumes a JSON null and returns null rather than an empty Type.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        Type type = new Type();

        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;

        reader.beginObject();

        while (reader.hasNext())
        {
            int fieldId = fieldLookup.a(reader);
            // The peek comes after fieldLookup.a, and a JSON null gives false; the list, string
            // and sourceContext_ cases then set their field to null, while syntax_ is left
            // unchanged.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 2707:
                    // A boolean token is stored as text, so true becomes "true"; an object or
                    // array makes nextString throw IllegalStateException.
                    if (hasValue) { type.name_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()); }
                    else          { type.name_ = null; reader.skipValue(); }
                    break;

                case 3207:
                    // Each list is built by Gson's adapter for its own type token, so three
                    // different tokens are used for fields_, oneofs_ and options_.
                    if (hasValue) { Typefields_TypeToken typeToken = new Typefields_TypeToken(); Internal.ProtobufList fieldValue = (Internal.ProtobufList)gson.getAdapter(typeToken).read(reader); type.fields_ = fieldValue; }
                    else          { type.fields_ = null; reader.skipValue(); }
                    break;

                case 4475:
                    if (hasValue) { Typeoneofs_TypeToken typeToken = new Typeoneofs_TypeToken(); Internal.ProtobufList fieldValue = (Internal.ProtobufList)gson.getAdapter(typeToken).read(reader); type.oneofs_ = fieldValue; }
                    else          { type.oneofs_ = null; reader.skipValue(); }
                    break;

                case 3566:
                    if (hasValue) { Typeoptions_TypeToken typeToken = new Typeoptions_TypeToken(); Internal.ProtobufList fieldValue = (Internal.ProtobufList)gson.getAdapter(typeToken).read(reader); type.options_ = fieldValue; }
                    else          { type.options_ = null; reader.skipValue(); }
                    break;

                case 2094:
                    // Parsing of the nested object is left to Gson's SourceContext adapter.
                    if (hasValue) { SourceContext fieldValue = (SourceContext)gson.getAdapter(SourceContext.class).read(reader); type.sourceContext_ = fieldValue; }
                    else          { type.sourceContext_ = null; reader.skipValue(); }
                    break;

                case 1347:
                    if (hasValue) {
                      // nextInt accepts 2 or "2" alike, but 2.5 or 3000000000 raises
                      // NumberFormatException, which is rethrown as JsonSyntaxException.
                      try { int fieldValue = reader.nextInt(); type.syntax_ = fieldValue; }
                      catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else          { reader.skipValue(); }
                    break;

                default:
                    // Ids without a case of their own go to the message with the Gson instance and
                    // the reader. The default label's place above the listed cases does not change
                    // which ids match.
                    type.fromJsonField$2351(gson, reader, fieldId);
                    break;

                case 1156:
                case 1941:
                case 2248:
                case 3897:
                case 4247:
                case 4263:
                case 4417:
                case 4987:
                  // Known names that this type doesn't read: skip the value.
                  reader.skipValue();
                  break;
            }
        }

        // Consumes the closing brace after the last entry, so the reader is left just past this
        // object.
        reader.endObject();

        return type;
    }
}
