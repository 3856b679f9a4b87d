package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Keeps Provider<io.reactivex.flowables.ConnectableFlowable<String>> at runtime. It has the same generic type as the analytics
 * events token.
 */
public class DaggerUniversalComponentprovidesAppForegroundEventStreamProviderTypeToken extends TypeToken<Provider<io.reactivex.flowables.ConnectableFlowable<String>>>
{
}
