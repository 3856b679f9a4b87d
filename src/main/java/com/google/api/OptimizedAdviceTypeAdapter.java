/*
 * Reads and writes Advice as a JSON object, handling description_ directly and leaving other
 * entries to Advice's fromJsonField$2351 and toJsonBody$2351. In read, each entry becomes an int
 * from optimizedJsonReader.a that decides its branch; in write, 3533 is passed to
 * optimizedJsonWriter.a before description_ and the body method adds the rest inside the same
 * object.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAdviceTypeAdapter extends TypeAdapter
    implements f
{
    public OptimizedAdviceTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader jsonreader)
        throws IOException
    {
        // JSON null yields a null Advice; skipValue consumes the token so the caller's reader
        // stays aligned.
        if(jsonreader.peek() == JsonToken.NULL)
        {
            jsonreader.skipValue();
            return null;
        }
        Advice advice = new Advice();
        Gson gson = this.gson;
        b optimizedJsonReader = this.optimizedJsonReader;
        boolean hasValue;
        jsonreader.beginObject();
        while(jsonreader.hasNext()) 
        {
            int i = optimizedJsonReader.a(jsonreader);
            // Checked before the value is read, so the description_ branch knows whether the next
            // token is a JSON null.
            hasValue = jsonreader.peek() != JsonToken.NULL;
            if(i != 3533)
            {
                switch(i)
                {
                default:
                    advice.fromJsonField$2351(gson, jsonreader, i);
                    break;

                // Dropping these without skipValue would leave their value token to be taken as
                // the next entry.
                case 3708: 
                case 4263: 
                case 4417: 
                    // The value for these indices is skipped.
                    jsonreader.skipValue();
                    break;
                }
                continue;
            }
            if(hasValue)
            {
                Object value;
                // A JSON boolean is stored as its text, so true becomes the string "true"; other
                // tokens go through nextString, which also accepts a JSON number.
                if(jsonreader.peek() == JsonToken.BOOLEAN)
                {
                    value = Boolean.valueOf(jsonreader.nextBoolean());
                    advice.description_ = Boolean.toString(((Boolean) (value)).booleanValue());
                    continue;
                }
                value = jsonreader.nextString();
                advice.description_ = ((String) (value));
                continue;
            }
            // JSON null clears description_, and nextNull consumes the token so the loop continues
            // at the next entry.
            advice.description_ = null;
            jsonreader.nextNull();
        }
        jsonreader.endObject();
        return advice;
    }

    @Override
    public void write(JsonWriter jsonwriter, Object obj)
        throws IOException
    {
        if(obj == null)
        {
            jsonwriter.nullValue();
            return;
        } else
        {
            Advice advice = (Advice)obj;
            Gson gson = this.gson;
            d optimizedJsonWriter = this.optimizedJsonWriter;
            jsonwriter.beginObject();
            if((Object) advice != advice.description_)
            {
                optimizedJsonWriter.a(jsonwriter, 3533);
                obj = advice.description_;
                jsonwriter.value(((String) (obj)));
            }
            // Called after description_ and before endObject so the remaining fields land inside
            // the same JSON object.
            advice.toJsonBody$2351(gson, jsonwriter, optimizedJsonWriter);
            jsonwriter.endObject();
            return;
        }
    }

    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;
}
