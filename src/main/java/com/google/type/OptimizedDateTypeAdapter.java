/*
 * Maps Date to a JSON object of numbered entries and back with Gson's streaming API. write puts
 * out year_, month_ and day_ unconditionally as JSON numbers, then lets the Date add its own body
 * inside the same object. read fills a new Date entry by entry, parses the three members with
 * nextInt, and passes numbers it does not handle to the Date itself. The number written for each
 * member matches its case in read.
 */
package com.google.type;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDateTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    private b fieldIndex;
    private d jsonEntryWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDateTypeAdapter(Gson gson, b fieldIndex, d jsonEntryWriter) {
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

        Date date =
            (Date)value;

        Gson gson            = this.gson;
        d jsonEntryWriter = this.jsonEntryWriter;

        out.beginObject();

        // No guard applies, so all three members appear in every output, including zero; for
        // example, year_ 0 writes an entry with the value 0.
        jsonEntryWriter.a(out, 3958);
                    //year_
        out.value(Integer.valueOf(date.year_));
        jsonEntryWriter.a(out, 2172);
                    //month_
        out.value(Integer.valueOf(date.month_));
        jsonEntryWriter.a(out, 2621);
                    //day_
        out.value(Integer.valueOf(date.day_));

        date.toJsonBody$2351(gson, out, jsonEntryWriter);
        out.endObject();
    }

    /**
     * Consumes a JSON null and returns null. Otherwise a duplicate key overwrites the earlier
     * value, and a missing key leaves the constructor's value.
     */
    @Override
    public Object read(JsonReader in) throws IOException {

        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();

            return null;
        }

        Date date = new Date();

        Gson       gson       = this.gson;
        b fieldIndex = this.fieldIndex;

        in.beginObject();

        while (in.hasNext())
        {
            int fieldIndexEntry = fieldIndex.a(in);
            boolean notNull = in.peek() != JsonToken.NULL;

            switch(fieldIndexEntry)
            {
                case 3958:
                            //year_
                    if (notNull)
                    {
                        // nextInt takes an int-sized number or numeric string. Input such as 1.5
                        // or 3000000000 raises NumberFormatException, which is rethrown as
                        // JsonSyntaxException.
                        try { date.year_ = in.nextInt(); }
                        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else
                    {
                        // A JSON null leaves the member unchanged, and skipValue only consumes the
                        // null token.
                        in.skipValue();
                    }
                    break;
                case 2172:
                            //month_
                    if (notNull)
                    {
                        try { date.month_ = in.nextInt(); }
                        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 2621:
                            //day_
                    if (notNull)
                    {
                        try { date.day_ = in.nextInt(); }
                        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                // Entries with these numbers are consumed and ignored.
                case 4263:
                case 4417:
                case 1068:
                case 4660:
                case 3348:
                    in.skipValue();
                    break;
                default:
                    // Other numbers go to the Date itself, which has to consume the value so the
                    // loop stays aligned.
                    date.fromJsonField$2351(gson, in, fieldIndexEntry);
                    break;
            }
        }

        in.endObject();

        return date;
    }

}
