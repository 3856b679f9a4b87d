// Stands in for com.google.internal.firebase.inappmessaging.v1.CampaignProto (Firebase In-App
// Messaging protos): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.internal.firebase.inappmessaging.v1;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CampaignProto {
    public static class ExperimentalCampaignPayload {
        long campaignEndTimeMillis_;
        String campaignId_;
        String campaignName_;
        long campaignStartTimeMillis_;
        com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload experimentPayload_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class ExperimentalCampaignRollout {
        com.google.firebase.inappmessaging.CommonTypesProto.CampaignTime endTime_;
        String experimentId_;
        com.google.firebase.inappmessaging.CommonTypesProto.Priority priority_;
        int selectedVariantIndex_;
        com.google.firebase.inappmessaging.CommonTypesProto.CampaignTime startTime_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * Fields start null here, while the generated lite message starts dataBundle_ as an empty map
     * field and triggeringConditions_ as an empty protobuf list.
     */
    public static class ThickContent {
        com.google.firebase.inappmessaging.MessagesProto.Content content_;
        com.google.protobuf.MapFieldLite<String, String> dataBundle_;
        boolean isTestCampaign_;
        int payloadCase_;
        Object payload_;
        com.google.firebase.inappmessaging.CommonTypesProto.Priority priority_;
        com.google.protobuf.Internal.ProtobufList triggeringConditions_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class VanillaCampaignPayload {
        long campaignEndTimeMillis_;
        String campaignId_;
        String campaignName_;
        long campaignStartTimeMillis_;
        String experimentalCampaignId_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }
}
