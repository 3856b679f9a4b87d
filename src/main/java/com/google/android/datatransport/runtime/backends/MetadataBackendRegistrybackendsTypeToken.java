package com.google.android.datatransport.runtime.backends;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Keeps the String keys and TransportBackend values of the map visible to Gson. Without them, map
 * entries would be read with no element types.
 */
public class MetadataBackendRegistrybackendsTypeToken extends TypeToken<Map<String, TransportBackend>> {
//    Subclass that captures the generic type, so instances of the token can be created.
}
