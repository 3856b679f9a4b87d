package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<MetricRule> type,
 * as required by Gson.
 *
 * @see Quota#metricRules_
 */
public class QuotametricRules_TypeToken extends TypeToken<Internal.ProtobufList<MetricRule>> {};
