/*
 * Converts TimeOfDay objects to and from JSON objects with four int members: hours_, minutes_,
 * seconds_ and nanos_. write always emits all four as JSON numbers under the names
 * fieldNameWriter.a gives for ids 2064, 2675, 4703 and 2115, then lets the TimeOfDay append its
 * own members. read switches on the id fieldIdReader.a returns for each member and parses each int
 * with nextInt. Nulls and listed ids fall through to a single skipValue, and other ids go to the
 * TimeOfDay. Id 2115 is also used for nanos_ in the Money adapter.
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

public class OptimizedTimeOfDayTypeAdapter extends TypeAdapter implements f
{
    /**
     * These fields are set only by the constructor and are only read afterwards.
     */
    private Gson        gson;
    private b           fieldIdReader;
    private d           fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTimeOfDayTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    @Override
    public void write(JsonWriter aJsonWriter, Object anObject) throws IOException
    {
        if (anObject == null)
        {
            aJsonWriter.nullValue();
            return;
        }

        TimeOfDay aTimeOfDay = (TimeOfDay) anObject;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;
        aJsonWriter.beginObject();
        fieldNameWriter.a(aJsonWriter, 2064);
        // Boxing lets JsonWriter.value(Number) write the int as a plain number, for example 9.
        aJsonWriter.value(Integer.valueOf(aTimeOfDay.hours_));
        fieldNameWriter.a(aJsonWriter, 2675);
        aJsonWriter.value(Integer.valueOf(aTimeOfDay.minutes_));
        fieldNameWriter.a(aJsonWriter, 4703);
        aJsonWriter.value(Integer.valueOf(aTimeOfDay.seconds_));
        fieldNameWriter.a(aJsonWriter, 2115);
        aJsonWriter.value(Integer.valueOf(aTimeOfDay.nanos_));
                // This call runs last, before endObject, so extra members appear after the four
                // fields inside the same object.
                aTimeOfDay.toJsonBody$2351(gson, aJsonWriter, fieldNameWriter);


        aJsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader aJsonReader) throws IOException
    {
        if (aJsonReader.peek() == JsonToken.NULL)
        {
            aJsonReader.skipValue();
            return null;
        }

        TimeOfDay aTimeOfDay = new TimeOfDay();

        Gson gson = this.gson;

        b fieldIdReader = this.fieldIdReader;

        aJsonReader.beginObject();
        while (aJsonReader.hasNext()) {
            int idx = fieldIdReader.a(aJsonReader);

            // The flag is taken after the id, so it refers to the value; a null int keeps the
            // value set by new TimeOfDay().
            boolean nextIsNotNull = aJsonReader.peek() != JsonToken.NULL;
            switch (idx) {
                case 2064: {
                    if (nextIsNotNull) {
                        try {
                            // nextInt also accepts a quoted integer, so "7" sets 7. continue
                            // inside the try skips skipValue because the value is consumed.
                            aTimeOfDay.hours_ = aJsonReader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            // A value such as 7.5, "abc" or one beyond int range ends the read
                            // with JsonSyntaxException instead of a raw NumberFormatException.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    // This point is reached only for a null, which skipValue then consumes.
                    break;
                }
                case 2675: {
                    if (nextIsNotNull) {
                        try {
                            aTimeOfDay.minutes_ = aJsonReader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;
                }
                case 4703: {
                    if (nextIsNotNull) {
                        try {
                            aTimeOfDay.seconds_ = aJsonReader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;
                }
                case 2115: {
                    if (nextIsNotNull) {
                        try {
                            aTimeOfDay.nanos_ = aJsonReader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;
                }
                // These known ids have no field here, and their values are skipped whatever their
                // shape.
                case 4417:
                case 658:
                case 1694:
                case 3500:
                case 2467: {
                    break;
                }
                case 4263:
                    break;
                default: {
                    // Other ids are passed to the TimeOfDay, which must consume the value because
                    // continue bypasses skipValue.
                    aTimeOfDay.fromJsonField$2351(gson, aJsonReader, idx);
                    continue;
                }
            }
            // This is the single consumer for nulls and listed ids; without it those values would
            // still be unread when the next loop turn starts.
            aJsonReader.skipValue();
        }
        aJsonReader.endObject();


        return aTimeOfDay;
    }
}
