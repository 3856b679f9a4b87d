package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

/**
 * Type token for the com.google.protobuf.MapFieldLite<String,Long> type,
 * as required by Gson.
 *
 * @see QuotaLimit#values_
 */
public class QuotaLimitvalues_TypeToken extends TypeToken<MapFieldLite<String,Long>> {};
