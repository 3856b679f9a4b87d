/*
 * Converts an Operation to and from a JSON object, one field at a time, using the Gson instance
 * and the name reader and writer given to the constructor. write opens the object and emits
 * resultCase_ before result_, then name_, metadata_ and done_. It then lets the message's
 * toJsonBody$2351 add members and closes the object. read turns each member name into an int
 * through fieldNames.a and switches on it, so the int passed to tagWriter.a for a field in write
 * is the int its read case handles. Members may come in any order, but result_ only gets a typed
 * message when resultCase_ came earlier.
 */
package com.google.longrunning;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Any;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedOperationTypeAdapter extends TypeAdapter
implements   f
{
    /**
     * The three fields are set only by the constructor; write and read copy them into locals and
     * never change them.
     */
    private Gson gson;
    private d tagWriter;
    private b fieldNames;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedOperationTypeAdapter(Gson gson, b fieldNames, d tagWriter)
    {
        this.gson = gson;
        this.fieldNames = fieldNames;
        this.tagWriter = tagWriter;
    }

    // Implementations for TypeAdapter.


    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        Operation operation = (Operation)object;
        Gson      gson      = this.gson;

        d tagWriter = this.tagWriter;

        writer.beginObject();

        // resultCase_ goes out first so that read already has it when the result member arrives;
        // it is written on every call, with no guard.
        tagWriter.a(writer, 497);
        writer.value((Integer)operation.resultCase_);

        // Written unless the field holds the message itself.
        if (operation != operation.result_)
        {
            tagWriter.a(writer, 4189);
            // read picks the adapter from resultCase_, but write passes the value itself to a_2.a
            // with Object as the declared type.
            TypeAdapter delegate = a_2.a(gson, Object.class, operation.result_);
            delegate.write(writer, operation.result_);
        }

        // Written unless the field holds the message itself.
        if ((Object)operation != operation.name_)
        {
            tagWriter.a(writer, 2707);
            writer.value(operation.name_);
        }

        // Written unless the field holds the message itself.
        if ((Object)operation != operation.metadata_)
        {
            tagWriter.a(writer, 1788);
            TypeAdapter delegate = a_2.a(gson, Any.class, operation.metadata_);
            delegate.write(writer, operation.metadata_);
        }

        // done_ has no guard and is written on every call, after the optional members.
        tagWriter.a(writer, 1315);
        writer.value(operation.done_);

        // Called while the object is still open, so anything it writes ends up inside the same
        // JSON object before endObject closes it.
        operation.toJsonBody$2351(gson, writer, tagWriter);
        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // If the next value is "null", we ignore it completely.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        // Fields whose members are absent from the input keep whatever the constructor set.
        Operation operation = new Operation();
        Gson gson = this.gson;

        b fieldNames = this.fieldNames;

        reader.beginObject();

        while (reader.hasNext())
        {
            // The returned int picks the case, and each case then consumes exactly one value, as
            // JsonReader needs before the next member.
            int oldTag = fieldNames.a(reader);

            // Checked once per member, so each case can tell a JSON null apart without consuming
            // it.
            boolean isNull = reader.peek() == JsonToken.NULL;

            switch (oldTag)
            {
                case 497:
                {
                    if (isNull)
                    {
                        // A null resultCase_ is consumed and ignored, so the field keeps its value
                        // instead of being reset.
                        reader.nextNull();
                    }
                    else
                    {
                        try
                        {
                            // nextInt accepts a number or a numeric string such as "5". A value
                            // like 4.5 throws NumberFormatException, which is rethrown below as
                            // JsonSyntaxException. A boolean fails with IllegalStateException,
                            // which isn't caught here.
                            operation.resultCase_ = reader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }

                    break;
                }
                case 1644:
                case 3241:
                case 3660:
                case 3697:
                case 3897:
                case 4263:
                case 4417:
                {
                    // Members mapped to these ints are consumed and dropped without touching the
                    // message.
                    reader.skipValue();
                    break;
                }
                case 4189:
                {
                    if (isNull)
                    {
                        operation.result_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        // resultCase_, written first, picks the message: 4 an error Status, 5 a
                        // response Any.
                        TypeAdapter delegate = gson.getAdapter((Class<?>) (operation.resultCase_ == 4 ? com.google.rpc.Status.class
                                : operation.resultCase_ == 5 ? Any.class : Object.class));
                        // For example, if the result member comes before the resultCase_ member,
                        // resultCase_ still holds its constructor value, and unless that is 4 or 5
                        // the Object adapter reads the result.
                        operation.result_ = (Object)delegate.read(reader);
                    }

                    break;
                }
                case 2707:
                {
                    if (isNull)
                    {
                        operation.name_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        // A boolean is stored as its text, so true becomes "true"; nextString also
                        // takes a number and returns its text, so 12 becomes "12".
                        operation.name_ =
                            reader.peek() == JsonToken.BOOLEAN
                                ? Boolean.toString(reader.nextBoolean())
                                : reader.nextString();
                    }

                    break;
                }
                case 1788:
                {
                    if (isNull)
                    {
                        operation.metadata_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        // metadata_ is always read as Any, whatever other members hold.
                        TypeAdapter delegate = gson.getAdapter(Any.class);
                        operation.metadata_ = (Any)delegate.read(reader);
                    }

                    break;
                }
                case 1315:
                {
                    if (isNull)
                    {
                        reader.nextNull();
                    }
                    else
                    {
                        // Gson's Boolean adapter also parses a string, so "true" gives true and
                        // any other text, such as "yes", gives false.
                        operation.done_ = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                    }

                    break;
                }
                default:
                {
                    // Any other int goes to the message's own fromJsonField$2351, together with
                    // the Gson instance, and that call must consume the value.
                    operation.fromJsonField$2351(gson, reader, oldTag);
                    break;
                }
            }
        }
        // Reached only after hasNext reports no more members.
        reader.endObject();
        return operation;
    }
}
