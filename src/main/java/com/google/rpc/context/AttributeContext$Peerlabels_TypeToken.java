package com.google.rpc.context;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

/**
 * Keeps the generic type of Peer's labels_ map for Gson lookup.
 */
public class AttributeContext$Peerlabels_TypeToken extends TypeToken<MapFieldLite<String, String>> { }
