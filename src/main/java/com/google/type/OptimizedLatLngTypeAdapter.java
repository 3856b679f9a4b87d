/*
 * Converts LatLng to a JSON object of numbered entries and back with Gson's streaming API.
 * Latitude and longitude are always written through the adapter a_2 returns for double.class and
 * read back with Gson's Double adapter. The LatLng's own toJsonBody$2351 and fromJsonField$2351
 * handle everything else.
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

public class OptimizedLatLngTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    private b fieldIndex;
    private d jsonEntryWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedLatLngTypeAdapter(Gson gson, b fieldIndex, d jsonEntryWriter) {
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

        LatLng latLng =
            (LatLng)value;

        Gson gson            = this.gson;
        d jsonEntryWriter = this.jsonEntryWriter;

        out.beginObject();

        // Both members are written with no guard, so a value of 0.0 still appears, and no range
        // check on the coordinates happens here.
        jsonEntryWriter.a(out, 4144);
                    //latitude_
        Double field = latLng.latitude_;
        a_2.a(gson, double.class, field).write(out, field);
        jsonEntryWriter.a(out, 2735);
                    //longitude_
        Double field_ = latLng.longitude_;
        a_2.a(gson, double.class, field_).write(out, field_);

        latLng.toJsonBody$2351(gson, out, jsonEntryWriter);
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {

        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();

            return null;
        }

        LatLng latLng = new LatLng();

        Gson       gson       = this.gson;
        b fieldIndex = this.fieldIndex;

        in.beginObject();

        while (in.hasNext())
        {
            int fieldIndexEntry = fieldIndex.a(in);
            boolean notNull = in.peek() != JsonToken.NULL;

            switch(fieldIndexEntry)
            {
                case 4144:
                            //latitude_
                    if (notNull)
                    {
                        // Gson's Double adapter supplies the value, so both 51.5 and "51.5" read
                        // as 51.5. A JSON null takes the else branch and leaves the member
                        // unchanged.
                        latLng.latitude_ = (Double)gson.getAdapter(Double.class).read(in);
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                case 2735:
                            //longitude_
                    if (notNull)
                    {
                        latLng.longitude_ = (Double)gson.getAdapter(Double.class).read(in);
                    }
                    else
                    {
                        in.skipValue();
                    }
                    break;
                // Entries with these numbers are consumed and ignored.
                case 153:
                case 4263:
                case 3084:
                case 4417:
                    in.skipValue();
                    break;
                default:
                    // Other numbers go to the LatLng itself, which has to consume the value to
                    // keep the loop aligned.
                    latLng.fromJsonField$2351(gson, in, fieldIndexEntry);
                    break;
            }
        }

        in.endObject();

        return latLng;
    }

}
