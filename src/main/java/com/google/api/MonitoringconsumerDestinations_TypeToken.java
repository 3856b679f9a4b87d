/*
 * Gson TypeToken for ProtobufList of Monitoring.MonitoringDestination; subclassing keeps this
 * element type available at runtime.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class MonitoringconsumerDestinations_TypeToken extends TypeToken<Internal.ProtobufList<Monitoring.MonitoringDestination>>
{
    public MonitoringconsumerDestinations_TypeToken()
    {
    }
}
