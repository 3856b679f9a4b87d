package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Has the same generic type as the CreationContextFactory_Factory context token. It is kept
 * separate so each factory adapter names its own token.
 */
public class MetadataBackendRegistry_FactoryapplicationContextProviderTypeToken extends TypeToken<Provider<Context>> {
//    Subclass that captures the generic type, so instances of the token can be created.
}
