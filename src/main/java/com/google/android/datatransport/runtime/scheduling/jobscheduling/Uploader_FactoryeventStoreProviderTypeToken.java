package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Gson {@link com.google.gson.reflect.TypeToken} for the event store provider of
 * {@link Uploader_Factory}.
 */
public class Uploader_FactoryeventStoreProviderTypeToken extends TypeToken<Provider<EventStore>> {}
