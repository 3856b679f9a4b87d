package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Gson {@link com.google.gson.reflect.TypeToken} for the executor provider of
 * {@link WorkInitializer_Factory}.
 */
public class WorkInitializer_FactoryexecutorProviderTypeToken extends TypeToken<Provider<Executor>> {}
