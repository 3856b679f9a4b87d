package com.google.rpc.context;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

/**
 * Keeps the generic type of Request's headers_ map for Gson lookup.
 */
public class AttributeContext$Requestheaders_TypeToken extends TypeToken<MapFieldLite<String, String>> { }
