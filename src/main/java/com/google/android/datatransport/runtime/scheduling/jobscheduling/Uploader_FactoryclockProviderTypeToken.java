package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Gson {@link com.google.gson.reflect.TypeToken} for the clock provider of
 * {@link Uploader_Factory}.
 */
public class Uploader_FactoryclockProviderTypeToken extends TypeToken<Provider<Clock>> {}
