/*
 * Holds the generic type Provider<FirebaseApp> for Gson, which reads it from this subclass's
 * superclass signature.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.FirebaseApp;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TransportClientModule_ProvidesMetricsLoggerClientFactoryappProviderTypeToken extends TypeToken<Provider<FirebaseApp>>
{
}
