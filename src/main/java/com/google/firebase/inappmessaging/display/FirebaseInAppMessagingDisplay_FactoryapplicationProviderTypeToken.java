/*
 * A Gson TypeToken subclass that preserves the generic type Provider<Application> at runtime.
 */
package com.google.firebase.inappmessaging.display;

import android.app.Application;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessagingDisplay_FactoryapplicationProviderTypeToken extends TypeToken<Provider<Application>> {}
