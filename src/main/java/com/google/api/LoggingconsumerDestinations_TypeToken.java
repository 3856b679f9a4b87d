/*
 * Gson TypeToken for ProtobufList of Logging.LoggingDestination, kept generic through the
 * subclass's superclass.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class LoggingconsumerDestinations_TypeToken extends TypeToken<Internal.ProtobufList<Logging.LoggingDestination>>
{
    public LoggingconsumerDestinations_TypeToken()
    {
    }
}
