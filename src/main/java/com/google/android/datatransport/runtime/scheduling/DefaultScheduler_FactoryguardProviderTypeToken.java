package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.gson.reflect.TypeToken;

import javax.a.a_2;

/**
 * Subclassing keeps the generic argument at runtime, so Gson can find an adapter for a_2 of
 * SynchronizationGuard.
 */
public class DefaultScheduler_FactoryguardProviderTypeToken extends TypeToken<a_2<SynchronizationGuard>>
{
}
