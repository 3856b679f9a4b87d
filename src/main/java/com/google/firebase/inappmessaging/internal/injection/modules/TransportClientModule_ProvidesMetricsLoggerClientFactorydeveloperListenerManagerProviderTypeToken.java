/*
 * Makes Provider<DeveloperListenerManager> available at runtime as one type, so Gson can choose an
 * adapter for it despite generic erasure.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.DeveloperListenerManager;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TransportClientModule_ProvidesMetricsLoggerClientFactorydeveloperListenerManagerProviderTypeToken extends TypeToken<Provider<DeveloperListenerManager>>
{
}
