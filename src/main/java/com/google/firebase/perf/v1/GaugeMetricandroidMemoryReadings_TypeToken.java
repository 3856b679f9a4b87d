/*
 * Subclass of TypeToken that keeps Internal.ProtobufList<AndroidMemoryReading> available at
 * runtime.
 */
package com.google.firebase.perf.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class GaugeMetricandroidMemoryReadings_TypeToken
extends TypeToken<Internal.ProtobufList<AndroidMemoryReading>>
{
}
