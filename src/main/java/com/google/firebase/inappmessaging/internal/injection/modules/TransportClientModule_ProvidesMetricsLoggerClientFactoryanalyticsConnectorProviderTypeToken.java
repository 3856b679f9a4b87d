/*
 * Records Provider<AnalyticsConnector> as a runtime type, which a bare Provider.class cannot
 * express because of erasure.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TransportClientModule_ProvidesMetricsLoggerClientFactoryanalyticsConnectorProviderTypeToken extends TypeToken<Provider<AnalyticsConnector>>
{
}
