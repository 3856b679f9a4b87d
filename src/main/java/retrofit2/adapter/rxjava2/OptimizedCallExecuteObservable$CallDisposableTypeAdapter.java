/*
 * Connects Gson's TypeAdapter calls to CallExecuteObservable.CallDisposable's own toJson$1647 and
 * fromJson$1647 methods, passing along the Gson instance and the b and d objects given to the
 * constructor. write handles a null object itself and otherwise delegates to the instance. read
 * handles a JSON null token itself; otherwise it creates an empty instance and lets fromJson$1647
 * fill it from the stream.
 */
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

public class OptimizedCallExecuteObservable$CallDisposableTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * These three references are set once in the constructor and handed unchanged to every
     * toJson$1647 and fromJson$1647 call.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedCallExecuteObservable$CallDisposableTypeAdapter(Gson gson,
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
        // A null object becomes a JSON null through nullValue() instead of reaching the cast.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        ((CallExecuteObservable.CallDisposable)object).toJson$1647(gson, jsonWriter, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // Consumes a JSON null with skipValue() and returns null so the stream advances past it and null
        // round-trips.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // fromJson$1647 fills this fresh default-constructed instance in place, and read returns
        // it as that call leaves it.
        CallExecuteObservable.CallDisposable callDisposable = new CallExecuteObservable.CallDisposable();
        callDisposable.fromJson$1647(gson, jsonReader, optimizedJsonReader);

        return callDisposable;
    }
}
