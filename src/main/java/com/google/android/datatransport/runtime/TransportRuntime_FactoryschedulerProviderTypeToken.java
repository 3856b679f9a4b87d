/*
 * Captures Provider<Scheduler> so Gson resolves the adapter for schedulerProvider with its type
 * argument.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TransportRuntime_FactoryschedulerProviderTypeToken
extends TypeToken<Provider<Scheduler>> {
}
