package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Subclassing keeps the generic argument at runtime, so Gson can find an adapter for Provider of
 * EventStore.
 */
public class DefaultScheduler_FactoryeventStoreProviderTypeToken extends TypeToken<Provider<EventStore>>
{
}
