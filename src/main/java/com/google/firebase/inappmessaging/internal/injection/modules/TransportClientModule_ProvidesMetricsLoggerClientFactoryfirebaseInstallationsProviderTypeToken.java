/*
 * Captures Provider<FirebaseInstallationsApi> as a runtime type through the TypeToken superclass,
 * since erasure would otherwise drop the type parameter.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TransportClientModule_ProvidesMetricsLoggerClientFactoryfirebaseInstallationsProviderTypeToken extends TypeToken<Provider<FirebaseInstallationsApi>>
{
}
