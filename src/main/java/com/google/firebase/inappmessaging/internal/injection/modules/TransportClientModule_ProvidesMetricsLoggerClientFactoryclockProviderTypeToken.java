/*
 * Captures Provider<Clock> through its TypeToken superclass, so Gson sees the full parameterized
 * type.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TransportClientModule_ProvidesMetricsLoggerClientFactoryclockProviderTypeToken extends TypeToken<Provider<Clock>>
{
}
