package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<LogDescriptor> type,
 * as required by Gson.
 *
 * @see Service#logs_
 */
public class Servicelogs_TypeToken extends TypeToken<Internal.ProtobufList<LogDescriptor>> {};
