package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Gson {@link com.google.gson.reflect.TypeToken} for the work scheduler provider of
 * {@link Uploader_Factory}.
 */
public class Uploader_FactoryworkSchedulerProviderTypeToken extends TypeToken<Provider<WorkScheduler>> {}
