package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<String> type,
 * as required by Gson.
 *
 * @see Usage#requirements_
 */
public class Usagerequirements_TypeToken extends TypeToken<Internal.ProtobufList<String>> {};
