// Stands in for com.google.logging.type.HttpRequest (Google common protos): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.logging.type;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class HttpRequest {
    long cacheFillBytes_;
    boolean cacheHit_;
    boolean cacheLookup_;
    boolean cacheValidatedWithOriginServer_;
    com.google.protobuf.Duration latency_;
    String protocol_;
    String referer_;
    String remoteIp_;
    String requestMethod_;
    long requestSize_;
    String requestUrl_;
    long responseSize_;
    String serverIp_;
    int status_;
    String userAgent_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
