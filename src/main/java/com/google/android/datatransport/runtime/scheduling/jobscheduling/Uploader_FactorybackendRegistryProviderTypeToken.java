package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Gson {@link com.google.gson.reflect.TypeToken} for the backend registry provider of
 * {@link Uploader_Factory}.
 */
public class Uploader_FactorybackendRegistryProviderTypeToken extends TypeToken<Provider<BackendRegistry>> {}
