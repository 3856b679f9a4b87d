/*
 * Captures Provider<WorkInitializer> so Gson picks the adapter for initializerProvider with its
 * type argument intact.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TransportRuntime_FactoryinitializerProviderTypeToken
extends TypeToken<Provider<WorkInitializer>> {
}
