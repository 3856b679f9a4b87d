package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Gson {@link TypeToken} for the guard provider of
 * {@link WorkInitializer_Factory}.
 */
public class WorkInitializer_FactoryguardProviderTypeToken extends TypeToken<Provider<SynchronizationGuard>> {}
