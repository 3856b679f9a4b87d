/*
 * TypeToken subclass whose superclass type argument is ProtobufList of
 * Monitoring.MonitoringDestination, for Gson adapter lookup.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class MonitoringproducerDestinations_TypeToken extends TypeToken<Internal.ProtobufList<Monitoring.MonitoringDestination>>
{
    public MonitoringproducerDestinations_TypeToken()
    {
    }
}
