/*
 * Converts Money objects to and from JSON objects through Gson's streaming reader and writer.
 * write emits the currency code, the units and the nanos, each under a name that fieldNameWriter.a
 * produces from an int id. It then lets the Money object append its own members before the object
 * closes. read fills a new Money by switching on the int that fieldIdReader.a returns for each
 * member, using the same ids as write (2852, 4286, 2115), so changing an id on one side alone
 * breaks round trips. A Java null and a JSON null map to each other.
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

public class OptimizedMoneyTypeAdapter extends TypeAdapter implements f
{
    /**
     * These three fields are set only by the constructor and are only read afterwards.
     */
    private Gson        gson;
    private b           fieldIdReader;
    private d           fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMoneyTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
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

        Money anMoney = (Money) anObject;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;
        aJsonWriter.beginObject();
        if ((Object) anMoney != anMoney.currencyCode_) {
            fieldNameWriter.a(aJsonWriter, 2852);
            aJsonWriter.value(anMoney.currencyCode_);
        }
        fieldNameWriter.a(aJsonWriter, 4286);
        a_2.a(gson, long.class, anMoney.units_).write(aJsonWriter, anMoney.units_);
        fieldNameWriter.a(aJsonWriter, 2115);
        // The int is boxed so that JsonWriter.value(Number) writes it as a JSON number, for
        // example 250000000.
        aJsonWriter.value(Integer.valueOf(anMoney.nanos_));
                // This call must stay before endObject so that whatever the Money object writes
                // lands inside this same object.
                anMoney.toJsonBody$2351(gson, aJsonWriter, fieldNameWriter);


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

        Money anMoney = new Money();

        Gson gson = this.gson;

        b fieldIdReader = this.fieldIdReader;

        aJsonReader.beginObject();
        while (aJsonReader.hasNext()) {
            int idx = fieldIdReader.a(aJsonReader);

            // The flag is taken after the id is read, so it describes the member's value. A case
            // that reaches continue has already consumed that value; a case that reaches break
            // leaves it for the skipValue below.
            boolean nextIsNotNull = aJsonReader.peek() != JsonToken.NULL;
            switch (idx) {
                case 4286: {
                    if (nextIsNotNull) {
                        anMoney.units_ = gson.getAdapter(Long.class).read(aJsonReader);
                        continue;
                    }
                    break;
                }
                case 2852: {
                    if (nextIsNotNull) {
                        // Booleans become their text, and nextString takes strings and numbers, so
                        // true gives "true" and 42 gives "42".
                        anMoney.currencyCode_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                        continue;
                    } else {
                        anMoney.currencyCode_ = null;
                    }
                    break;
                }
                case 2115: {
                    if (nextIsNotNull) {
                        try {
                            // Values such as 1.5, or values beyond int range, make nextInt throw
                            // and surface as JsonSyntaxException.
                            anMoney.nanos_ = aJsonReader.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                        continue;
                    }
                    break;
                }
                case 201:
                case 1694:
                case 4417: {
                    break;
                }
                case 4263:
                    break;
                case 2294:
                    break;
                default: {
                    anMoney.fromJsonField$2351(gson, aJsonReader, idx);
                    continue;
                }
            }
            aJsonReader.skipValue();
        }
        aJsonReader.endObject();


        return anMoney;
    }
}
