// Stands in for com.google.api.Distribution (Google common protos): only the fields and methods
// that the generated Gson type adapters in src/main/java use.
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * This class and each nested type skip every JSON value and write nothing, so no count, mean,
 * bound or list here is set from JSON.
 */
public class Distribution {
    int bucketCountsMemoizedSerializedSize;
    com.google.protobuf.Internal.LongList bucketCounts_;
    Distribution.BucketOptions bucketOptions_;
    long count_;
    com.google.protobuf.Internal.ProtobufList<Distribution.Exemplar> exemplars_;
    double mean_;
    Distribution.Range range_;
    double sumOfSquaredDeviation_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }

    /**
     * optionsCase_ and options_ are never set here, since every value is skipped.
     */
    public static class BucketOptions {
        int optionsCase_;
        Object options_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }

        public static class Explicit {
            int boundsMemoizedSerializedSize;
            com.google.protobuf.Internal.DoubleList bounds_;

            // No fields of its own to read: the value is skipped.
            public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
                reader.skipValue();
            }

            // No fields of its own to write.
            public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
            }
        }

        public static class Exponential {
            double growthFactor_;
            int numFiniteBuckets_;
            double scale_;

            // No fields of its own to read: the value is skipped.
            public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
                reader.skipValue();
            }

            // No fields of its own to write.
            public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
            }
        }

        public static class Linear {
            int numFiniteBuckets_;
            double offset_;
            double width_;

            // No fields of its own to read: the value is skipped.
            public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
                reader.skipValue();
            }

            // No fields of its own to write.
            public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
            }
        }
    }

    /**
     * Nothing sets timestamp_, attachments_ or value_ here; every value is skipped.
     */
    public static class Exemplar {
        com.google.protobuf.Internal.ProtobufList<com.google.protobuf.Any> attachments_;
        com.google.protobuf.Timestamp timestamp_;
        double value_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Range {
        double max_;
        double min_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }
}
