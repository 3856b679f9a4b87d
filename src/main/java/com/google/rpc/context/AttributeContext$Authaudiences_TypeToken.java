package com.google.rpc.context;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Keeps the generic type of Auth's audiences_ list for Gson lookup.
 */
public class AttributeContext$Authaudiences_TypeToken extends TypeToken<Internal.ProtobufList<String>> { }
