package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Gson {@link com.google.gson.reflect.TypeToken} for the guard provider of
 * {@link Uploader_Factory}.
 */
public class Uploader_FactoryguardProviderTypeToken extends TypeToken<Provider<SynchronizationGuard>> {}
