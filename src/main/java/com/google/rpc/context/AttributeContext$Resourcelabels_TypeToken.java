package com.google.rpc.context;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

/**
 * Keeps the generic type of Resource's labels_ map for Gson lookup.
 */
public class AttributeContext$Resourcelabels_TypeToken extends TypeToken<MapFieldLite<String, String>> { }
