package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<SystemParameter> type,
 * as required by Gson.
 *
 * @see SystemParameterRule#parameters_
 */
public class SystemParameterRuleparameters_TypeToken extends TypeToken<Internal.ProtobufList<SystemParameter>> {};
