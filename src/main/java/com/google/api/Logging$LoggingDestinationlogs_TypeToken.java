package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Keeps the generic type of LoggingDestination's logs_ list for Gson lookup.
 */
public class Logging$LoggingDestinationlogs_TypeToken extends TypeToken<Internal.ProtobufList<String>> { }
