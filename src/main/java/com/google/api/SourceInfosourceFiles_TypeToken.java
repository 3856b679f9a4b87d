package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Any;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<Any> type,
 * as required by Gson.
 *
 * @see SourceInfo#sourceFiles_
 */
public class SourceInfosourceFiles_TypeToken extends TypeToken<Internal.ProtobufList<Any>> {};
