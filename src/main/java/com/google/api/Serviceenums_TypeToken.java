package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<com.google.protobuf.Enum> type,
 * as required by Gson.
 *
 * @see Service#enums_
 */
public class Serviceenums_TypeToken extends TypeToken<Internal.ProtobufList<com.google.protobuf.Enum>> {};
