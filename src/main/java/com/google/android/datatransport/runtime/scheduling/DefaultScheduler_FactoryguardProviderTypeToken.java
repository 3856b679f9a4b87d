package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Subclassing keeps the generic argument at runtime, so Gson can find an adapter for Provider of
 * SynchronizationGuard.
 */
public class DefaultScheduler_FactoryguardProviderTypeToken extends TypeToken<Provider<SynchronizationGuard>>
{
}
