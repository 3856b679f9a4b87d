/*
 * Subclass of TypeToken that keeps Internal.ProtobufList<PerfSession> available at runtime.
 */
package com.google.firebase.perf.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class NetworkRequestMetricperfSessions_TypeToken
extends TypeToken<Internal.ProtobufList<PerfSession>>
{
}
