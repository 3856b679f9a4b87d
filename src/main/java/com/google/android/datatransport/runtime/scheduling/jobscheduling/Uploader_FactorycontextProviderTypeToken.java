package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Gson {@link com.google.gson.reflect.TypeToken} for the context provider of
 * {@link Uploader_Factory}.
 */
public class Uploader_FactorycontextProviderTypeToken extends TypeToken<Provider<Context>> {}
