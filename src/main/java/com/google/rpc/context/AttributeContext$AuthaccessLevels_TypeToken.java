package com.google.rpc.context;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Keeps the generic type of Auth's accessLevels_ list for Gson lookup.
 */
public class AttributeContext$AuthaccessLevels_TypeToken extends TypeToken<Internal.ProtobufList<String>> { }
