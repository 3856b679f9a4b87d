package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Gson reads the generic argument from this subclass's superclass, so Provider<Context> is still
 * known at runtime; a plain Provider.class would lose the Context argument.
 */
public class CreationContextFactory_FactoryapplicationContextProviderTypeToken extends TypeToken<Provider<Context>> {
//    Subclass that captures the generic type, so instances of the token can be created.
}
