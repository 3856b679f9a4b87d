package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;
import com.google.protobuf.Type;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<Type> type,
 * as required by Gson.
 *
 * @see Service#types_
 */
public class Servicetypes_TypeToken extends TypeToken<Internal.ProtobufList<Type>> {};
