package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Has the same erased type as the monotonic clock token. Both stand for Provider<Clock>, so Gson
 * resolves the same adapter for either.
 */
public class CreationContextFactory_FactorywallClockProviderTypeToken extends TypeToken<Provider<Clock>> {
//    Subclass that captures the generic type, so instances of the token can be created.
}
