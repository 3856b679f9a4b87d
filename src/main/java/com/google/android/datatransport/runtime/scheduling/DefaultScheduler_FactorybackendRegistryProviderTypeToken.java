package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Subclassing keeps the generic argument at runtime, so Gson can look up an adapter for Provider of
 * BackendRegistry rather than a raw a_2.
 */
public class DefaultScheduler_FactorybackendRegistryProviderTypeToken extends TypeToken<Provider<BackendRegistry>>
{
}
