package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Api;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<Api> type,
 * as required by Gson.
 *
 * @see Service#apis_
 */
public class Serviceapis_TypeToken extends TypeToken<Internal.ProtobufList<Api>> {};
