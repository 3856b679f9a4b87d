package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Keeps the generic type of MonitoringDestination's metrics_ list for Gson lookup.
 */
public class Monitoring$MonitoringDestinationmetrics_TypeToken extends TypeToken<Internal.ProtobufList<String>> { }
