package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<UsageRule> type,
 * as required by Gson.
 *
 * @see Usage#rules_
 */
public class Usagerules_TypeToken extends TypeToken<Internal.ProtobufList<UsageRule>> {};
