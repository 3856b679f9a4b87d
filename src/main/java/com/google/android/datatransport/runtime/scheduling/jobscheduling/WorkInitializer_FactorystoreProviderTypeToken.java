package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Gson {@link TypeToken} for the store provider of
 * {@link WorkInitializer_Factory}.
 */
public class WorkInitializer_FactorystoreProviderTypeToken extends TypeToken<Provider<EventStore>> {}
