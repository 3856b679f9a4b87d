/*
 * Converts RenderErrorReason constants to and from fixed numbers using the b and d objects given
 * to the constructor. write chooses a number for each of four constants and passes it to
 * this.optimizedJsonWriter.b. read switches on the value of this.optimizedJsonReader.b and maps
 * the same numbers back to the same constants. A JSON null reads as null, and a null reason writes
 * a JSON null.
 */
package com.google.firebase.inappmessaging;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedRenderErrorReasonTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedRenderErrorReasonTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    // Each constant is read and written as a numeric value index.
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // nextNull consumes the null token, so the number lookup below is not called for it.
            jsonReader.nextNull();
            return null;
        }
        // 116, 3957 and 2792 return their constants directly. Any number with no case reaches
        // default and yields null.
        switch (this.optimizedJsonReader.b(jsonReader)) {
            default: {
                return null;
            }
            case 116: {
                return RenderErrorReason.IMAGE_FETCH_ERROR;
            }
            case 3957: {
                return RenderErrorReason.IMAGE_UNSUPPORTED_FORMAT;
            }
            case 2792: {
                return RenderErrorReason.IMAGE_DISPLAY_ERROR;
            }
            // Case 2214 has no body, so control leaves the switch and reaches the
            // UNSPECIFIED_RENDER_ERROR return below.
            case 2214: 
        }
        return RenderErrorReason.UNSPECIFIED_RENDER_ERROR;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object reason) throws IOException {
        if (reason == null) {
            jsonWriter.nullValue();
            return;
        }
        // Example: IMAGE_DISPLAY_ERROR fails the first comparison and matches the second, so 2792
        // is written, and read maps 2792 back to IMAGE_DISPLAY_ERROR. A reason matching none of
        // the four comparisons writes -1, which has no case in read and comes back as null.
        this.optimizedJsonWriter.b(jsonWriter, reason == RenderErrorReason.IMAGE_FETCH_ERROR ? 116 : (reason == RenderErrorReason.IMAGE_DISPLAY_ERROR ? 2792 : (reason == RenderErrorReason.IMAGE_UNSUPPORTED_FORMAT ? 3957 : (reason == RenderErrorReason.UNSPECIFIED_RENDER_ERROR ? 2214 : -1))));
    }
}
