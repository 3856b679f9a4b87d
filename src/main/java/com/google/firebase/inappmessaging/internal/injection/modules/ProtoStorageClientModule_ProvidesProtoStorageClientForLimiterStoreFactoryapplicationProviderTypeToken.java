/*
 * Fixes the full generic type Provider<Application> in a class, so Gson can look up an adapter for
 * it at runtime.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import android.app.Application;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class ProtoStorageClientModule_ProvidesProtoStorageClientForLimiterStoreFactoryapplicationProviderTypeToken extends TypeToken<Provider<Application>>
{
}
