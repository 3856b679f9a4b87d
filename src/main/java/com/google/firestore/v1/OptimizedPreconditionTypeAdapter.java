/*
 * Converts a Precondition to and from a JSON object with Gson's streaming reader and writer. read
 * builds a new Precondition and switches on the int that fieldNumbers yields for each member: 4718
 * sets conditionTypeCase_, 4408 fills conditionType_, several numbers are skipped, and any other
 * number is passed to the object's fromJsonField$2351. write emits the case number before the
 * condition value, then lets toJsonBody$2351 add further members inside the same object. Because
 * the case comes first, read already knows which type to use when it reaches the value.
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

public class OptimizedPreconditionTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set once by the constructor and never reassigned here; read and write copy them into locals
     * before use.
     */
    private Gson gson;
    private d    fieldWriter;
    private b    fieldNumbers;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedPreconditionTypeAdapter(Gson gson, b fieldNumbers, d fieldWriter)
    {
        this.gson         = gson;
        this.fieldNumbers = fieldNumbers;
        this.fieldWriter  = fieldWriter;
    }

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null yields a null Precondition rather than an empty one, and skipValue consumes
        // the null token so the caller's reader stays in step.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        Precondition object = new Precondition();
        Gson gson = this.gson;
        b fieldNumbers = this.fieldNumbers;

        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldNumber = fieldNumbers.a(reader);

            // The body runs once per member and leaves through the trailing break; fieldNumber
            // stays fixed for that member.
            while (true) {
                boolean isNonNull = (reader.peek() != JsonToken.NULL);

                switch (fieldNumber)
                {
                    // Values under these numbers are consumed and dropped, so the object's fields
                    // keep whatever they held.
                    case 3269:
                    case 4263:
                    reader.skipValue();
                    break;
                    // conditionType_ is read as the type its case, written first, names: 2 an
                    // update time; whether it exists (1) is a boolean, which Object keeps.
                    case 4408:
                    // If this member precedes 4718 in the input, the lookup uses whatever case the
                    // new object holds at that moment, so a Timestamp adapter is chosen only when
                    // the case is already 2.
                    if (isNonNull)
                    {
                        TypeAdapter adapter = gson.getAdapter((Class<?>) (object.conditionTypeCase_ == 2 ? com.google.protobuf.Timestamp.class : Object.class));
                        object.conditionType_ = (Object) adapter.read(reader);
                        break;
                    }
                    else
                    {
                        // An explicit null clears conditionType_; nextNull below then consumes the
                        // null token.
                        object.conditionType_ = null;
                    }
                    reader.nextNull();
                    break;
                    case 4417:
                    case 4566:
                    reader.skipValue();
                    break;
                    case 4718:
                    // nextInt accepts 2, "2" or 2.0 but throws NumberFormatException for 2.5 or a
                    // value beyond int range, which is rethrown as JsonSyntaxException; a null
                    // leaves conditionTypeCase_ as it was.
                    if (isNonNull)
                    {
                        try
                        {
                            object.conditionTypeCase_ = reader.nextInt();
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
                    // Any other number goes to the object's own handler, which has to leave the
                    // reader past the value so the next hasNext and name read line up.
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
        // A null value is written as JSON null, which read turns back into null.
        if (value == null)
        {
            writer.nullValue();
            return;
        }

        Precondition instance = (Precondition) value;
        Gson gson = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        // The case goes out first, as a JSON number such as 2, so that read can choose the value's
        // adapter.
        fieldWriter.a(writer, 4718);
        writer.value(Integer.valueOf(instance.conditionTypeCase_));

        if (instance != instance.conditionType_)
        {
            fieldWriter.a(writer, 4408);
            a_2.a(gson, Object.class, instance.conditionType_).write(writer, instance.conditionType_);
        }

        // Further members are appended inside the still-open object, so this call must stay
        // between beginObject and endObject.
        instance.toJsonBody$2351(gson, writer, fieldWriter);

        writer.endObject();
    }
}
