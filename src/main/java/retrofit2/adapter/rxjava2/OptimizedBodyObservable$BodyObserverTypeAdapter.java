package retrofit2.adapter.rxjava2;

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
 * Gson type adapter for BodyObserver that forwards to its toJson$564 and fromJson$564, passing the
 * Gson instance and the b and d helpers stored here.
 */
public class OptimizedBodyObservable$BodyObserverTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedBodyObservable$BodyObserverTypeAdapter(Gson gson,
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
        // Null is emitted as a JSON null via nullValue(), so the cast below only ever sees non-null
        // values.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        ((BodyObservable.BodyObserver)object).toJson$564(gson, jsonWriter, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null is consumed with skipValue() and returned as null, matching what write emits for
        // null.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Created empty, then filled from the stream by fromJson$564.
        BodyObservable.BodyObserver bodyObserver = new BodyObservable.BodyObserver();
        bodyObserver.fromJson$564(gson, jsonReader, optimizedJsonReader);

        return bodyObserver;
    }
}
