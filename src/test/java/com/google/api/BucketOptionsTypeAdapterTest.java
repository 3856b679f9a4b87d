/*
 * Round-trips a linear bucket option through the options type adapter and checks that the case
 * number, bucket count and width come back unchanged. The adapter is built from a plain Gson, the
 * name mapper below and a new e, and it serializes and then parses with that same setup.
 */
package com.google.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;

import proguard.optimize.gson.b;
import proguard.optimize.gson.e;

public class BucketOptionsTypeAdapterTest {
    @Test
    public void readsBackLinearBuckets() throws IOException {
        b names = new b() {
            @Override
            public int a(JsonReader reader) throws IOException {
                // Maps each JSON field name read to its fixed number, and any other name to -1.
                return Map.of("optionsCase_", 2255, "options_", 3566).getOrDefault(reader.nextName(), -1);
            }

            @Override
            public int b(JsonReader reader) {
                // Any call throws, which would fail the round trip.
                throw new UnsupportedOperationException();
            }
        };
        OptimizedDistribution$BucketOptionsTypeAdapter adapter = new OptimizedDistribution$BucketOptionsTypeAdapter(new Gson(), names, new e());
        Distribution.BucketOptions options = new Distribution.BucketOptions();
        Distribution.BucketOptions.Linear linear = new Distribution.BucketOptions.Linear();
        linear.numFiniteBuckets_ = 10;
        linear.width_ = 2.5;
        options.optionsCase_ = 1;
        options.options_ = linear;

        // Writes the options to a JSON string, then parses that string back through the same
        // adapter.
        Distribution.BucketOptions read = (Distribution.BucketOptions) adapter.fromJson(adapter.toJson(options));
        assertEquals(1, read.optionsCase_);
        assertEquals(10, ((Distribution.BucketOptions.Linear) read.options_).numFiniteBuckets_);
        // A delta of 0 demands exact equality, which holds here because 2.5 is exactly
        // representable as a double.
        assertEquals(2.5, ((Distribution.BucketOptions.Linear) read.options_).width_, 0);
    }
}
