package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Has the same erased type as the wall clock token. The separate class keeps each field's token
 * distinct at its use sites.
 */
public class CreationContextFactory_FactorymonotonicClockProviderTypeToken extends TypeToken<Provider<Clock>> {
//    Subclass that captures the generic type, so instances of the token can be created.
}
