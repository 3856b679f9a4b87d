/*
 * Converts a RunQueryRequest to and from a JSON object with Gson's streaming API. The request
 * holds two pairs, each a case number plus an Object value: queryTypeCase_ with queryType_, and
 * consistencySelectorCase_ with consistencySelector_. read switches on the int that fieldNumbers
 * yields for each member, and the type used to read each value depends on its case having been
 * read earlier. write therefore emits each case ahead of its value, then parent_, then lets
 * toJsonBody$2351 add the remaining members.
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

public class OptimizedRunQueryRequestTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set once by the constructor; read and write copy them into locals.
     */
    private Gson gson;
    private d    fieldWriter;
    private b    fieldNumbers;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedRunQueryRequestTypeAdapter(Gson gson, b fieldNumbers, d fieldWriter)
    {
        this.gson         = gson;
        this.fieldNumbers = fieldNumbers;
        this.fieldWriter  = fieldWriter;
    }

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null yields a null request and consumes the token.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        RunQueryRequest object = new RunQueryRequest();
        Gson gson = this.gson;
        b fieldNumbers = this.fieldNumbers;

        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldNumber = fieldNumbers.a(reader);

            while (true) {
                boolean isNonNull = (reader.peek() != JsonToken.NULL);

                switch (fieldNumber)
                {
                    case 1257:
                    case 1796:
                    case 3040:
                    case 3859:
                    case 4263:
                    case 4417:
                    case 4534:
                        // These seven numbers are consumed and dropped, leaving the object
                        // unchanged.
                        reader.skipValue();
                        break;
                    case 2426:
                    // As with the other case field, 6 or 6.0 is accepted while 6.5 or 3000000000
                    // becomes a JsonSyntaxException; a null leaves consistencySelectorCase_
                    // unchanged.
                    if (isNonNull)
                    {
                        try
                        {
                            object.consistencySelectorCase_ = reader.nextInt();
                        }
                        catch (NumberFormatException exception)
                        {
                            throw new JsonSyntaxException(exception);
                        }
                        break;
                    }
                    reader.nextNull();
                    break;
                    case 3693:
                    // If this member arrives before 2426, the case still holds its earlier value,
                    // so the generic adapter may be chosen instead of TransactionOptions or
                    // Timestamp.
                    if (isNonNull)
                    {
                        // The case, written first, picks the type: 6 new transaction options,
                        // 7 a read time; a transaction's bytes (5) come back in Gson's generic form.
                        TypeAdapter adapter = gson.getAdapter((Class<?>) (object.consistencySelectorCase_ == 6 ? TransactionOptions.class
                                : object.consistencySelectorCase_ == 7 ? com.google.protobuf.Timestamp.class : Object.class));
                        object.consistencySelector_ = (Object) adapter.read(reader);
                        break;
                    }
                    else
                    {
                        // An explicit null clears the selector; nextNull below consumes the token.
                        object.consistencySelector_ = null;
                    }
                    reader.nextNull();
                    break;
                    case 3961:
                    // The same ordering rule applies here: 4955 has to come earlier in the object
                    // for case 2 to select StructuredQuery.
                    if (isNonNull)
                    {
                        // queryType_'s case, written first: 2 is a structured query.
                        TypeAdapter adapter = gson.getAdapter((Class<?>) (object.queryTypeCase_ == 2 ? StructuredQuery.class : Object.class));
                        object.queryType_ = (Object) adapter.read(reader);
                        break;
                    }
                    else
                    {
                        object.queryType_ = null;
                    }
                    reader.nextNull();
                    break;
                    case 4428: // parent
                    if (isNonNull)
                    {
                        // A boolean is kept as text, so false becomes "false", and a number keeps
                        // its literal, so 5 becomes "5".
                        object.parent_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    }
                    object.parent_ = null;
                    reader.nextNull();
                    break;
                    case 4955:
                    // A non-integer such as 2.5 fails with JsonSyntaxException; a null leaves
                    // queryTypeCase_ as it was.
                    if (isNonNull)
                    {
                        try
                        {
                            object.queryTypeCase_ = reader.nextInt();
                        }
                        catch (NumberFormatException exception)
                        {
                            throw new JsonSyntaxException(exception);
                        }
                        break;
                    }
                    reader.nextNull();
                    break;
                    default:
                    // Any other number is handed to the object's handler, which must consume the
                    // value.
                    object.fromJsonField$2351(gson, reader, fieldNumber);
                }
                break;
            }
        }

        reader.endObject();

        return object;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException
    {
        // A null request is written as JSON null.
        if (value == null)
        {
            writer.nullValue();
            return;
        }

        RunQueryRequest instance = (RunQueryRequest) value;
        Gson gson = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        // queryTypeCase_ goes out before queryType so that read picks StructuredQuery for case 2.
        fieldWriter.a(writer, 4955);
        writer.value(Integer.valueOf(instance.queryTypeCase_));

        if (instance != instance.queryType_)
        {
            fieldWriter.a(writer, 3961);
            a_2.a(gson, Object.class, instance.queryType_).write(writer, instance.queryType_);
        }

        // Likewise, consistencySelectorCase_ precedes consistencySelector, so cases 6 and 7 map
        // back to TransactionOptions and Timestamp when read.
        fieldWriter.a(writer, 2426);
        writer.value(Integer.valueOf(instance.consistencySelectorCase_));

        if (instance != instance.consistencySelector_)
        {
            fieldWriter.a(writer, 3693);
            a_2.a(gson, Object.class, instance.consistencySelector_).write(writer, instance.consistencySelector_);
        }

        if ((Object) instance != instance.parent_)
        {
            fieldWriter.a(writer, 4428);
            // JsonWriter.value(String) emits a JSON null for a null parent_.
            writer.value(instance.parent_);
        }

        // Remaining members are written inside the same open object before endObject.
        instance.toJsonBody$2351(gson, writer, fieldWriter);

        writer.endObject();
    }
}
