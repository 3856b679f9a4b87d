/*
 * Reads and writes DateTime as a JSON object through Gson's streaming API, keying each member by a
 * number. write emits the offset's case number before the offset, then the seven int members. read
 * relies on that order, because it decodes the offset with a class chosen from whatever case
 * number has already been read. Int members pass straight through JsonWriter.value and
 * JsonReader.nextInt, while other entries are handled by the object's own toJsonBody$2351 and
 * fromJsonField$2351.
 */
package com.google.type;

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

public class OptimizedDateTimeTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    private b fieldIndex;
    private d jsonEntryWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDateTimeTypeAdapter(Gson gson, b fieldIndex, d jsonEntryWriter) {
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

        DateTime dateTime =
            (DateTime)value;

        Gson gson            = this.gson;
        d jsonEntryWriter = this.jsonEntryWriter;

        out.beginObject();

        jsonEntryWriter.a(out, 4596);
                    //timeOffsetCase_
        out.value(Integer.valueOf(dateTime.timeOffsetCase_));

        // The block is skipped only when the offset refers to the DateTime itself. A null offset
        // still gets its number written.
        if (dateTime != dateTime.timeOffset_)
        {
            jsonEntryWriter.a(out, 2431);
                    //timeOffset_
            Object field = dateTime.timeOffset_;
            // The offset is written with an adapter for the declared type Object as chosen by a_2,
            // and read back as the type its case number, written before it, names.
            a_2.a(gson, Object.class, field).write(out, field);
        }

        // The seven int members are written unconditionally, so a zero is written as well; for
        // example, hours_ 0 still produces an entry with the value 0.
        jsonEntryWriter.a(out, 3958);
                    //year_
        out.value(Integer.valueOf(dateTime.year_));
        jsonEntryWriter.a(out, 2172);
                    //month_
        out.value(Integer.valueOf(dateTime.month_));
        jsonEntryWriter.a(out, 2621);
                    //day_
        out.value(Integer.valueOf(dateTime.day_));
        jsonEntryWriter.a(out, 2064);
                    //hours_
        out.value(Integer.valueOf(dateTime.hours_));
        jsonEntryWriter.a(out, 2675);
                    //minutes_
        out.value(Integer.valueOf(dateTime.minutes_));
        jsonEntryWriter.a(out, 4703);
                    //seconds_
        out.value(Integer.valueOf(dateTime.seconds_));
        jsonEntryWriter.a(out, 2115);
                    //nanos_
        out.value(Integer.valueOf(dateTime.nanos_));

        dateTime.toJsonBody$2351(gson, out, jsonEntryWriter);
        out.endObject();
    }

    /**
     * Consumes a JSON null and returns null. Otherwise each entry is assigned to a new DateTime as
     * it arrives, so a later duplicate key wins and absent keys keep the constructor's values.
     */
    @Override
    public Object read(JsonReader in) throws IOException {

        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();

            return null;
        }

        DateTime dateTime = new DateTime();

        Gson       gson       = this.gson;
        b fieldIndex = this.fieldIndex;

        in.beginObject();

        while (in.hasNext())
        {
            int fieldIndexEntry = fieldIndex.a(in);
            boolean notNull = in.peek() != JsonToken.NULL;

            switch(fieldIndexEntry)
            {
                case 4596:
                            //timeOffsetCase_
                    if (notNull)
                    {
                        // nextInt accepts a number or numeric string that fits an int. Values such
                        // as 2.5, "x" or 3000000000 throw NumberFormatException, which is rethrown
                        // as JsonSyntaxException so callers see Gson's syntax error type.
                        try { dateTime.timeOffsetCase_ = in.nextInt(); }
                        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else
                    {
                        // On a JSON null the int member keeps its earlier value, and skipValue
                        // only consumes the null token.
                        in.skipValue();
                    }
                    break;
                // The class is chosen from timeOffsetCase_ as it stands when this entry is
                // reached. If the offset comes before the case entry in the input, the case held
                // at that moment decides how it is decoded.
                case 2431:
                            //timeOffset_
                    if (notNull)
                    {
                        // The case read before it picks the type: 8 a UTC offset (a Duration),
                        // 9 a time zone; an unknown case reads Gson's generic form.
                        dateTime.timeOffset_ = (Object)gson.getAdapter((Class<?>) (dateTime.timeOffsetCase_ == 8 ? com.google.protobuf.Duration.class
                                : dateTime.timeOffsetCase_ == 9 ? TimeZone.class : Object.class)).read(in);
                    }
                    else
                    {
                        // A JSON null clears the offset but leaves the case number as it was read.
                        dateTime.timeOffset_ = null;
                        in.skipValue();
                    }
                    break;
                case 3958:
                            //year_
                    if (notNull)
                    {
                        try { dateTime.year_ = in.nextInt(); }
                        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 2172:
                            //month_
                    if (notNull)
                    {
                        try { dateTime.month_ = in.nextInt(); }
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
                        try { dateTime.day_ = in.nextInt(); }
                        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 2064:
                            //hours_
                    if (notNull)
                    {
                        try { dateTime.hours_ = in.nextInt(); }
                        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 2675:
                            //minutes_
                    if (notNull)
                    {
                        try { dateTime.minutes_ = in.nextInt(); }
                        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 4703:
                            //seconds_
                    if (notNull)
                    {
                        try { dateTime.seconds_ = in.nextInt(); }
                        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 2115:
                            //nanos_
                    if (notNull)
                    {
                        try { dateTime.nanos_ = in.nextInt(); }
                        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                // Entries with these numbers are consumed and dropped without touching the
                // DateTime.
                case 4263:
                case 1068:
                case 3500:
                case 1252:
                case 4417:
                case 1694:
                case 1426:
                case 2467:
                case 658:
                case 3348:
                case 4660:
                    in.skipValue();
                    break;
                default:
                    // Any other number is passed to the DateTime itself, which has to consume the
                    // value so the next key is read correctly.
                    dateTime.fromJsonField$2351(gson, in, fieldIndexEntry);
                    break;
            }
        }

        in.endObject();

        return dateTime;
    }

}
