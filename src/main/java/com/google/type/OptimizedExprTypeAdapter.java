/*
 * Serializes Expr as a JSON object of numbered entries with Gson's streaming API and parses it
 * back. All four members are strings. write emits each member that does not refer to the Expr
 * itself through JsonWriter.value, and read accepts a string, number or boolean for each member
 * and stores its text. Unhandled numbers go to the Expr's own fromJsonField$2351, and
 * toJsonBody$2351 writes inside the same object before it is closed.
 */
package com.google.type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedExprTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    private b fieldIndex;
    private d fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedExprTypeAdapter(Gson gson, b fieldIndex, d fieldNameWriter) {
        this.gson = gson;
        this.fieldIndex = fieldIndex;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {

        if (value == null)
        {
            out.nullValue();
            return;
        }

        Expr expr =
            (Expr)value;

        Gson gson            = this.gson;
        d fieldNameWriter = this.fieldNameWriter;

        out.beginObject();

        // The guard passes for null, and JsonWriter.value(String) treats a null argument as
        // nullValue(), so a null member is still written after its number.
        if ((Object)expr != expr.expression_)
        {
            fieldNameWriter.a(out, 1608);
                    //expression_
            out.value(expr.expression_);
        }

        if ((Object)expr != expr.title_)
        {
            fieldNameWriter.a(out, 444);
                    //title_
            out.value(expr.title_);
        }

        if ((Object)expr != expr.description_)
        {
            fieldNameWriter.a(out, 3533);
                    //description_
            out.value(expr.description_);
        }

        if ((Object)expr != expr.location_)
        {
            fieldNameWriter.a(out, 2537);
                    //location_
            out.value(expr.location_);
        }

        expr.toJsonBody$2351(gson, out, fieldNameWriter);
        out.endObject();
    }

    /**
     * Consumes a JSON null and returns null. Otherwise a new Expr is filled entry by entry, and a
     * later duplicate key overwrites an earlier one.
     */
    @Override
    public Object read(JsonReader in) throws IOException {

        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();

            return null;
        }

        Expr expr = new Expr();

        Gson       gson       = this.gson;
        b fieldIndex = this.fieldIndex;

        in.beginObject();

        while (in.hasNext())
        {
            int fieldIndexEntry = fieldIndex.a(in);
            boolean notNull = in.peek() != JsonToken.NULL;

            switch(fieldIndexEntry)
            {
                case 1608:
                            //expression_
                    if (notNull)
                    {
                        // A boolean becomes "true" or "false", and every other token goes to
                        // nextString. nextString also accepts numbers, so 42 is stored as "42",
                        // but an array or object makes it throw IllegalStateException.
                        expr.expression_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    }
                    else
                    {
                        // A JSON null sets the member to null, and skipValue then consumes the
                        // null token so the next key can be read.
                        expr.expression_ = null;
                        in.skipValue();
                    }
                    break;
                case 444:
                            //title_
                    if (notNull)
                    {
                        expr.title_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    }
                    else
                    {
                        expr.title_ = null;
                        in.skipValue();
                    }
                    break;
                case 3533:
                            //description_
                    if (notNull)
                    {
                        expr.description_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    }
                    else
                    {
                        expr.description_ = null;
                        in.skipValue();
                    }
                    break;
                case 2537:
                            //location_
                    if (notNull)
                    {
                        expr.location_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    }
                    else
                    {
                        expr.location_ = null;
                        in.skipValue();
                    }
                    break;
                // Entries with these numbers are read past without changing the Expr.
                case 3628:
                case 4263:
                case 3708:
                case 5012:
                case 4417:
                case 4436:
                    in.skipValue();
                    break;
                default:
                    // Any other number is passed to the Expr itself, which has to consume the
                    // value to keep the reader aligned.
                    expr.fromJsonField$2351(gson, in, fieldIndexEntry);
                    break;
            }
        }

        in.endObject();

        return expr;
    }

}
