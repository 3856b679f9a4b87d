package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<QuotaLimit> type,
 * as required by Gson.
 *
 * @see Quota#limits_
 */
public class Quotalimits_TypeToken extends TypeToken<Internal.ProtobufList<QuotaLimit>> {};
