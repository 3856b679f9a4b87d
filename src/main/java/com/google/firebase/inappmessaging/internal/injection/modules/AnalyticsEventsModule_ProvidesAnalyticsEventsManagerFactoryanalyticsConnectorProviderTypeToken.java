/*
 * Holds the parameterized type Provider<AnalyticsConnector> so Gson can recover it at runtime
 * through the TypeToken superclass, despite erasure.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class AnalyticsEventsModule_ProvidesAnalyticsEventsManagerFactoryanalyticsConnectorProviderTypeToken
    extends TypeToken<Provider<AnalyticsConnector>> {}
