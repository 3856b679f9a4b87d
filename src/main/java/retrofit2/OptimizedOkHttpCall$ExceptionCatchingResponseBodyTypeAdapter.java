package retrofit2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter that delegates the field work for ExceptionCatchingResponseBody to that
 * class's own toJson$2261 and fromJson$2261 methods, passing along the Gson instance and the b and
 * d helpers given at construction.
 */
public class OptimizedOkHttpCall$ExceptionCatchingResponseBodyTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedOkHttpCall$ExceptionCatchingResponseBodyTypeAdapter (Gson gson,
                                                                          b    optimizedJsonReader,
                                                                          d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null value is written as a single JSON null (via nullValue()) and never reaches the cast, so
        // the body methods only see non-null instances.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        ((OkHttpCall.ExceptionCatchingResponseBody)object).toJson$2261(gson, jsonWriter, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null is consumed with skipValue() and read back as null, mirroring write, so a null
        // round-trips instead of producing an empty instance.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Needs a no-argument constructor; fields are filled in afterwards by fromJson$2261 from
        // the current reader position.
        OkHttpCall.ExceptionCatchingResponseBody exceptionCatchingResponseBody = new OkHttpCall.ExceptionCatchingResponseBody();
        exceptionCatchingResponseBody.fromJson$2261(gson, jsonReader, optimizedJsonReader);

        return exceptionCatchingResponseBody;
    }
}
