/*
 * Subclasses TypeToken so the generic type Provider<Application> stays available to Gson at
 * runtime.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import android.app.Application;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class ApiClientModule_ProvidesApiClientFactoryapplicationProviderTypeToken
    extends TypeToken<Provider<Application>> {}
