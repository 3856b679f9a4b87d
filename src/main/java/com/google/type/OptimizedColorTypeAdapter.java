/*
 * Serializes Color to a JSON object and back through Gson's streaming API, keying members by
 * numbers rather than name strings. write always emits the three float members, and emits alpha_
 * unless it refers to the Color itself, before letting the object write its own body. read fills a
 * new Color entry by entry, dispatching on the number obtained for each key. Each number in write
 * must match its case in read.
 */
package com.google.type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.FloatValue;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedColorTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    private b fieldIndex;
    private d jsonEntryWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedColorTypeAdapter(Gson gson, b fieldIndex, d jsonEntryWriter) {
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

        Color color =
            (Color)value;

        Gson gson            = this.gson;
        d jsonEntryWriter = this.jsonEntryWriter;

        out.beginObject();

        // The three float members have no guard, so their numbers and values appear in every
        // output, including a value of 0.
        jsonEntryWriter.a(out, 4089);
                    //red
        Float field = color.red_;
        // The value is boxed to Float and written with the adapter a_2 returns for float.class.
        // read brings it back through Gson's adapter for Float.class.
        a_2.a(gson, float.class, field).write(out, field);
        jsonEntryWriter.a(out, 1144);
                    //green
        Float field_ = color.green_;
        a_2.a(gson, float.class, field_).write(out, field_);
        jsonEntryWriter.a(out, 4860);
                    //blue
        Float field__ = color.blue_;
        a_2.a(gson, float.class, field__).write(out, field__);

        // alpha_ is reference-typed and therefore guarded. A null alpha_ still passes the guard
        // and is handed to the FloatValue adapter.
        if ((Object)color != color.alpha_)
        {
            jsonEntryWriter.a(out, 2758);
                    //alpha
            FloatValue field___ = color.alpha_;
            a_2.a(gson, FloatValue.class, field___).write(out, field___);
        }

        color.toJsonBody$2351(gson, out, jsonEntryWriter);
        out.endObject();
    }

    /**
     * Consumes a JSON null and returns null. Otherwise each entry assigns its member as it
     * arrives, so a duplicate key keeps the last value and an absent key keeps the constructor's
     * value.
     */
    @Override
    public Object read(JsonReader in) throws IOException {

        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();

            return null;
        }

        Color color = new Color();

        Gson       gson       = this.gson;
        b fieldIndex = this.fieldIndex;

        in.beginObject();

        while (in.hasNext())
        {
            int fieldIndexEntry = fieldIndex.a(in);
            boolean notNull = in.peek() != JsonToken.NULL;

            switch(fieldIndexEntry)
            {
                case 4089:
                            //red
                    if (notNull)
                    {
                        // A non-null value replaces the member. A JSON null goes to the else
                        // branch, where the member is left as it was and only the null token is
                        // consumed.
                        color.red_ = (Float)gson.getAdapter(Float.class).read(in);
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 1144:
                            //green
                    if (notNull)
                    {
                        color.green_ = (Float)gson.getAdapter(Float.class).read(in);
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 4860:
                            //blue
                    if (notNull)
                    {
                        color.blue_ = (Float)gson.getAdapter(Float.class).read(in);
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 2758:
                            //alpha
                    if (notNull)
                    {
                        color.alpha_ = (FloatValue)gson.getAdapter(FloatValue.class).read(in);
                    }
                    else
                    {
                        // A JSON null clears alpha_, unlike the float members above, which keep
                        // their earlier value.
                        color.alpha_ = null;
                        in.skipValue();
                    }
                    break;
                // Entries with these numbers are read past and discarded without changing the
                // Color.
                case 3508:
                case 2253:
                case 3356:
                case 3246:
                case 4263:
                case 4417:
                    in.skipValue();
                    break;
                default:
                    // Numbers not handled above are passed to the Color itself, which has to
                    // consume the value so the loop stays aligned.
                    color.fromJsonField$2351(gson, in, fieldIndexEntry);
                    break;
            }
        }

        in.endObject();

        return color;
    }

}
