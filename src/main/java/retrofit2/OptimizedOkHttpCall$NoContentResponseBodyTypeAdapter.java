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
 * Gson type adapter for NoContentResponseBody that hands serialization to the instance's
 * toJson$469 and fromJson$469, along with the Gson instance and the b and d helpers.
 */
public class OptimizedOkHttpCall$NoContentResponseBodyTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedOkHttpCall$NoContentResponseBodyTypeAdapter(Gson gson,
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
        // Null is written as a JSON null via nullValue() before the cast, so toJson$469 is only called on
        // a real instance.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        ((OkHttpCall.NoContentResponseBody)object).toJson$469(gson, jsonWriter, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null token is consumed with skipValue() and yields null, keeping read symmetric with
        // write; without consuming it the reader would stay on that token.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Built empty with the no-argument constructor, then populated by fromJson$469.
        OkHttpCall.NoContentResponseBody noContentResponseBody = new OkHttpCall.NoContentResponseBody();
        noContentResponseBody.fromJson$469(gson, jsonReader, optimizedJsonReader);

        return noContentResponseBody;
    }
}
