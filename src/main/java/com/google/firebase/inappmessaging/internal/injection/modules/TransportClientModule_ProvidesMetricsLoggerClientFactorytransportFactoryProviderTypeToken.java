/*
 * Records Provider<TransportFactory> as a parameterized runtime type for Gson lookups; no extra
 * members are needed.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.android.datatransport.TransportFactory;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TransportClientModule_ProvidesMetricsLoggerClientFactorytransportFactoryProviderTypeToken extends TypeToken<Provider<TransportFactory>>
{
}
