package com.google.android.datatransport.runtime.backends;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Keeps the CreationContextFactory argument of the Provider visible to Gson. Without it, the
 * reader would only know the field holds some Provider.
 */
public class MetadataBackendRegistry_FactorycreationContextFactoryProviderTypeToken extends TypeToken<Provider<CreationContextFactory>> {
//    Subclass that captures the generic type, so instances of the token can be created.
}
