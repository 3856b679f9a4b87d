package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<Endpoint> type,
 * as required by Gson.
 *
 * @see Service#endpoints_
 */
public class Serviceendpoints_TypeToken extends TypeToken<Internal.ProtobufList<Endpoint>> {};
