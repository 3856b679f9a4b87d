package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Keeps Provider<io.reactivex.flowables.ConnectableFlowable<String>> at runtime. This is the same type as two other stream tokens.
 */
public class DaggerUniversalComponentprovidesAnalyticsConnectorEventsProviderTypeToken extends TypeToken<Provider<io.reactivex.flowables.ConnectableFlowable<String>>>
{
}
