/*
 * Writes Fraction as a JSON object of numbered entries and reads it back with Gson's streaming
 * API. Both long members are always written through the adapter a_2 returns for long.class and are
 * read back with Gson's Long adapter. Other entries are either skipped or passed to the Fraction's
 * own fromJsonField$2351.
 */
package com.google.type;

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

public class OptimizedFractionTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    private b fieldIndex;
    private d jsonEntryWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedFractionTypeAdapter(Gson gson, b fieldIndex, d jsonEntryWriter) {
        this.gson = gson;
        this.fieldIndex = fieldIndex;
        this.jsonEntryWriter = jsonEntryWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {

        if (value == null)
        {
            out.nullValue();
            return;
        }

        Fraction fraction =
            (Fraction)value;

        Gson gson            = this.gson;
        d jsonEntryWriter = this.jsonEntryWriter;

        out.beginObject();

        // Both members are unguarded, so a denominator_ of 0 is written like any other value, and
        // nothing checks the fraction's value here.
        jsonEntryWriter.a(out, 958);
                    //numerator_
        Long field = fraction.numerator_;
        // field holds the boxed member value, which the adapter a_2 returns for long.class writes
        // straight after the member's number.
        a_2.a(gson, long.class, field).write(out, field);
        jsonEntryWriter.a(out, 864);
                    //denominator_
        Long field_ = fraction.denominator_;
        a_2.a(gson, long.class, field_).write(out, field_);

        fraction.toJsonBody$2351(gson, out, jsonEntryWriter);
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {

        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();

            return null;
        }

        Fraction fraction = new Fraction();

        Gson       gson       = this.gson;
        b fieldIndex = this.fieldIndex;

        in.beginObject();

        while (in.hasNext())
        {
            int fieldIndexEntry = fieldIndex.a(in);
            boolean notNull = in.peek() != JsonToken.NULL;

            switch(fieldIndexEntry)
            {
                case 958:
                            //numerator_
                    if (notNull)
                    {
                        // Gson's Long adapter reads a JSON number or numeric string, and for a
                        // non-integer such as 1.5 it throws JsonSyntaxException. A JSON null takes
                        // the else branch and leaves the member as it was.
                        fraction.numerator_ = (Long)gson.getAdapter(Long.class).read(in);
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 864:
                            //denominator_
                    if (notNull)
                    {
                        fraction.denominator_ = (Long)gson.getAdapter(Long.class).read(in);
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                // Entries with these numbers are consumed and dropped.
                case 2723:
                case 4263:
                case 946:
                case 4417:
                    in.skipValue();
                    break;
                default:
                    // Other numbers are passed to the Fraction, which has to consume the value so
                    // the next key is read correctly.
                    fraction.fromJsonField$2351(gson, in, fieldIndexEntry);
                    break;
            }
        }

        in.endObject();

        return fraction;
    }

}
