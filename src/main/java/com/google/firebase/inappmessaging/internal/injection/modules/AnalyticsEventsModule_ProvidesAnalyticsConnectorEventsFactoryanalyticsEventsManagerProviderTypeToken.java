/*
 * Gives Gson the full generic type Provider<AnalyticsEventsManager>; as a TypeToken subclass, its
 * type argument survives erasure and is read back through reflection.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class AnalyticsEventsModule_ProvidesAnalyticsConnectorEventsFactoryanalyticsEventsManagerProviderTypeToken
    extends TypeToken<Provider<AnalyticsEventsManager>> {}
