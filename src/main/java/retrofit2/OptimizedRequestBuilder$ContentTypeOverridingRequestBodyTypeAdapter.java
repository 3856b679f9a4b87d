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
 * Gson type adapter for ContentTypeOverridingRequestBody; the cast in write and the construction
 * in read tie it to exactly that class, whose toJson$399 and fromJson$399 do the field-level work.
 */
public class OptimizedRequestBuilder$ContentTypeOverridingRequestBodyTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedRequestBuilder$ContentTypeOverridingRequestBodyTypeAdapter(Gson gson,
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
        // Null values go out as a JSON null through nullValue() and skip the cast, so write accepts null
        // without error.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        ((RequestBuilder.ContentTypeOverridingRequestBody)object).toJson$399(gson, jsonWriter, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // On a JSON null the token is consumed with skipValue() and null is returned, so a written null
        // reads back as null rather than an empty instance.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Relies on a no-argument constructor; the instance's state comes entirely from
        // fromJson$399.
        RequestBuilder.ContentTypeOverridingRequestBody contentTypeOverridingRequestBody = new RequestBuilder.ContentTypeOverridingRequestBody();
        contentTypeOverridingRequestBody.fromJson$399(gson, jsonReader, optimizedJsonReader);

        return contentTypeOverridingRequestBody;
    }
}
