/*
 * Captures Internal.ProtobufList<TraceMetric> as a runtime type for Gson.
 */
package com.google.firebase.perf.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class TraceMetricsubtraces_TypeToken
    extends TypeToken<Internal.ProtobufList<TraceMetric>> {}
