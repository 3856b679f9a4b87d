package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Gson {@link TypeToken} for the scheduler provider of
 * {@link WorkInitializer_Factory}.
 */
public class WorkInitializer_FactoryschedulerProviderTypeToken extends TypeToken<Provider<WorkScheduler>> {}
