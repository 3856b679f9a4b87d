package com.google.android.datatransport.runtime.backends;

import com.google.gson.reflect.TypeToken;
import java.util.Map;

/**
 * Keeps the generic type of BackendFactoryProvider's backendProviders map for Gson lookup.
 */
public class MetadataBackendRegistry$BackendFactoryProviderbackendProvidersTypeToken extends TypeToken<Map<String, String>> { }
