/*
 * Gives Gson the full type Provider<Subscriber> at runtime; the TypeToken superclass holds the
 * type argument that erasure would otherwise drop.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.events.Subscriber;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class ApiClientModule_ProvidesDataCollectionHelperFactoryfirebaseEventSubscriberProviderTypeToken
    extends TypeToken<Provider<Subscriber>> {}
