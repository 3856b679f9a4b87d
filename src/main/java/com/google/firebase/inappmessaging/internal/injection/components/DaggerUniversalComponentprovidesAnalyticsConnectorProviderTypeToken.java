/*
 * Gson TypeToken subclass that keeps the full type Provider<AnalyticsConnector> recoverable at
 * runtime instead of the erased raw Provider.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesAnalyticsConnectorProviderTypeToken extends TypeToken<Provider<AnalyticsConnector>>
{
}
