package com.google.common.hash;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

// Targeting Hashing$ChecksumType.
public class OptimizedHashing$ChecksumTypeTypeAdapter extends TypeAdapter implements f
{
    private b propertyNames;
    private d  nameWriter;

    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedHashing$ChecksumTypeTypeAdapter(Gson gson, b propertyNames, d nameWriter)
    {
        this.propertyNames = propertyNames;
        this.nameWriter    = nameWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException
    {
        if (value == null)
        {
            writer.nullValue();
            return;
        }

        // Search for an enumerated value that has an existing equals value.
        int equalsValueIndex = value == Hashing.ChecksumType.CRC_32    ? 2263 :
                               value == Hashing.ChecksumType.ADLER_32  ? 1619 : -1;

        nameWriter.b(writer, equalsValueIndex);
    }

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null written for a null value is consumed and read back as null.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        // The index here must use the same numbering as write. If 2263 or 1619 is changed on one
        // side only, the value no longer survives a round trip.
        int equalsValueIndex = propertyNames.b(reader);

        // Return the selected enumerated value if there is any.
        switch (equalsValueIndex)
        {
            case 2263: return Hashing.ChecksumType.CRC_32;
            case 1619: return Hashing.ChecksumType.ADLER_32;
            // An unknown index gives null rather than an exception.
            default  : return null;
        }
    }
}
