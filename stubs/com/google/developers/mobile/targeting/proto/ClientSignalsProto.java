// Stands in for com.google.developers.mobile.targeting.proto.ClientSignalsProto (Firebase In-App Messaging protos): only
// the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.developers.mobile.targeting.proto;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ClientSignalsProto {
    /**
     * Plain nested class here; the protobuf one is final, extending GeneratedMessageLite.
     */
    public static class AppInstanceClaim {
        String appInstanceId_;
        String appInstanceToken_;
        String gmpAppId_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * Plain nested class here; the protobuf one is final, extending GeneratedMessageLite.
     */
    public static class ClientSignals {
        String appVersion_;
        String languageCode_;
        String platformVersion_;
        String timeZone_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }
}
