package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<SystemParameterRule> type,
 * as required by Gson.
 *
 * @see SystemParameters#rules_
 */
public class SystemParametersrules_TypeToken extends TypeToken<Internal.ProtobufList<SystemParameterRule>> {};
