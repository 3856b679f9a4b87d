/*
 * Captures Provider<Clock> as a Gson type token for the eventClockProvider adapter.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TransportRuntime_FactoryeventClockProviderTypeToken
extends TypeToken<Provider<Clock>> {
}
