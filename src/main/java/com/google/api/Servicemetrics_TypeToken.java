package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<MetricDescriptor> type,
 * as required by Gson.
 *
 * @see Service#metrics_
 */
public class Servicemetrics_TypeToken extends TypeToken<Internal.ProtobufList<MetricDescriptor>> {};
